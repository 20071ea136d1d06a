/*
 * Supplies EnableApprovalMode objects to Dagger. The factory holds no state: get and newInstance
 * build a new object on every call, while create always returns the one shared factory.
 */
package belvomex.com.charge.domain.usecases.login;

import dagger.internal.Factory;

public final class EnableApprovalMode_Factory implements Factory<EnableApprovalMode> {
  @Override
  public EnableApprovalMode get() {
    return newInstance();
  }

  public static EnableApprovalMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnableApprovalMode newInstance() {
    return new EnableApprovalMode();
  }

  /**
   * The nested holder builds the shared factory only when create first reads INSTANCE, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final EnableApprovalMode_Factory INSTANCE = new EnableApprovalMode_Factory();
  }
}
