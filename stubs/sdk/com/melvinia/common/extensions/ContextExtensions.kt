// Stand-in for the support-chat SDK's com.melvinia.common.extensions toast helpers
// (vendor-renamed, not served here): short toasts from a text or a string resource.
package com.melvinia.common.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}
