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
                    // Only a true flag is written; a false response leaves any stored value as it
                    // is, and the failure callback does nothing.
                    if (it.nfc_enabled) {
                        val editor: SharedPreferences.Editor? =
                            activity?.getSharedPreferences("nfc_enabled", Context.MODE_PRIVATE)?.edit()
                        editor?.putBoolean("nfc_enabled", true)
                        editor?.commit()
                    }
                },
                {
                }
            )
        }

    }

}
