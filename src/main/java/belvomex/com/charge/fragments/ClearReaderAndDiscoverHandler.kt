/*
 * Dialog callback that clears the connected reader serial and location id held by the shared
 * StripeManager singleton, then asks the fragment to discover readers again.
 */
package belvomex.com.charge.fragments

import android.content.DialogInterface
import belvomex.com.charge.data.repositories.network.api.StripeManager

class ClearReaderAndDiscoverHandler(private val fragment: AddTapToPayLocationFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        StripeManager.getInstance().connectedReaderSn = ""
        StripeManager.getInstance().connectedReaderLocId = ""
        fragment.discoveryReaders()
    }
}
