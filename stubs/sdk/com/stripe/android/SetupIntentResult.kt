// Stand-in for the provider Android SDK's outcome of a setup intent confirmation.
package com.stripe.android

import com.stripe.android.model.SetupIntent

class SetupIntentResult(val intent: SetupIntent)
