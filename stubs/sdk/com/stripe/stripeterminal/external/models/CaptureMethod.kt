// Stand-in for the card-reader SDK's capture method of a payment intent.
package com.stripe.stripeterminal.external.models

enum class CaptureMethod(internal val code: String) {
    Automatic("automatic"),
    Manual("manual"),
}
