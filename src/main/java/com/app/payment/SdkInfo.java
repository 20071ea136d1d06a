package com.app.payment;

/**
 * Describes this SDK to the thin client; one instance for the process.
 */
public final class SdkInfo {
    private static final SdkInfo CURRENT = new SdkInfo();

    private SdkInfo() {
    }

    public static SdkInfo current() {
        return CURRENT;
    }
}
