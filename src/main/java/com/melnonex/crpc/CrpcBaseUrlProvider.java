package com.melnonex.crpc;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.melnonex.loader.ClassResolver;

import java.lang.reflect.Method;

public final class CrpcBaseUrlProvider implements CrpcClient.BaseUrlProvider {
  private final EnvironmentProvider environmentProvider;

  public CrpcBaseUrlProvider(EnvironmentProvider environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String getBaseUrl() {
    try {
      EnvironmentProvider provider = environmentProvider;
      try {
        Object[] args = {provider};
        // The target method is resolved reflectively once and then cached
        Object method = ClassResolver.methodCache.get(1905426843);
        if (method == null) {
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          method = ((Class) ClassResolver.resolveClass(18
              - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
              6382 - TextUtils.indexOf("", '0', 0, 0),
              (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17483)))
              .getDeclaredMethod("Connect", EnvironmentProvider.class);
          ClassResolver.methodCache.put(1905426843, method);
        }
        return (String) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
