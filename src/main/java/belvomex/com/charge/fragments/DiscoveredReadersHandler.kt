/*
 * Applies a reader discovery result to the fragment's UI. It stores the list, builds the adapter,
 * marks discovery as done, shows either the empty-state layout or the reader list, and then hides
 * the loader. If the manager's connected serial is the "-1" marker, it also shows a red notice
 * naming the disconnected reader and clears the stored serial and location id.
 */
package belvomex.com.charge.fragments

import android.content.Context
import android.view.View
import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.StripeManager

class DiscoveredReadersHandler(private val fragment: ConnectCardReaderFragment, private val readers: List<Reader>) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        fragment.readersList = readers

        fragment.initAdapter(readers)
        fragment.alreadyFound = true

        if (readers.isEmpty()) {
            fragment.binding.noCardReadersConstraintLayout.visibility = View.VISIBLE
        } else {
            fragment.binding.connectCardReaderRecyclerView.visibility = View.VISIBLE
        }
        fragment.showHideLoadingLayout(false)

        // "-1" marks a reader that was disconnected
        if (StripeManager.getInstance().connectedReaderSn == "-1") {
            fragment.showAnimationReaderView("You've disconnect to ${fragment.disconnectedReaderSn}", R.color.red)
            // Clearing both fields means the notice shows once; the next discovery sees an empty
            // serial and skips it.
            StripeManager.getInstance().connectedReaderSn = ""
            StripeManager.getInstance().connectedReaderLocId = ""
        }
    }
}

/**
 * Called inside Context.runOnUiThread, whose Context is the receiver here.
 */
internal fun Context.discoveredReadersUi(fragment: ConnectCardReaderFragment, readers: List<Reader>) =
    DiscoveredReadersHandler(fragment, readers).invoke(this)
