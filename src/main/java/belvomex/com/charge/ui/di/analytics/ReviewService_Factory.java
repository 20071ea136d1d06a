/*
 * Supplies ReviewService objects, which need no dependencies: create hands out one shared factory,
 * while each get still builds a new ReviewService through newInstance.
 */
package belvomex.com.charge.ui.di.analytics;

import dagger.internal.Factory;

public final class ReviewService_Factory implements Factory<ReviewService> {
  @Override
  public ReviewService get() {
    return newInstance();
  }

  public static ReviewService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewService newInstance() {
    return new ReviewService();
  }

  private static final class InstanceHolder {
    private static final ReviewService_Factory INSTANCE = new ReviewService_Factory();
  }
}
