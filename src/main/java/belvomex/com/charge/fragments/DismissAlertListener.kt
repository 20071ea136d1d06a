/*
 * Stateless singleton dialog callback that does nothing with the dialog it receives.
 */
package belvomex.com.charge.fragments

import android.content.DialogInterface

object DismissAlertListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }
}
