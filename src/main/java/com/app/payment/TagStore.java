/*
 * Keeps one lazily created, process-wide TagStore whose map of tag strings to byte arrays is
 * shared by every caller of getMap. The live map is returned, not a copy, so entries one caller
 * writes stay visible to later readers. The static counters only affect each other and decide
 * whether a call throws.
 */
package com.app.payment;

import java.util.HashMap;

public final class TagStore {
    private static int resultLength;
    private static TagStore instance;
    private static int tick;

    private HashMap<String, byte[]> map = new HashMap<>();

    static {
        // With resultLength still 0, branch is 115, which is odd, so class loading proceeds and
        // tick becomes 115.
        tick = 1;
        int branch = resultLength + 115;
        tick = branch % 128;
        if (branch % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private TagStore() {
    }

    public static TagStore getInstance() {
        // Traced from the initial state: 115 + 51 = 166, so resultLength becomes 38.
        int branch = tick + 51;
        resultLength = branch % 128;
        if (instance == null) {
            instance = new TagStore();
        }
        TagStore result = instance;
        branch = resultLength + 15;
        tick = branch % 128;
        return result;
    }

    public final HashMap<String, byte[]> getMap() {
        int base = resultLength;
        int branch = base + 101;
        tick = branch % 128;
        HashMap<String, byte[]> result = map;
        branch = base + 65;
        tick = branch % 128;
        if (branch % 2 != 0) {
            return result;
        }
        throw new NullPointerException();
    }
}
