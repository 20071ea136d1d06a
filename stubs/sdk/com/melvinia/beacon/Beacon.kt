// Stand-in for com.melvinia.beacon.Beacon of the support-chat SDK (vendor-renamed, not served
// here): only the calls the app makes. Nothing is sent anywhere; the built beacon, the identified
// user and the attributes are kept in memory, so a test can read them back.
package com.melvinia.beacon

class Beacon private constructor(val beaconId: String, val logsEnabled: Boolean) {

    class Builder {
        private var beaconId = ""
        private var logsEnabled = false

        fun withBeaconId(beaconId: String): Builder {
            this.beaconId = beaconId
            return this
        }

        fun withLogsEnabled(enabled: Boolean): Builder {
            logsEnabled = enabled
            return this
        }

        /** Makes the built beacon the current one. */
        fun build(): Beacon {
            val beacon = Beacon(beaconId, logsEnabled)
            current = beacon
            return beacon
        }
    }

    companion object {
        /** The beacon built last, or null before any build. */
        @JvmStatic
        var current: Beacon? = null
            private set

        /** The email given to identify, or null before any identify. */
        @JvmStatic
        var identifiedEmail: String? = null
            private set

        private val attributes = LinkedHashMap<String, String>()

        @JvmStatic
        fun identify(email: String) {
            identifiedEmail = email
        }

        /** A later value for the same key replaces the earlier one. */
        @JvmStatic
        fun addAttributeWithKey(key: String, value: String) {
            attributes[key] = value
        }

        /** The attributes set so far (a copy). */
        @JvmStatic
        fun getAttributes(): Map<String, String> = LinkedHashMap(attributes)
    }
}
