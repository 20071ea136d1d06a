/*
 * Ignores the string it receives and, on the UI thread, shows the generic error toast and hides
 * the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

import belvomex.com.charge.R

private class ProcessPaymentSuccessCallback(private val fragment: PaymentFragment): (String?) -> Unit {

    override fun invoke(error: String?) {
        // requireActivity throws if the fragment is detached; posting to the UI thread lets this
        // be invoked from any thread.
        fragment.requireActivity().runOnUiThread {
            fragment.context?.let{
                Toast.makeText(
                    it, R.string.error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            fragment. showHideLoadingLayout(false)
        }
    }

}
