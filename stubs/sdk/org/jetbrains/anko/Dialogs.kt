// Stand-in for Anko commons' alert dialogs (org.jetbrains.anko 0.10, not served here): alert(...)
// { positiveButton / negativeButton / customView { ... } }.show() over android.app.AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout

class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    /** Shown below the message; set by customView { }. */
    var customView: View? = null

    internal fun setTexts(message: CharSequence, title: CharSequence?) {
        builder.setMessage(message)
        if (title != null) builder.setTitle(title)
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog {
        customView?.let { builder.setView(it) }
        return builder.show()
    }
}

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: AlertBuilder.() -> Unit): AlertBuilder {
    val alertBuilder = AlertBuilder(this)
    alertBuilder.setTexts(message, title)
    alertBuilder.init()
    return alertBuilder
}

/** The views the block makes are stacked in a vertical LinearLayout that becomes the custom view. */
fun AlertBuilder.customView(dsl: ViewManager.() -> Unit) {
    val container = LinearLayout(ctx)
    container.orientation = LinearLayout.VERTICAL
    container.dsl()
    customView = container
}
