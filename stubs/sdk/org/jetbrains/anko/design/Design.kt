// Stand-in for Anko's material view DSL (anko-design, org.jetbrains.anko.design 0.10, not served
// here): textInputLayout { }.
package org.jetbrains.anko.design

import android.view.ViewManager
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.addNewView

fun ViewManager.textInputLayout(init: TextInputLayout.() -> Unit): TextInputLayout =
    addNewView(::TextInputLayout, init)
