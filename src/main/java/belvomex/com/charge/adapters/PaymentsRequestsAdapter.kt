/*
 * Lists payment request invoices. Each row shows the description, full date, status and a
 * currency-prefixed amount, and a tap on the row passes that invoice to the supplied callback.
 * Paid invoices get the paid icon, a leading plus sign and green text; all others get the unpaid
 * icon and the row's original text colors.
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
import belvomex.com.charge.domain.models.Invoice
import belvomex.com.charge.utils.convertDoubleAmountToString
import belvomex.com.charge.utils.convertToFullDate
import belvomex.com.charge.utils.getCurrencyWithCode

class PaymentsRequestsAdapter(private val invoices: List<Invoice>, private val listener: (Invoice) -> Unit)
    : RecyclerView.Adapter<PaymentsRequestsAdapter.ViewHolder>() {

    /**
     * Taken from the first inflated row and used to look up the green color.
     */
    private lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_request, parent, false)
        ctx = v.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(invoices[position])
    }

    /**
     * Only notifies the view; the read-only invoices list is not changed here. The entry must
     * already be gone from the list behind it, or the item count will not match.
     */
    fun removeAt(position: Int) {
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return invoices.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Captured once when the holder is made, before any bind recolors it, so a recycled row
         * that was shown in green can be reset.
         */
        private val defaultAmountColors = itemView.findViewById<TextView>(R.id.amountTextView).textColors

        fun bindItems(invoice: Invoice) {
            with(invoice) {
                itemView.findViewById<TextView>(R.id.descriptionTextView).text = description
                // A null or empty description shows a fixed placeholder instead.
                if (description.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.descriptionTextView).text = "No Description"
                }

                itemView.findViewById<TextView>(R.id.dateTextView).text =
                    itemView.context.convertToFullDate(created_date ?: "")

                itemView.findViewById<TextView>(R.id.statusTextView).text = status ?: ""

                // The stored amount is divided by 100, so 1250 becomes 12.5 before formatting. A
                // missing amount counts as 0, and a missing currency is passed as an empty code.
                itemView.findViewById<TextView>(R.id.amountTextView).text =
                    itemView.context.getCurrencyWithCode(currency ?: "") +
                            convertDoubleAmountToString((amount ?: 0.0) / 100)

                var amount = itemView.findViewById<TextView>(R.id.amountTextView).text.toString()

                // Only the exact status PAID counts as paid; any other value, including null,
                // takes the unpaid branch. That branch must reset both the icon and the color
                // because rows are reused.
                if (status == "PAID") {
                    itemView.findViewById<ImageView>(R.id.statusPayImageView)
                        .setBackgroundResource(R.drawable.ic_paid)

                    amount = "+" + itemView.findViewById<TextView>(R.id.amountTextView).text.toString()
                    itemView.findViewById<TextView>(R.id.amountTextView).text = amount
                    itemView.findViewById<TextView>(R.id.amountTextView).setTextColor(ctx.resources.getColor(R.color.green))
                } else {
                    itemView.findViewById<ImageView>(R.id.statusPayImageView)
                        .setBackgroundResource(R.drawable.ic_unpaid)
                    itemView.findViewById<TextView>(R.id.amountTextView).setTextColor(defaultAmountColors)
                }

                // The listener is set again on every bind, so a reused row reports the invoice it
                // now shows.
                itemView.setOnClickListener { listener(invoice) }
            }

        }

    }


}
