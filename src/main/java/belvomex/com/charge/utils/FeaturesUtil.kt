package belvomex.com.charge.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import belvomex.com.charge.data.repositories.network.api.StripeManager

class FeaturesUtil {

    companion object {

        fun getFeatures(activity: Activity) {
            StripeManager.getInstance().getFeatures(
                {
                    // The flag from the response is always written, so a false value replaces any
                    // stored one, and the failure callback does nothing.
                    val editor: SharedPreferences.Editor? =
                        activity?.getSharedPreferences("nfc_enabled", Context.MODE_PRIVATE)?.edit()
                    editor?.putBoolean("nfc_enabled", it.nfc_enabled)
                    editor?.commit()
                },
                {
                }
            )
        }

    }

}
