/*
 * Shows a short toast, in any given Context, saying the device has no Bluetooth support.
 */
package belvomex.com.charge.fragments

import android.content.Context
import android.widget.Toast

private object BluetoothUnsupportedToast : (Context) -> Unit {
    override fun invoke(context: Context) {
        Toast.makeText(context, "This device doesn't support bluetooth", Toast.LENGTH_SHORT)
            .show()
    }
}
