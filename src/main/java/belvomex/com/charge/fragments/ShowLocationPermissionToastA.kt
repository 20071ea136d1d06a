/*
 * Shows a long toast on the fragment's activity saying location permission must be granted, run
 * immediately when permissionLocationDenied is called.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

private class ShowLocationPermissionToastA(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Location permission must be granted to proceed",
            Toast.LENGTH_LONG
        ).show()
    }

}

internal fun permissionLocationDenied(fragment: ConnectCardReaderFragment) =
    ShowLocationPermissionToastA(fragment).run()
