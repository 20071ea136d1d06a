/*
 * Connects the tapped reader using the id of the first location in the fragment's stored locations
 * list.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.dto.Location

class LocationPickHandler(private val fragment: ConnectCardReaderFragment, private val reader: Reader) : Function1<List<Location>, Unit> {
    override fun invoke(locations: List<Location>) {
        // first() throws NoSuchElementException on an empty list, so onConnect is not reached.
        fragment.onConnect(locations.first().id, reader)
    }
}

internal fun readerClickLocations(fragment: ConnectCardReaderFragment, reader: Reader) =
    LocationPickHandler(fragment, reader).invoke(fragment.locationsList)
