/*
 * Displays a list of tax, fee and tip entries, shows how much each row adds on top of the rows
 * above it, and lets the user edit, delete, add and reorder entries. The adapter works directly on
 * the ArrayList it was given, so every change is visible to whoever holds that list. Each change
 * refreshes the RecyclerView and calls OnDataChangeListener; edits and deletions also call the
 * constructor's OnItemClickListener. Row values come from getAmountAfterTaxesAndFees, called with
 * the whole list, the base amount, tipPercent and isTypeFlat. setOnDataChangeListener must run
 * before any change method, since that listener is lateinit.
 */
package belvomex.com.charge.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.TF_AMOUNT
import belvomex.com.charge.data.database.entities.TF_COMPOUNDED
import belvomex.com.charge.data.database.entities.TF_PERCENT
import belvomex.com.charge.data.database.entities.TF_TIP
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import belvomex.com.charge.data.database.room.dao.TaxesFeesItemDao
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.getAmountAfterTaxesAndFees

import java.util.Currency

/**
 * isFromPaymentScreen and isTypeFlat are mutable and only read while binding, so a change to
 * either shows up once the affected rows are rebound.
 */
class TaxesFeesAdapter(private val taxesFeesItems: ArrayList<TaxesFeesItem>, val amount: Long, val tipPercent: Long, var isFromPaymentScreen: Boolean, var isTypeFlat: Boolean = false, private val listener: OnItemClickListener) : RecyclerView.Adapter<TaxesFeesAdapter.ViewHolder>() {
    private lateinit var mOnDataChangeListener: OnDataChangeListener
    /**
     * Taken from the most recently inflated row and used to build the popup menu and the edit
     * dialog, so those need at least one row to have been created.
     */
    private lateinit var ctx: Context
    private val taxesFeesItemDao: TaxesFeesItemDao = getDatabase(PrefsModels.context).taxesFeesItemDao()

    interface OnDataChangeListener {
        fun onDataChanged()
    }

