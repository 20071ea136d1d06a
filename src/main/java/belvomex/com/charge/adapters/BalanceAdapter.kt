/*
 * Shows a list of payouts. Each row has a currency-prefixed amount, the arrival date, the bank
 * name and a status icon. setData appends instead of replacing, so it works with getLastId for
 * paging: the caller reads the last id, fetches the next page and appends it. clear resets the
 * list. The context captured when views are created is used to format rows at bind time.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.PayoutResponse
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertLongToDate
import belvomex.com.charge.utils.getCurrencyWithCode

class BalanceAdapter : RecyclerView.Adapter<BalanceAdapter.ViewHolder>() {
    /**
     * Kept in arrival order. Pages accumulate here until clear is called.
     */
    private val payouts: MutableList<PayoutResponse> = arrayListOf()
    /**
     * Set in onCreateViewHolder. RecyclerView always creates a holder before binding it, so the
     * value is ready when bindItems reads it.
     */
    private lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_balance, parent, false)
        this.ctx = v.context
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(payouts[position])
    }

    fun setData(newData: List<PayoutResponse>) {
        // Items are appended without removing duplicates, so the same page added twice is shown
        // twice.
        payouts.addAll(newData)
        notifyDataSetChanged()
    }

    fun clear() {
        payouts.clear()
        notifyDataSetChanged()
    }

    fun getLastId(): String {
        // Throws NoSuchElementException when the list is empty, so call it only after data has
        // been added.
        return payouts.last().id
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return payouts.size
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(payoutResponse: PayoutResponse) {
            val currency: String = getCurrencyWithCode(ctx, payoutResponse.currency)
            val amount = convertLongAmountToString(payoutResponse.amount)
            // The currency text is joined directly before the amount, with no space between them.
            itemView.findViewById<TextView>(R.id.amountBalanceTextView).text = currency + amount

            val date: String = convertLongToDate(ctx, payoutResponse.arrivalDate)
            // Only the exact status "paid" gets the deposit icon. Every other status gets the
            // estimated icon.
            if (payoutResponse.status == "paid") {
                itemView.findViewById<ImageView>(R.id.status_imageView).setBackgroundResource(R.drawable.ic_deposit)
            } else {
                itemView.findViewById<ImageView>(R.id.status_imageView).setBackgroundResource(R.drawable.ic_estimated)
            }
            itemView.findViewById<TextView>(R.id.descriptionBalanceTextView).text = date

            // When the payout has no destination, the safe call yields null and the bank field is
            // left without text.
            itemView.findViewById<TextView>(R.id.bankBalanceTextView).text = payoutResponse.destinationResponse?.bankName
        }
    }
}
