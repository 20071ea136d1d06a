/*
 * Takes the first location in the list, stores its id as locationID in the shared StripeManager,
 * and then connects the held reader with that id. An empty list throws NoSuchElementException at
 * first().
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location

class LocationSelectedHandler(
    private val fragment: AddTapToPayLocationFragment,
    private val reader: Reader
) : (List<Location>) -> Unit {
    override fun invoke(locations: List<Location>) {
        StripeManager.getInstance().locationID = locations.first().id
        fragment.onConnect(locations.first().id, reader)
    }
}
