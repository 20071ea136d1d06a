/*
 * Applies loaded locations. It hides the no-content layout, stores the first location's id in the
 * manager as both the connected reader's location and the current location, and saves the list on
 * the fragment. It then passes the list to the completion handler.
 */
package belvomex.com.charge.fragments

import android.view.View
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location

class LocationsLoadedRunnable(private val fragment: ConnectCardReaderFragment, private val locations: List<Location>, private val completionHandler: (List<Location>) -> Unit) : Runnable {
    override fun run() {
        fragment.binding.noContentContraintLayout.visibility = View.GONE
        // The first location becomes the reader's location (both ids); first() throws on an empty
        // list before completionHandler runs.
        StripeManager.getInstance().connectedReaderLocId = locations.first().id
        StripeManager.getInstance().locationID = locations.first().id
        // readerClickLocations later reads this stored list to pick the location for a tapped
        // reader.
        fragment.locationsList = locations
        completionHandler.invoke(locations)
    }
}

internal fun locationsUi(
    fragment: ConnectCardReaderFragment,
    locations: List<Location>,
    completionHandler: (List<Location>) -> Unit
) = LocationsLoadedRunnable(fragment, locations, completionHandler).run()
