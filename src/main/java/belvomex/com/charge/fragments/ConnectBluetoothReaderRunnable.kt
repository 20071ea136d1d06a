/*
 * When run, shows the swipe reader view, sets the fragment's alreadyFound flag, then calls
 * showConnectedView on the fragment.
 */
package belvomex.com.charge.fragments

import android.view.View

class ConnectBluetoothReaderRunnable(val paymentFragment: PaymentFragment): Runnable {
    override fun run() {
        paymentFragment.binding.paymentSwipeReader.visibility = View.VISIBLE
        paymentFragment.alreadyFound = true
        paymentFragment.showConnectedView()
    }

}
