/*
 * Provides a dialog callback with an empty body, so invoking it changes no state and shows
 * nothing.
 */
package belvomex.com.charge.fragments

import android.content.DialogInterface

//ignore dialog dismiss.
private object IgnoreDialogDismiss : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }
}

internal val disconnectCancelled: (DialogInterface) -> Unit = IgnoreDialogDismiss
