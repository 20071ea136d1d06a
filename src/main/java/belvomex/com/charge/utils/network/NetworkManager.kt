/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of NetworkStatus. Each
 * collector registers its own callback, and the callback is unregistered when that collection
 * stops.
 */
package belvomex.com.charge.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the default network through ConnectivityManager's callbacks.
 */
class NetworkManager(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Emits the current status first, then each change, while collected.
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not block the system callback; a value is dropped if the buffer is
                // full.
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Lost)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        // Sent before registering, so a collector gets a status even if no callback fires;
        // distinctUntilChanged drops the repeat Available that registering reports for a network
        // already up.
        trySend(if (connectivityManager.activeNetwork != null) NetworkStatus.Available else NetworkStatus.Unavailable)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
