/*
 * Mirrors a plan object for Gson: each property is bound to an explicit snake_case key by
 * @SerializedName and defaults to null, so any key missing from the JSON leaves its property null.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Plan2 {
    @SerializedName("active")
    @Expose
    var active: Boolean? = null
    /**
     * Because this is typed Any?, Gson fills it with whatever shape the JSON holds, such as a
     * Double for any number, a String, or a map.
     */
    @SerializedName("aggregate_usage")
    @Expose
    var aggregateUsage: Any? = null
    @SerializedName("amount")
    @Expose
    var amount: Int? = null
    @SerializedName("billing_scheme")
    @Expose
    var billingScheme: String? = null
    @SerializedName("created")
    @Expose
    var created: Int? = null
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("interval")
    @Expose
    var interval: String? = null
    @SerializedName("interval_count")
    @Expose
    var intervalCount: Int? = null
    @SerializedName("livemode")
    @Expose
    var livemode: Boolean? = null
    @SerializedName("nickname")
    @Expose
    var nickname: Any? = null
    /**
     * Backticks let the Kotlin keyword object serve as the property name.
     */
    @SerializedName("object")
    @Expose
    var `object`: String? = null
    @SerializedName("product")
    @Expose
    var product: String? = null
    @SerializedName("tiers")
    @Expose
    var tiers: Any? = null
    @SerializedName("tiers_mode")
    @Expose
    var tiersMode: Any? = null
    @SerializedName("transform_usage")
    @Expose
    var transformUsage: Any? = null
    @SerializedName("trial_period_days")
    @Expose
    var trialPeriodDays: Any? = null
    @SerializedName("usage_type")
    @Expose
    var usageType: String? = null
}
