/*
 * Shows the card-reader dialog in a bare activity, with a listener that records what it is given,
 * connects the reader adapter and swipes two numbers. A refused swipe reaches onReadError and sets
 * an animation on the cards flipper. An accepted one, after two seconds of looper time, ends the
 * success text with the last four digits and gives the listener a map whose cardIIN is detected as
 * Visa and whose cardLast4 is 1111.
 */
package com.dranovio.sdk.partner

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import com.dranovio.sdk.core.card.CardBrand
import com.dranovio.sdk.core.cardreader.CardReader
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J21: the README's example of the card-reader dialog, reading a swiped card. */
@RunWith(RobolectricTestRunner::class)
class CardReaderDialogTest {

    @Test
    fun aBadSwipeShakesAndAGoodSwipeHandsTheBrandAndLastFourToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var card: Map<String, Any>? = null
        var error: String? = null
        val dialog = CardReaderDialogFragment.newInstance(object : CardReaderDialogFragment.CardReaderListener {
            override fun onConnect() = Unit
            override fun onDisconnect() = Unit
            override fun onReadSuccess(cardInfo: Map<String, Any>) { card = cardInfo }
            override fun onReadError(message: String) { error = message }
        })
        dialog.show(activity.fragmentManager, "card_reader")
        // Runs the show transaction at once, so dialog.dialog and its views exist before they are
        // looked up.
        activity.fragmentManager.executePendingTransactions()
        val reader = CardReader.getAdapter()
        reader.connect()
        val cards = dialog.dialog.findViewById<ViewFlipper>(R.id.cards)
        val success = dialog.dialog.findViewById<TextView>(R.id.text_success)

        // Differs from the accepted number only in its last digit.
        reader.swipe("4111111111111112")
        assertNotNull(error)
        assertNotNull(cards.animation)

        reader.swipe("4111111111111111")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(success.text.endsWith("1111"))
        assertEquals(CardBrand.VISA, CardBrand.detect(card!!["cardIIN"] as String))
        assertEquals("1111", card!!["cardLast4"])
        reader.disconnect()
    }
}
