/*
 * Shows the same long location-permission toast as permissionLocationDenied, run immediately when
 * permissionDenied is called.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

private class ShowLocationPermissionToastB(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Location permission must be granted to proceed",
            Toast.LENGTH_LONG
        ).show()
    }

}

internal fun permissionDenied(fragment: ConnectCardReaderFragment) =
    ShowLocationPermissionToastB(fragment).run()
