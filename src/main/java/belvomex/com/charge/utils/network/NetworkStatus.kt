package belvomex.com.charge.utils.network

/**
 * Whether the device has a usable network.
 */
sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
    object Lost : NetworkStatus()

    fun isConnected(): Boolean = this == Available
}
