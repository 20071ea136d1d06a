/*
 * Takes the fragment's stored locations, records the first one's id on the shared StripeManager
 * instance, then connects the given reader there. The entry function runs this immediately rather
 * than handing the callback elsewhere.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location

private class SetLocationAndConnect(private val fragment: ConnectCardReaderFragment,  private val reader: Reader) : (List<Location>) -> Unit {
    override fun invoke(locations: List<Location>) {
        // Stored before onConnect so the shared manager already holds the id when the connection
        // starts; an empty list throws here before anything is stored.
        StripeManager.getInstance().locationID = locations.first().id
        fragment.onConnect(locations.first().id, reader)
    }
}

/**
 * ConnectCardReaderFragment's permission result: listLocations has just stored the locations.
 */
internal fun requestMultiplePermissionsLocations(fragment: ConnectCardReaderFragment, reader: Reader) =
    SetLocationAndConnect(fragment, reader).invoke(fragment.locationsList)
