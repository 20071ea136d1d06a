/*
 * Shows a long toast over the fragment's activity saying Bluetooth permission must be granted
 * before the flow can continue.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

class BluetoothPermissionToastRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Bluetooth permission must be enabled and granted to proceed",
            Toast.LENGTH_LONG
        ).show()
    }
}
