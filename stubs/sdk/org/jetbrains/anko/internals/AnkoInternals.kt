// Stand-in for Anko's org.jetbrains.anko.internals.AnkoInternals (0.10, not served here): starts an
// activity with the given pairs as intent extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Anko also puts Parcelable, Bundle and CharSequence extras; here one that is not
            // Serializable throws.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("extra $key has unsupported type ${value.javaClass.name}")
            }
        }
        ctx.startActivity(intent)
    }
}
