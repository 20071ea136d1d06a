/*
 * Holds the partner SDK's version string as a public compile-time constant.
 */
package com.dranovio.sdk.partner;

public class Constants {

    public static final String VERSION_NUMBER = "1.0.0";
}
