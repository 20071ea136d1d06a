/*
 * Shows each subscription as a list row. The row's email comes from matching the subscription's
 * customer against the supplied customer list. Its description joins the plan name, currency,
 * formatted amount and interval. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder, which hands the subscription at that position to ViewHolder.bindItems. Row
 * clicks go to the listener stored by setOnItemClickListener, so that setter has to run before any
 * row is tapped.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.getCurrencyWithCode

class SubscriptionsAdapter(subscriptions: List<Subscription>, private val customers: List<LocalCustomer>) : RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder>() {
    private val subscriptions: List<Subscription> = subscriptions
    /**
     * Set only through setOnItemClickListener; because it is lateinit, a row click before it is
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    private lateinit var ctx: Context

    interface OnItemClickListener {
        fun onItemClick(subscription: Subscription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionsAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription, parent, false)
        ctx = v.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: SubscriptionsAdapter.ViewHolder, position: Int) {
        holder.bindItems(subscriptions[position])
    }

    override fun getItemCount(): Int {
        return subscriptions.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindItems(subscription: Subscription) {
            // Rows are recycled, so the email is cleared first. Otherwise a subscription with no
            // matching customer would keep the email of the row's earlier occupant.
            itemView.findViewById<TextView>(R.id.textEmail).text = ""
            // Linear scan on every bind: the first customer whose id equals subscription.customer
            // supplies the email, and the loop stops there.
            for (customer in customers) {
                if (customer.id == subscription.customer) {
                    itemView.findViewById<TextView>(R.id.textEmail).text = customer.email
                    break
                }
            }

            // Description
            itemView.findViewById<TextView>(R.id.textDescription).text = subscription.plan.name +
                    " - " +
                    getCurrencyWithCode(itemView.context, subscription.plan.currency) +
                    convertLongAmountToString(subscription.plan.amount.toInt()) +
                    " / " +
                    subscription.plan.interval

            // Item Click event
            itemView.setOnClickListener {
                mOnItemClickListener.onItemClick(subscription)
            }
        }
    }

    fun removeAt(position: Int) {
        notifyItemRemoved(position)
    }

    fun getAt(position: Int): Subscription {
        return subscriptions[position]
    }

    fun setOnItemClickListener(onItemClickListener: SubscriptionsAdapter.OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
