/*
 * Hides the loading layout and shows the no-content layout; noLocationsUi runs it synchronously on
 * the caller's thread.
 */
package belvomex.com.charge.fragments

import android.view.View

class HideLoadingShowNoContentRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.showHideLoadingLayout(false)
        fragment.binding.noContentContraintLayout.visibility = View.VISIBLE
    }
}

internal fun noLocationsUi(fragment: ConnectCardReaderFragment) =
    HideLoadingShowNoContentRunnable(fragment).run()
