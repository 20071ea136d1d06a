/*
 * Success callback that ignores the JSON result, hides the loading layout, then confirms the
 * payment in the UI.
 */
package belvomex.com.charge.fragments

import com.google.gson.JsonObject

private class JsonSuccessCallback(private val fragment: PaymentFragment): (JsonObject) -> Unit {

    override fun invoke(result: JsonObject) {
        fragment.showHideLoadingLayout(false)
        fragment.confirmInUI()
    }


}
