/*
 * Reports a failed location save. It logs a "Location added" event to Amplitude and a button event
 * to PostHog, each tagged with status "error" and with the country, city and zip currently in the
 * fragment. It then shows a long toast. onAddLocationError wraps the task in a dialog-listener
 * lambda, so nothing is logged until that lambda is invoked.
 */
package belvomex.com.charge.fragments

import android.content.DialogInterface
import android.widget.Toast
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import org.json.JSONObject

class AddLocationErrorTask(private val fragment: AddTapToPayLocationFragment, private val message: String?) : Runnable {
    override fun run() {
        val eventProperties = JSONObject()
        eventProperties.put("country", fragment.countryCodeSelected)
        eventProperties.put("city", fragment.binding.cityEditText.text.toString())
        eventProperties.put("zip", fragment.binding.postalCodeEditText.text.toString())
        eventProperties.put("status", "error")
        Amplitude.getInstance().logEvent("Location added", eventProperties)

        PostHog.capture(
            event = "Save Location From TTP Button Pressed",
            properties = mapOf(
                "country" to fragment.countryCodeSelected,
                "city" to fragment.binding.cityEditText.text.toString(),
                "zip" to fragment.binding.postalCodeEditText.text.toString(),
                "status" to "error"
            ))

        // The toast is skipped when the fragment has no context. A null message falls back to the
        // fixed text.
        fragment.context?.let {
            Toast.makeText(it, message ?: "Error Saving Location", Toast.LENGTH_LONG).show()
        }


    }
}

/**
 * The returned lambda ignores the DialogInterface it receives and runs the task synchronously.
 */
internal fun onAddLocationError(fragment: AddTapToPayLocationFragment, message: String?): (DialogInterface) -> Unit =
    { AddLocationErrorTask(fragment, message).run() }
