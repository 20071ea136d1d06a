/*
 * Shows a long toast over the fragment's activity saying location permission must be granted; the
 * text matches LocationPermissionToastRunnable.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

class LocationPermissionRepeatToastRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Location permission must be granted to proceed",
            Toast.LENGTH_LONG
        ).show()
    }
}
