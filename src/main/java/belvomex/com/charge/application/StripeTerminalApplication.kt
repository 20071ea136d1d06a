package belvomex.com.charge.application

import com.orhanobut.hawk.Hawk
import com.stripe.stripeterminal.external.models.Reader
import dagger.hilt.android.HiltAndroidApp

import belvomex.com.charge.data.database.PrefsModels

@HiltAndroidApp
class StripeTerminalApplication : Hilt_StripeTerminalApplication() {

    companion object {
        /**
         * The reader picked for a connection that still waits for its location.
         */
        var readerSelected: Reader? = null
    }

    override fun onCreate() {
        super.onCreate()
        // The stored settings are read by the first screen, so they are opened before it starts.
        PrefsModels.context = this
        Hawk.init(this).build()
    }
}
