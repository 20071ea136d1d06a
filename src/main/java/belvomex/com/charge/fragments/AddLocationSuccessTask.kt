/*
 * Handles a successful location save. It sends the same Amplitude and PostHog events as the error
 * path, but with status "success", and shows a confirmation toast. It then asks the fragment for
 * its locations and connects the reader held in StripeManager to the first one. An empty location
 * list makes first() throw inside that callback.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.data.repositories.network.api.StripeManager
import org.json.JSONObject

class AddLocationSuccessTask(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        val eventProperties = JSONObject()
        eventProperties.put("country", fragment.countryCodeSelected)
        eventProperties.put("city", fragment.binding.cityEditText.text.toString())
        eventProperties.put("zip", fragment.binding.postalCodeEditText.text.toString())
        eventProperties.put("status", "success")
        Amplitude.getInstance().logEvent("Location added", eventProperties)

        PostHog.capture(
            event = "Save Location From TTP Button Pressed",
            properties = mapOf(
                "country" to fragment.countryCodeSelected,
                "city" to fragment.binding.cityEditText.text.toString(),
                "zip" to fragment.binding.postalCodeEditText.text.toString(),
                "status" to "success"
            ))

        // The toast is skipped when the fragment is detached, but the location fetch and the
        // connect below still run.
        fragment.context?.let {
            Toast.makeText(it, "Success! Location Added", Toast.LENGTH_LONG).show()
        }

        // Connect to the selected reader using the first known location
        fragment.listLocations { response ->
            fragment.onConnect(response.first().id, StripeManager.instance.readerSelected)
        }


    }
}

/**
 * Unlike onAddLocationError, this runs the task at once on the caller's thread instead of
 * returning a listener.
 */
internal fun onLocationAdded(fragment: AddTapToPayLocationFragment) =
    AddLocationSuccessTask(fragment).run()
