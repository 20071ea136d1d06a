// Stand-in for the provider Android SDK's card entry view (payments-core 16.x CardInputWidget): a plain
// row of number, expiry (MM/YY) and CVC fields that checks what is typed and hands out CardParams.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import java.util.Calendar
import java.util.Locale

/**
 * Three plain EditTexts, checked after every edit and when a callback is set; unlike the SDK
 * widget, which groups the card number as it is typed, shows the card brand and inserts the expiry
 * slash itself, nothing is formatted here, so the expiry has to be typed with its slash to count
 * as valid.
 */
class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    private val cardNumberEditText = field("Card number", InputType.TYPE_CLASS_NUMBER, 2f)
    private val expiryDateEditText = field("MM/YY", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE, 1f)
    private val cvcEditText = field("CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, 1f)
    private var cardValidCallback: CardValidCallback? = null

    /** The entered card, or null while any field is incomplete or invalid. */
    val cardParams: CardParams?
        get() {
            val expiry = expiry()
            if (expiry == null || invalidFields().isNotEmpty()) return null
            return CardParams(cardNumberEditText.text.toString(), expiry.first, expiry.second, cvcEditText.text.toString())
        }

    fun setCardValidCallback(callback: CardValidCallback?) {
        cardValidCallback = callback
        notifyValidity()
    }

    fun setCardNumber(cardNumber: String?) = cardNumberEditText.setText(cardNumber)

    /** [year] may have two or four digits. */
    fun setExpiryDate(month: Int, year: Int) =
        expiryDateEditText.setText(String.format(Locale.ROOT, "%02d/%02d", month, year % 100))

    fun setCvcCode(cvcCode: String?) = cvcEditText.setText(cvcCode)

    fun clear() {
        for (input in listOf(cardNumberEditText, expiryDateEditText, cvcEditText)) input.setText("")
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }

    private fun field(hint: String, inputType: Int, weight: Float) = EditText(context).also {
        it.hint = hint
        it.inputType = inputType
        it.isSingleLine = true
        it.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = notifyValidity()
        })
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }

    private fun notifyValidity() {
        val invalid = invalidFields()
        cardValidCallback?.onInputChanged(invalid.isEmpty(), invalid)
    }

    private fun invalidFields(): Set<CardValidCallback.Fields> {
        val invalid = mutableSetOf<CardValidCallback.Fields>()
        val number = cardNumberEditText.text.toString().filter { !it.isWhitespace() }
        if (number.length !in 12..19 || !number.all { it.isDigit() } || !passesLuhn(number)) {
            invalid += CardValidCallback.Fields.Number
        }
        if (expiry() == null) invalid += CardValidCallback.Fields.Expiry
        val cvc = cvcEditText.text.toString()
        if (cvc.length !in 3..4 || !cvc.all { it.isDigit() }) invalid += CardValidCallback.Fields.Cvc
        return invalid
    }

    // MM/YY (or MM/YYYY) not in the past, as (month, four-digit year).
    private fun expiry(): Pair<Int, Int>? {
        val parts = expiryDateEditText.text.toString().split("/")
        if (parts.size != 2) return null
        val month = parts[0].trim().toIntOrNull() ?: return null
        val year = parts[1].trim().toIntOrNull()?.let { if (it < 100) it + 2000 else it } ?: return null
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        if (month !in 1..12 || year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) return null
        return month to year
    }

    private fun passesLuhn(number: String) = number.reversed()
        .mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }
        .sum() % 10 == 0
}
