/*
 * Rewrites an edited text field as a currency amount after every change, reading all typed digits
 * as cents.
 */
package belvomex.com.charge.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;

public class NumberTextWatcher implements TextWatcher {

    /**
     * Set while the text is being rewritten, because replace and clear fire afterTextChanged again
     * on this same watcher.
     */
    boolean mEditing = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (!mEditing) {
            mEditing = true;
            String bef = s.toString();
            // Strips currency symbols, separators and any other non-digits, leaving only the
            // digits typed so far.
            String digits = bef.replaceAll("\\D", "");
            NumberFormat nf = NumberFormat.getCurrencyInstance();
            try{
                // For example, digits "1234" become 1234 / 100 = 12.34, which is then formatted in
                // the default locale's currency.
                String formatted = nf.format(Double.parseDouble(digits)/100);
                s.replace(0, s.length(), formatted);
            } catch (java.lang.NumberFormatException nfe){
                // Reached when no digits remain, so the field is left empty.
                s.clear();
            }
            mEditing = false;
        }
    }

}
