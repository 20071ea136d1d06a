/*
 * Shows a long "Updating reader software" toast. requireActivity throws if the fragment is not
 * attached.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

class ReaderUpdateStartedTask(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        Toast.makeText(
            fragment.requireActivity(),
            "Updating reader software",
            Toast.LENGTH_LONG
        ).show()
    }
}
