// Stand-in for Anko's view DSL (anko-sdk, org.jetbrains.anko 0.10, not served here): editText { }.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText

/** Makes the view with the parent's context, runs init on it, then adds it to the parent. */
internal fun <V : View> ViewManager.addNewView(create: (Context) -> V, init: V.() -> Unit): V {
    val parent = this as? ViewGroup ?: throw IllegalStateException("views can only be added to a ViewGroup here")
    val view = create(parent.context)
    view.init()
    parent.addView(view)
    return view
}

fun ViewManager.editText(init: EditText.() -> Unit): EditText = addNewView(::EditText, init)
