/*
 * Holds one subscription record as parsed from or written to JSON by Gson: each private field is
 * bound to a snake_case key through SerializedName, and plain getters and setters expose it with
 * no checks or conversion. Fields whose JSON shape varies are typed Object, and the nested items
 * and plan values are mapped into Items and Plan. Any key missing from the input leaves its field
 * null, including the Boolean and Integer ones.
 */
package belvomex.com.charge.data.repositories.network.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

    /**
     * Expose matters only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; then any field added without it is skipped both when
     * reading and writing, and without that setting the annotation has no effect.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("object")
    @Expose
    private String object;
    /**
     * Typed Object, so Gson fills it from whatever the JSON holds: a JSON number such as 5 arrives
     * as the Double 5.0, a string as String, an object as a map, and null or a missing key as
     * null; the other Object fields in this class behave the same way, so callers must check the
     * runtime type before casting.
     */
    @SerializedName("application_fee_percent")
    @Expose
    private Object applicationFeePercent;
    @SerializedName("billing")
    @Expose
    private String billing;
    /**
     * Integer caps values at 2147483647; a JSON number larger than that, or one with a fraction
     * such as 1.5, makes Gson fail the whole parse rather than just this field.
     */
    @SerializedName("billing_cycle_anchor")
    @Expose
    private Integer billingCycleAnchor;
    /**
     * Boxed Boolean: an absent key yields null, so unboxing the getter result into a boolean
     * throws NullPointerException; livemode follows the same rule.
     */
    @SerializedName("cancel_at_period_end")
    @Expose
    private Boolean cancelAtPeriodEnd;
    @SerializedName("canceled_at")
    @Expose
    private Object canceledAt;
    @SerializedName("created")
    @Expose
    private Integer created;
    @SerializedName("current_period_end")
    @Expose
    private Integer currentPeriodEnd;
    @SerializedName("current_period_start")
    @Expose
    private Integer currentPeriodStart;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("days_until_due")
    @Expose
    private Object daysUntilDue;
    @SerializedName("discount")
    @Expose
    private Object discount;
    @SerializedName("ended_at")
    @Expose
    private Object endedAt;
    @SerializedName("items")
    @Expose
    private Items items;
    @SerializedName("livemode")
    @Expose
    private Boolean livemode;
    @SerializedName("plan")
    @Expose
    private Plan plan;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("start")
    @Expose
    private Integer start;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tax_percent")
    @Expose
    private Object taxPercent;
    @SerializedName("trial_end")
    @Expose
    private Object trialEnd;
    @SerializedName("trial_start")
    @Expose
    private Object trialStart;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public Object getApplicationFeePercent() {
        return applicationFeePercent;
    }

    public void setApplicationFeePercent(Object applicationFeePercent) {
        this.applicationFeePercent = applicationFeePercent;
    }

    public String getBilling() {
        return billing;
    }

    public void setBilling(String billing) {
        this.billing = billing;
    }

    public Integer getBillingCycleAnchor() {
        return billingCycleAnchor;
    }

    public void setBillingCycleAnchor(Integer billingCycleAnchor) {
        this.billingCycleAnchor = billingCycleAnchor;
    }

    public Boolean getCancelAtPeriodEnd() {
        return cancelAtPeriodEnd;
    }

    public void setCancelAtPeriodEnd(Boolean cancelAtPeriodEnd) {
        this.cancelAtPeriodEnd = cancelAtPeriodEnd;
    }

    public Object getCanceledAt() {
        return canceledAt;
    }

    public void setCanceledAt(Object canceledAt) {
        this.canceledAt = canceledAt;
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public Integer getCurrentPeriodEnd() {
        return currentPeriodEnd;
    }

    public void setCurrentPeriodEnd(Integer currentPeriodEnd) {
        this.currentPeriodEnd = currentPeriodEnd;
    }

    public Integer getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public void setCurrentPeriodStart(Integer currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public Object getDaysUntilDue() {
        return daysUntilDue;
    }

    public void setDaysUntilDue(Object daysUntilDue) {
        this.daysUntilDue = daysUntilDue;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public Object getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(Object endedAt) {
        this.endedAt = endedAt;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * subscription; getPlan works the same way.
     */
    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public Boolean getLivemode() {
        return livemode;
    }

    public void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Setters take boxed values and store them unchecked, so null is accepted; on output Gson
     * writes it as JSON null only when serializeNulls is enabled, and otherwise omits the key.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Object taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Object getTrialEnd() {
        return trialEnd;
    }

    public void setTrialEnd(Object trialEnd) {
        this.trialEnd = trialEnd;
    }

    public Object getTrialStart() {
        return trialStart;
    }

    public void setTrialStart(Object trialStart) {
        this.trialStart = trialStart;
    }

}
