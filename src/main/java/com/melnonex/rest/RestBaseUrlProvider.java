package com.melnonex.rest;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.stripe.jvmcore.restclient.RestClient;
import com.melnonex.loader.ClassResolver;

import java.lang.reflect.Method;

public final class RestBaseUrlProvider implements RestClient.BaseUrlProvider {
  private static final byte[] decodeKey = {};
  private static final int decodeOffset;
  private final String baseUrl;

  static {
    decodeOffset = 46;
  }

  public RestBaseUrlProvider(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  private static void decodeMethodName(int valueSeed, int lengthSeed, short indexSeed, Object[] out) {
    byte[] key = decodeKey;
    int length = lengthSeed * 3 + 2;
    int keyIndex = 4 - indexSeed * 2;
    int value = 65 - valueSeed * 4;
    byte[] nameBytes = new byte[length];
    int charIndex;
    if (key == null) {
      value = length + -keyIndex + 50;
      keyIndex++;
      charIndex = 0;
    } else {
      charIndex = 0;
    }
    while (true) {
      int nextIndex = charIndex + 1;
      nameBytes[charIndex] = (byte) value;
      if (nextIndex == length) {
        out[0] = new String(nameBytes, 0);
        return;
      }
      value = value + -key[keyIndex] + 50;
      keyIndex++;
      charIndex = nextIndex;
    }
  }

  @Override
  public String getBaseUrl() {
    try {
      String url = baseUrl;
      try {
        Object[] args = {url};
        // The target method is resolved reflectively once and then cached
        Object method = ClassResolver.methodCache.get(-709500491);
        if (method == null) {
          Class resolved = (Class) ClassResolver.resolveClass(23 - Gravity.getAbsoluteGravity(0, 0),
              TextUtils.indexOf("", "") + 6665, (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
          byte seed = decodeKey[4];
          Object[] name = new Object[1];
          decodeMethodName(seed, seed, seed, name);
          method = resolved.getDeclaredMethod((String) name[0], String.class);
          ClassResolver.methodCache.put(-709500491, method);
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
