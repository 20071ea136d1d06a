/*
 * Receives a location list and connects the first reader passed in to the first location, through
 * the fragment. It then logs that reader verbosely under the tag READERSELECTED. An empty readers
 * or locations list makes first() throw.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.data.repositories.network.api.dto.Location

internal class DiscoveredReadersCallback(private val fragment: AddTapToPayLocationFragment, private val readers: List<Reader>) : (List<Location>) -> Unit {


    override fun invoke(response: List<Location>) {
        fragment.onConnect(response.first().id, readers.first())
        Log.v("READERSELECTED", readers.first().toString())
    }


}
