/*
 * Collects NetworkStatus values from a flow. For each one, it stores the connectivity in the
 * fragment's isNetworkAvailable and passes the same value to showNetworkAvailabilityAlert.
 */
package belvomex.com.charge.fragments

import belvomex.com.charge.utils.network.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

class PaymentNetworkStatusCollector(val paymentFragment: PaymentFragment): FlowCollector<NetworkStatus> {
    override suspend fun emit(status: NetworkStatus) {
        paymentFragment.isNetworkAvailable = status.isConnected()
        paymentFragment.showNetworkAvailabilityAlert(status.isConnected())
    }
}
