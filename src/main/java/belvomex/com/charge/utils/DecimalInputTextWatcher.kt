package belvomex.com.charge.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps at most the given number of digits after the decimal separator of the field's text.
 */
class DecimalInputTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val separator = s.indexOfFirst { it == '.' || it == ',' }
        if (separator >= 0 && s.length - separator - 1 > decimals) {
            editText.removeTextChangedListener(this)
            s.delete(separator + decimals + 1, s.length)
            editText.addTextChangedListener(this)
        }
    }
}
