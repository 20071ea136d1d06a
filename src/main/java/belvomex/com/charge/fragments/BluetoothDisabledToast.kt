/*
 * Shows a short toast telling the user Bluetooth is off and must be turned on before trying again.
 */
package belvomex.com.charge.fragments

import android.content.Context
import android.widget.Toast

private object  BluetoothDisabledToast: (Context) -> Unit {
    override fun invoke(context: Context) {

        Toast.makeText(
            context, "Bluetooth is not enable, turn it on and try again",
            Toast.LENGTH_SHORT,
        )
            .show()
    }
}
