/*
 * Connects the given reader to the first location in the fragment's stored list; the entry
 * function applies this at once instead of returning a callback.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.dto.Location

private class ConnectToFirstLocation(
    private val fragment: ConnectCardReaderFragment,
    private val reader: Reader
) : (List<Location>) -> Unit{
    override fun invoke(locations: List<Location>) {
        // first() throws NoSuchElementException when the stored list is empty.
        fragment.onConnect(locations.first().id, reader)
    }

}

internal fun requestMultiplePermissionsLocId(fragment: ConnectCardReaderFragment, reader: Reader) =
    ConnectToFirstLocation(fragment, reader).invoke(fragment.locationsList)
