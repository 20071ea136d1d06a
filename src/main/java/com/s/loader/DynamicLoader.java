package com.s.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup the vendored code uses to find a hidden helper class by three numbers, with a cache of the
 * methods found on it. The numbers are not resolved here: every lookup finds nothing.
 */
public final class DynamicLoader {
    public static final Map<Integer, Object> cache = new HashMap<>();

    private DynamicLoader() {
    }

    public static Object loadClass(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class lookup is not resolved here");
    }
}
