// Stand-in for the provider Android SDK's authentication (3DS2) settings (payments-core 16.x). The
// stand-in's challenge passes at once, so the timeout is only kept.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config) {
    class Builder {
        private var stripe3ds2Config = Stripe3ds2Config.Builder().build()

        fun set3ds2Config(stripe3ds2Config: Stripe3ds2Config) = apply { this.stripe3ds2Config = stripe3ds2Config }

        fun build() = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int) {
        class Builder {
            private var timeout = 5

            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }

            fun build() = Stripe3ds2Config(timeout)
        }
    }

    companion object {
        @Volatile
        private var instance: PaymentAuthConfig? = null

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
