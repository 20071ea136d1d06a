/*
 * Sets up a currency amount dialog for an ISO 4217 currency code. It shows the currency's symbol
 * in the dialog's label. It then attaches a DecimalInputTextWatcher and an after-text-changed
 * handler to the amount field.
 */
package belvomex.com.charge.ui.charging.fragments

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import belvomex.com.charge.R
import belvomex.com.charge.utils.DecimalInputTextWatcher
import belvomex.com.charge.utils.afterTextChanged
import java.util.Currency

internal class ChargeFragmentShowCustomTipDialog(private val currencyDialog: Dialog) :
  (String) -> Unit {
  override fun invoke(currencyCode: String) {
    // An empty code returns early and leaves the dialog unchanged. Any other code must be valid,
    // or Currency.getInstance throws IllegalArgumentException.
    if (currencyCode == "") return
    currencyDialog
      .findViewById<TextView>(R.id.textDialogCurrency)
      .text = Currency.getInstance(currencyCode).symbol
    currencyDialog
      .findViewById<EditText>(R.id.editDialogAmount)
      .addTextChangedListener(
        DecimalInputTextWatcher(
          currencyDialog.findViewById(
            R.id.editDialogAmount
          ), 2
        )
      )
    currencyDialog
      .findViewById<EditText>(R.id.editDialogAmount).afterTextChanged(ChargeFragmentShowCustomTipDialogInput)
  }
}