    interface OnItemClickListener {
        fun onItemUpdate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_taxes_fees, parent, false)
        ctx = v.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(taxesFeesItems[position])
    }

    override fun getItemCount(): Int {
        return taxesFeesItems.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindItems(item: TaxesFeesItem) {

            // Looked up from PrefsModels.currencyCode on every bind, so a changed code appears on
            // the next rebind; Currency.getInstance throws IllegalArgumentException for a code it
            // does not recognise.
            val currency = Currency.getInstance(PrefsModels.currencyCode)

            itemView.findViewById<TextView>(R.id.textItemName).text = item.name


            // Amount before this item is applied: the base amount for the first row, else the total after the previous rows
            var amountBeforeItem = amount
            if (adapterPosition == 0) {
                amountBeforeItem = amount
            } else {
                val amountAfterPreviousTaxesAndFees = getAmountAfterTaxesAndFees(taxesFeesItems, amount, adapterPosition - 1, tipPercent, isTypeFlat)
                amountBeforeItem = amountAfterPreviousTaxesAndFees
            }
            // The row's shown value is the result for this index minus the result for the previous
            // index, or minus amount for the first row. For example, results of 1100 and 1210 give
            // the second row 110 before formatting by convertLongAmountToString.
            val itemValueText = convertLongAmountToString(getAmountAfterTaxesAndFees(taxesFeesItems, amount, adapterPosition, tipPercent, isTypeFlat) - amountBeforeItem)
            itemView.findViewById<TextView>(R.id.textExample).text = currency.symbol + itemValueText

            // The type picks the icon, amount text and label. Compounded entries show the same
            // percent icon and "Percent" label as plain percent ones. A type matching none of the
            // four branches keeps whatever the recycled view showed before.
            when (item.type) {
                TF_AMOUNT -> {
                    itemView.findViewById<ImageView>(R.id.btnPopMenu).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imgItemIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_currency_circle_gray))
                    itemView.findViewById<TextView>(R.id.textAmount).text = currency.symbol + convertLongAmountToString(item.amount)
                    itemView.findViewById<TextView>(R.id.detailTextView).text = "Flat Rate"
                }
                TF_PERCENT -> {
                    itemView.findViewById<ImageView>(R.id.btnPopMenu).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imgItemIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_percent_circle_gray))
                    itemView.findViewById<TextView>(R.id.textAmount).text = convertLongAmountToString(item.amount) + "%"
                    itemView.findViewById<TextView>(R.id.detailTextView).text = "Percent"
                }
                TF_COMPOUNDED -> {
                    itemView.findViewById<ImageView>(R.id.btnPopMenu).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imgItemIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_percent_circle_gray))
                    itemView.findViewById<TextView>(R.id.textAmount).text = convertLongAmountToString(item.amount) + "%"
                    itemView.findViewById<TextView>(R.id.detailTextView).text = "Percent"
                }
                TF_TIP -> {
                    // Tip rows hide the menu button, so they cannot be edited or deleted from the
                    // list; the other branches set it back to VISIBLE because rows are recycled.
                    itemView.findViewById<ImageView>(R.id.btnPopMenu).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.imgItemIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_giftcard))

                    // Only the displayed name is replaced with the tip string resource; the stored
                    // item keeps its own name.
                    itemView.findViewById<TextView>(R.id.textItemName).text = itemView.context.getString(R.string.tip)

                    if (isFromPaymentScreen) {
                        if (isTypeFlat) {
                            // tipPercent / 100 is Long integer division, so any remainder is
                            // dropped; for example 1550 is shown as 15.
                            itemView.findViewById<TextView>(R.id.textAmount).text = "+" + currency.symbol + (tipPercent / 100)
                        } else {
                            itemView.findViewById<TextView>(R.id.textAmount).text = "" + (tipPercent / 100) + "%"
                        }
                    } else {
                        // Outside the payment screen, tipPercent is not shown and a fixed sample
                        // text appears instead.
                        itemView.findViewById<TextView>(R.id.textAmount).text = "e.g. 10%"
                    }
                }
            }

            // adapterPosition is read when the button is clicked, not at bind time, so the menu
            // acts on the row's position as it stands after any moves.
            itemView.findViewById<ImageView>(R.id.btnPopMenu).setOnClickListener {
                showPopupMenu(it, adapterPosition)
            }
        }
    }

    /**
     * The position is fixed when the menu opens. Returning true marks every menu click as handled,
     * including ids that match neither edit nor delete.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popup = PopupMenu(ctx, view)
        popup.inflate(R.menu.pop_menu_inventory)

        popup.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.nav_edit -> {
                    editAt(position)
                }
                R.id.nav_delete -> {
                    removeAt(position)
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Builds a non-cancelable dialog prefilled with the entry's name, formatted amount and type,
     * so only Done or Cancel can close it. Done builds a new TaxesFeesItem from those three
     * fields, puts it at the same position, redraws the list and notifies both listeners. Cancel
     * discards the edits.
     */
    private fun editAt(position: Int) {
        val tf = taxesFeesItems[position]
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_taxes_fees)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val editDialogName = dialog.findViewById<TextView>(R.id.editDialogName)
        editDialogName.text = tf.name
        val editDialogAmount = dialog.findViewById<TextView>(R.id.editDialogAmount)
        editDialogAmount.text = convertLongAmountToString(tf.amount)
        val radioGroupType = dialog.findViewById<RadioGroup>(R.id.radioGroupType)
        // A type not matched here leaves no button checked. The symbol is then empty, and Done
        // would save the entry as TF_AMOUNT through getTypeTF.
        when (tf.type) {
            TF_PERCENT -> {
                radioGroupType.check(R.id.radioChoicePercent)
            }
            TF_AMOUNT -> {
                radioGroupType.check(R.id.radioChoiceFlatAmount)
            }
            TF_COMPOUNDED -> {
                radioGroupType.check(R.id.radioChoiceCompounded)
            }
        }
        val textTypeVal = dialog.findViewById<TextView>(R.id.textTypeVal)
        // The symbol beside the amount field is set once for the initial type. The listener then
        // keeps it in step as the user switches type.
        textTypeVal.text = getSymbolToSet(radioGroupType.checkedRadioButtonId)
        radioGroupType.setOnCheckedChangeListener { group, checkedId ->
            textTypeVal.text = getSymbolToSet(checkedId)
        }

        val done = dialog.findViewById<Button>(R.id.btnDialogDone)
        done.setOnClickListener {

            val taxesFeesItem = TaxesFeesItem(editDialogName.text.toString(), getTypeTF(radioGroupType.checkedRadioButtonId), convertStringAmountToLong(editDialogAmount.text.toString()))

            taxesFeesItems[position] = taxesFeesItem

            notifyDataSetChanged()
            mOnDataChangeListener.onDataChanged()
            listener.onItemUpdate()

            dialog.dismiss()
        }

        val dismiss = dialog.findViewById<Button>(R.id.btnDialogCancel)
        dismiss.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Maps the checked radio button to the suffix shown next to the amount: the currency symbol
     * for flat amounts and % for both percent kinds. Any other id, such as -1 when no button is
     * checked, gives an empty string.
     */
    private fun getSymbolToSet(checkedId: Int): String {
        return when (checkedId) {
            R.id.radioChoiceFlatAmount -> Currency.getInstance(PrefsModels.currencyCode).symbol
            R.id.radioChoicePercent -> "%"
            R.id.radioChoiceCompounded -> "%"
            else -> ""
        }
    }

    /**
     * Maps the radio button back to the stored type; any other id, including -1 for no selection,
     * falls back to TF_AMOUNT.
     */
    private fun getTypeTF(checkedRadioButtonId: Int): Int {
        return when(checkedRadioButtonId) {
            R.id.radioChoicePercent -> TF_PERCENT
            R.id.radioChoiceFlatAmount -> TF_AMOUNT
            R.id.radioChoiceCompounded -> TF_COMPOUNDED
            else -> TF_AMOUNT
        }
    }

    /**
     * Removes by equality rather than by index, so among equal entries the first one is dropped.
     * The whole list is then redrawn, so the rows that follow recompute their amounts.
     */
    private fun removeAt(position: Int) {
        val tf = taxesFeesItems[position]

        taxesFeesItems.remove(tf)
        notifyDataSetChanged()
        listener.onItemUpdate()
        mOnDataChangeListener.onDataChanged()
    }

    /**
     * Moves the entry at fromPosition to toPosition by swapping neighbours one step at a time. set
     * returns the value it replaced, which is written back one slot behind. For example, [A,B,C]
     * moved from 0 to 2 becomes [B,A,C], then [B,C,A]. Only notifyItemMoved is issued, after which
     * OnDataChangeListener is called.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition..toPosition - 1) {
                taxesFeesItems[i] = taxesFeesItems.set(i + 1, taxesFeesItems[i])
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                taxesFeesItems[i] = taxesFeesItems.set(i - 1, taxesFeesItems[i])
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        mOnDataChangeListener.onDataChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it skip the
     * notify calls and both listeners.
     */
    val items: ArrayList<TaxesFeesItem> get() {
        return taxesFeesItems
    }

    /**
     * Appends to the end and redraws every row before calling OnDataChangeListener.
     */
    fun addItem(item: TaxesFeesItem) {
        taxesFeesItems.add(item)
        notifyDataSetChanged()
        mOnDataChangeListener.onDataChanged()
    }

    fun setOnDataChangeListener(onDataChangeListener: TaxesFeesAdapter.OnDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener
    }
}
