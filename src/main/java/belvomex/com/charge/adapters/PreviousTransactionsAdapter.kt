/*
 * Lists past charges in a RecyclerView. Each row shows the currency, the amount, an optional
 * receipt email and description, and a one-line status chosen from the charge's capture, refund
 * and receipt fields. Rows are filled from whatever list setData last supplied. A tap hands the
 * row's charge to the OnItemClickListener. Because that field is lateinit, setOnItemClickListener
 * must be called before any row is tapped.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.utils.convertLongToTime
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.getCurrencyWithCode

class PreviousTransactionsAdapter : RecyclerView.Adapter<PreviousTransactionsAdapter.ViewHolder>() {

    private var charges = ArrayList<Charge>()
    private lateinit var ctx: Context
    private lateinit var mOnItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_previous_transactions, parent, false)
        ctx = inflatedView.context
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(charges[position])
    }

    override fun getItemCount(): Int {
        return charges.size
    }

    /**
     * Swaps in the caller's list as given and redraws every row, since no per-item change is
     * worked out.
     */
    fun setData(newData: ArrayList<Charge>) {
        charges = newData
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindItems(charge: Charge) {
            itemView.findViewById<TextView>(R.id.textCurrency).text = itemView.context.getCurrencyWithCode(charge.currency)
            itemView.findViewById<TextView>(R.id.textAmount).text = convertLongAmountToString(charge.amount)

            // Both optional fields are shown or hidden on every bind, because a recycled row may
            // still carry the visibility left by an earlier charge.
            val receiptEmail = charge.receiptEmail
            if (receiptEmail != null) {
                itemView.findViewById<TextView>(R.id.textMail).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textMail).text = receiptEmail
            } else {
                itemView.findViewById<TextView>(R.id.textMail).visibility = View.GONE
            }

            val description = charge.description
            if (description != null) {
                itemView.findViewById<TextView>(R.id.textDescription).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textDescription).text = description
            } else {
                itemView.findViewById<TextView>(R.id.textDescription).visibility = View.GONE
            }

            // Pre-authorised charges are recognised by that marker text inside authorize_only.
            // They are labelled released when refunded, preauthorized while not yet captured, and
            // captured with the creation time otherwise. Refunded is checked before the capture
            // state.
            val authorizeOnly = charge.metadata.authorize_only
            if (authorizeOnly != null && authorizeOnly.contains("Metadata(authorize_only=true)")) {
                if (charge.refunded) {
                    itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.payment_released)
                } else if (!charge.captured) {
                    itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.preauthorized)
                } else {
                    itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.captured_on) + " " + convertLongToTime(itemView.context, charge.created)
                }
            } else {
                // A missing refund count counts as zero. When there are refunds, equal amount and
                // amountRefunded means a full refund. Otherwise the refunded part is appended:
                // amount 1000 with 400 refunded gives the partially refunded label, then "(", the
                // currency prefix, the formatted 400 and ")".
                if ((charge.refunds.total_count ?: 0) > 0) {
                    if (charge.amount == charge.amountRefunded)
                        itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.Refunded)
                    else
                        itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.partially_refunded) + "(" + itemView.context.getCurrencyWithCode(charge.currency) + convertLongAmountToString(charge.amountRefunded) + ")"
                } else {
                    // Null and empty receipt numbers both give just the charge time. Any other
                    // value is appended after " - #".
                    if (charge.receiptNumber == null || charge.receiptNumber?.isEmpty() ?: true) {
                        itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.charged_on) + " " + convertLongToTime(itemView.context, charge.created)
                    } else {
                        itemView.findViewById<TextView>(R.id.textInfo).text = itemView.context.getString(R.string.charged_on) + " " + convertLongToTime(itemView.context, charge.created) + " - #" + charge.receiptNumber
                    }
                }
            }

            itemView.setOnClickListener {
                mOnItemClickListener.onItemClick(charge)
            }
        }

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    //A callback for handling item click events
    interface OnItemClickListener {
        fun onItemClick(charge: Charge)
    }
}
