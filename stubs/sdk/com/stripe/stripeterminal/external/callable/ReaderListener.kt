// Stand-in for the card-reader SDK's listener for events of a connected Bluetooth reader. The simulated
// readers need no software updates, so these are never called.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate

interface ReaderListener {
    fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable) {}

    fun onReportReaderSoftwareUpdateProgress(progress: Float) {}
}
