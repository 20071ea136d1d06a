package com.app.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup the vendored code uses to find a hidden helper class by three numbers, with a cache of the
 * methods found on it. The numbers are not resolved here: every lookup finds nothing.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object resolveClass(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class lookup is not resolved here");
    }
}
