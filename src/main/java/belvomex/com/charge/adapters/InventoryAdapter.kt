/*
 * Shows inventory items as rows with minus and plus buttons that keep a count per item, and turns
 * those counts into line totals and labels for a registered listener. Each tap updates three
 * stores: the count, the count times the item amount, and the label. It then hands the total and
 * label stores to the listener, which must be set before any tap. A row's overflow menu opens an
 * edit dialog or deletes the item; both go through the database on a background thread and refresh
 * the list when done. The context captured when rows are first created is reused by the menu, the
 * dialog and the database calls.
 */
package belvomex.com.charge.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.util.SparseLongArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.R
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.InventoryItem
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertStringAmountToLong
import java.util.Currency
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class InventoryAdapter(val inventoryItems: ArrayList<InventoryItem>) : RecyclerView.Adapter<InventoryAdapter.ViewHolder>() {

    /**
     * Taken from the first inflated row. The popup menu, edit dialog and database calls all read
     * it, so they can only run after at least one row has been created.
     */
    lateinit var ctx: Context
    private lateinit var mOnDataChangeListener: OnDataChangeListener
    /**
     * Per item id, the count times the unit amount; for example, 3 taps on an item of 250 store
     * 750. The entry stays, holding 0, after counting back down to 0.
     */
    private val quantities = SparseLongArray()
    /**
     * Per item id, a label such as "(3x) Coffee". It is removed when the count returns to 0, so it
     * only holds items with a positive count.
     */
    private val names = HashMap<Int, String>()
    /**
     * Per item id, the tapped count. Ids never tapped read as 0, and the store outlives row
     * recycling, so rebinding shows the same number.
     */
    private val counts = SparseIntArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_inventory_item, parent, false)
        ctx = v.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(inventoryItems[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(item: InventoryItem) {

            itemView.findViewById<TextView>(R.id.textName).text = item.name
            itemView.findViewById<TextView>(R.id.textAmount).text = convertLongAmountToString(item.amount)
            itemView.findViewById<TextView>(R.id.textCurrency).text = Currency.getInstance(PrefsModels.currencyCode).symbol

            // The count is shared by both buttons' click closures and restored from the stored
            // counts on every bind.
            var quantity = counts.get(item.id)
            itemView.findViewById<TextView>(R.id.textQuantity).text = quantity.toString()
            val btnMinus = itemView.findViewById<ImageView>(R.id.btnMinus)
            btnMinus.setOnClickListener {
                // Counts never go below 0, so a tap at 0 changes nothing and does not notify the
                // listener.
                if (quantity > 0) {
                    quantity--
                    counts.put(item.id, quantity)
                    itemView.findViewById<TextView>(R.id.textQuantity).text = quantity.toString()
                    // The multiplication is done in Long, so the total is in the same units as
                    // item.amount.
                    quantities.put(item.id, quantity.toLong() * item.amount)
                    names.put(item.id, "(" + (quantity.toString()) + "x) " + item.name)
                    // At 0 the label is dropped, but the total entry remains with the value 0.
                    if (quantity == 0) {
                        names.remove(item.id)
                    }
                    // The listener receives the live stores, not copies, so later taps change what
                    // it was handed.
                    mOnDataChangeListener.onDataChanged(quantities, names)
                }
            }

            val btnPlus = itemView.findViewById<ImageView>(R.id.btnPlus)
            btnPlus.setOnClickListener {
                quantity++
                counts.put(item.id, quantity)
                itemView.findViewById<TextView>(R.id.textQuantity).text = quantity.toString()
                quantities.put(item.id, quantity.toLong() * item.amount)
                names.put(item.id, "(" + (quantity.toString()) + "x) " + item.name)
                mOnDataChangeListener.onDataChanged(quantities, names)
            }

            val btnPopMenu = itemView.findViewById<ImageView>(R.id.btnPopMenu)
            btnPopMenu.setOnClickListener { view: View ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    showPopupMenu(view, position)
                }
            }

        }
    }

    private fun showPopupMenu(itemView: View, position: Int) {
        val popMenu = PopupMenu(ctx, itemView)
        popMenu.inflate(R.menu.pop_menu_inventory)
        popMenu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.nav_edit -> {
                    editAt(position)
                }
                R.id.nav_delete -> {
                    removeAt(position)

                }
            }
            // Returning true marks every menu click as handled, including ids matched by neither
            // branch.
            true
        }

        popMenu.show()
    }

    /**
     * The item object is changed in place, saved through the dao on a background thread, and its
     * row refreshed once the save completes. The dialog closes right away while the save is still
     * running.
     */
    fun editAt(position: Int) {
        val inventoryItem = inventoryItems[position]
        val editDialog = Dialog(ctx)
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        editDialog.setCancelable(false)
        editDialog.setContentView(R.layout.dialog_edit_inventory_item)
        editDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        editDialog.findViewById<EditText>(R.id.editDialogName).setText(inventoryItem.name)
        editDialog.findViewById<EditText>(R.id.editDialogAmount).setText(convertLongAmountToString(inventoryItem.amount))

        editDialog.findViewById<Button>(R.id.btnDialogDone).setOnClickListener {
            doAsync {
                inventoryItem.name = editDialog.findViewById<EditText>(R.id.editDialogName).text.toString()
                inventoryItem.amount = convertStringAmountToLong(editDialog.findViewById<EditText>(R.id.editDialogAmount).text.toString())

                ctx.getDatabase().inventoryItemDao().insert(inventoryItem)
                onComplete {
                    // The position used here is the one captured when the menu was opened.
                    inventoryItems[position] = inventoryItem
                    notifyDataSetChanged()
                    notifyItemChanged(position)
                }
            }
            editDialog.dismiss()
        }

        editDialog.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
            editDialog.dismiss()
        }

        editDialog.show()
    }

    /**
     * The item is deleted from the database first. The list, the three stores and the listener are
     * updated only after the delete completes.
     */
    fun removeAt(position: Int) {
        val removed = inventoryItems[position]
        doAsync {

            val mItemDao = ctx.getDatabase().inventoryItemDao()
            mItemDao.delete(removed)

            onComplete {
                // The item is looked up again by equality because the list may have changed while
                // the delete ran. If it is already gone, no row removal is signalled.
                val index = inventoryItems.indexOf(removed)
                if (index != -1) {
                    inventoryItems.removeAt(index)
                    notifyItemRemoved(index)
                }
                // The count is cleared so that a later item reusing this id starts from 0.
                counts.delete(removed.id)
                // The listener is told only when the item had a total entry, that is, when it had
                // been tapped at least once.
                if (quantities.indexOfKey(removed.id) >= 0) {
                    quantities.delete(removed.id)
                    names.remove(removed.id)
                    mOnDataChangeListener.onDataChanged(quantities, names)
                }
            }
        }
    }


    override fun getItemCount(): Int {

        return inventoryItems.size
    }

    interface OnDataChangeListener {
        fun onDataChanged(quantities: SparseLongArray, names: HashMap<Int, String>)
    }


    /**
     * Must be called before any minus or plus tap, or any delete of a tapped item, because reading
     * the unset lateinit field throws.
     */
    fun setOnDataChangeListener(onDataChangeListener: OnDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener
    }

}
