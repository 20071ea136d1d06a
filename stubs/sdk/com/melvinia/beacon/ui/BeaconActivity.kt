// Stand-in for com.melvinia.beacon.ui.BeaconActivity of the support-chat SDK (vendor-renamed, not
// served here): a plain screen showing "Help"; there is no chat service behind it.
package com.melvinia.beacon.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class BeaconActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Help" })
    }

    companion object {
        /** The app may pass a non-Activity context, so the screen starts in a new task. */
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(
                Intent(context, BeaconActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
