/*
 * Connects the held reader using the id of the first location in the list; an empty list makes
 * first() throw NoSuchElementException.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.dto.Location

class ConnectFirstLocationHandler(
    private val fragment: AddTapToPayLocationFragment,
    private val reader: Reader
) : (List<Location>) -> Unit {
    override fun invoke(locations: List<Location>) {
        fragment.onConnect(locations.first().id, reader)
    }
}
