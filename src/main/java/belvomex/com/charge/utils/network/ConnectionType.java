/*
 * Names the network connection kinds a connection can be classed as.
 */
package belvomex.com.charge.utils.network;

public enum ConnectionType {
    CELLULAR,
    ETHERNET,
    USB,
    VPN,
    WIFI,
    WIFI_AWARE,
    BLUETOOTH,
    LOWPAN,
    UNKNOWN;
}
