/*
 * Shows a long toast on the fragment's activity saying Bluetooth permission is needed; the entry
 * function builds and runs it straight away.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

private class ShowBluetoothPermissionToast(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Bluetooth permission must be enabled and granted to proceed",
            Toast.LENGTH_LONG
        ).show()
    }

}

internal fun permissionBluetoothDenied(fragment: ConnectCardReaderFragment) =
    ShowBluetoothPermissionToast(fragment).run()
