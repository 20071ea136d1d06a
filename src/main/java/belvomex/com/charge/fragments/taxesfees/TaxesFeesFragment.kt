/*
 * Shows an editable, reorderable list of taxes and fees for one charge amount and reports the
 * resulting totals back to the previous screen. On view creation, a background task loads items
 * from the Room DAO, or from MainActivity's temporary list when opened from the payment screen. It
 * then builds the adapter, which is bound on the UI thread. A dialog appends flat, percent or
 * compounded items. Every add or item update rewrites the whole table through saveToDatabase. Each
 * adapter data change recomputes the totals with getTaxesAndFees. A menu action or the back
 * callback sends those totals as a fragment result under "requestKey" and pops the back stack.
 */
package belvomex.com.charge.fragments.taxesfees

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper

import com.amplitude.api.Amplitude

import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.TaxesFeesAdapter
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.TF_AMOUNT
import belvomex.com.charge.data.database.entities.TF_COMPOUNDED
import belvomex.com.charge.data.database.entities.TF_PERCENT
import belvomex.com.charge.data.database.entities.TF_TIP
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.databinding.FragmentTaxesFeesBinding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.utils.DragManageAdapter
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertStringAmountToDouble
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.convertStringAmountToLongF1
import belvomex.com.charge.utils.getTaxesAndFees

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class TaxesFeesFragment : Fragment(), TaxesFeesAdapter.OnItemClickListener {
    lateinit var  adapter: TaxesFeesAdapter

    /**
     * Resolved on first use, which is inside the background task started from onViewCreated, so
     * requireContext() runs while the fragment is attached.
     */
    private val taxesFeesItemDao by lazy {
        getDatabase(requireContext()).taxesFeesItemDao()
    }

    /**
     * Set by getSymbolToSet whenever the dialog's type label is refreshed; read when the dialog's
     * Done button builds an item.
     */
    private var selectedType: Int = TF_AMOUNT
    private lateinit var menuItem: MenuItem
    private lateinit var binding: FragmentTaxesFeesBinding
    /**
     * Base amount in the long units used by getTaxesAndFees and the adapter; replaced from the
     * arguments in getBundle.
     */
    var amount: Long = 10000
    var tipPercent: Long = 1000
    var isTipFlat: Boolean = false
    var isFromPaymentScreen: Boolean = false
    @JvmName("amountOf") fun setAmount(value: Long) { amount = value }
    @JvmName("fromPaymentScreenOf") fun setFromPaymentScreen(value: Boolean) { isFromPaymentScreen = value }
    @JvmName("tipFlatOf") fun setTipFlat(value: Boolean) { isTipFlat = value }
    @JvmName("tipPercentOf") fun setTipPercent(value: Long) { tipPercent = value }
    private val viewModel: ChargeViewModel by activityViewModels()

    /**
     * Text totals shipped in the result bundle; set from the arguments, then overwritten by
     * setTotal.
     */
    private var totalAmount: String = ""
    private var totalTaxes: String= ""
    var currentTips: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        binding =
            DataBindingUtil.inflate<FragmentTaxesFeesBinding>(layoutInflater, R.layout.fragment_taxes_fees, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader picks the payment-screen list itself when the flag is set.
        setTaxesFeesList()


        binding.btnAddTaxesFees.setOnClickListener {
            addDialog()
        }

        binding.addTaxFeeButton.setOnClickListener {
            // Only hides the empty-state layout; adding an item goes through btnAddTaxesFees.
            binding.noContentContraintLayout.visibility = View.GONE
        }

        getBundle()

        // Callback to handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            // Same keys and values as the bundle built in onOptionsItemSelected, so the receiver
            // reads either path alike.
            val bundle = Bundle().apply {
                putString("totalAmount", totalAmount)
                putString("totalTaxes", totalTaxes)
                putDouble("totalTaxesDouble", convertStringAmountToDouble(totalTaxes))
                putDouble("currentTips", currentTips)
            }

            // Send result back
            parentFragmentManager.setFragmentResult("requestKey", bundle)

            // Navigate back
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        actionBarTitle("Taxes & Fees")
        (activity as? MainActivity)?.apply {
            setHamburgerToggleEnabled(false)
        }
    }

    private fun getBundle() {
        // Runs only when "AMOUNT" is present and non-empty; otherwise the default amount and empty
        // totals stay.
        val bundleAmount = arguments?.getString("AMOUNT")
        if (!bundleAmount.isNullOrEmpty()) {
            totalAmount = arguments?.getString("AMOUNT").toString()
            Log.v("TOTALAMOUNT", totalAmount)
            currentTips = arguments?.getDouble("TOTAL_TIP") ?: 0.0
            Log.v("CURRENTTIPS", currentTips.toString())

            // Currency.getInstance throws IllegalArgumentException if the stored code is not a
            // valid ISO 4217 code.
            val currency = java.util.Currency.getInstance(PrefsModels.currencyCode)

            val currencySymbol = currency.symbol

            val finalAmount = "%.2f".format(totalAmount.toDouble())

            val finalAmountWithCurrency = currencySymbol + finalAmount

            Log.v("FINALAMOUNT", finalAmountWithCurrency)

            binding.amountTextView.text = finalAmountWithCurrency

            amount = convertStringAmountToLongF1(totalAmount)
        }
    }

    private fun addDialog() {
        // The adapter is assigned only by the background load, so a tap before loading finishes
        // just logs.
        if (::adapter.isInitialized) {
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_taxes_fees)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val textTypeVal = dialog.findViewById(R.id.textTypeVal) as TextView
            // Fills the label from whichever button is checked at start; with none checked (id -1)
            // the label is "" and selectedType keeps its previous value.
            textTypeVal.text = getSymbolToSet(dialog.findViewById<RadioGroup>(R.id.radioGroupType).checkedRadioButtonId)

            (dialog.findViewById(R.id.radioGroupType) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
                // checkedId is the RadioButton selected
                val textTypeVal = dialog.findViewById(R.id.textTypeVal) as TextView
                textTypeVal.text = getSymbolToSet(checkedId)
                // Radio buttons are Buttons, so the checked id can be cast and highlighted
                // directly.
                val button= dialog.findViewById(checkedId) as Button
                setBackgroundButtonSelected(dialog, button)
            }

            val btnDone = dialog.findViewById(R.id.btnDialogDone) as Button

            btnDone.setOnClickListener {

                // selectedType is the last type picked in any dialog, because it is a field that
                // persists across dialogs, so the item gets the currently checked type.
                val singleTax = TaxesFeesItem(
                    name = dialog.findViewById<EditText>(R.id.editDialogName).text.toString(),
                    type = selectedType,
                    amount = convertStringAmountToLong(dialog.findViewById<EditText>(R.id.editDialogAmount).text.toString())
                )
                // The new item is appended to the adapter first, so the save below snapshots it
                // together with the existing items.
                adapter.addItem(singleTax)
                dialog.dismiss()
                saveToDatabase()
            }

            val btnCancel = dialog.findViewById(R.id.btnDialogCancel) as Button
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            Log.e("TaxesFeesFragment", "Adapter is not initialized yet")
        }
    }

    /**
     * Resets all three choices to the unselected drawable, then highlights only the chosen one.
     */
    private fun setBackgroundButtonSelected(dialog: Dialog, buttonSelected: Button) {
        clearBackgroundButtons(dialog)

        buttonSelected.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.border_16_px_selected_border_gray
        )
    }

    private fun clearBackgroundButtons(dialog: Dialog) {
        val radioFlatButton = dialog.findViewById<Button>(R.id.radioChoiceFlatAmount)
        radioFlatButton.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.border_16_px_selected_gray
        )

        val radioCompoundedButton = dialog.findViewById<Button>(R.id.radioChoiceCompounded)
        radioCompoundedButton.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.border_16_px_selected_gray
        )

        val radioPercentButton = dialog.findViewById<Button>(R.id.radioChoicePercent)
        radioPercentButton.background = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.border_16_px_selected_gray
        )
    }

    /**
     * This sets selectedType as well as returning the symbol: 1 flat, 2 percent, 3 compounded. When no
     * button is checked (id -1), it returns "" and leaves selectedType unchanged.
     */
    private fun getSymbolToSet(checkedId: Int): String {
        return when (checkedId) {
            R.id.radioChoiceFlatAmount -> {
                selectedType = TF_AMOUNT
                java.util.Currency.getInstance(PrefsModels.currencyCode).symbol
            }
            R.id.radioChoicePercent -> {
                selectedType = TF_PERCENT
                "%"
            }
            R.id.radioChoiceCompounded -> {
                selectedType = TF_COMPOUNDED
                "%"
            }

            else -> ""
        }
    }

    /**
     * A shallow copy: the new list holds the same item references, so edits to the list itself do
     * not touch the source list.
     */
    fun ArrayList<TaxesFeesItem>.copy(): ArrayList<TaxesFeesItem> {
        val newList = ArrayList<TaxesFeesItem>()
        this.forEach { newList.add(it) }
        return newList
    }

    private fun setTaxesFeesList() {
        doAsync {
            // The query runs inside doAsync because Room rejects main-thread queries by default.
            var arrayList = ArrayList<TaxesFeesItem>(taxesFeesItemDao.getAll())
            if (isFromPaymentScreen) {

                var taxesFeesArrayList = MainActivity.temporaryTaxesFeesItems.copy()

                // The temporary list is used only when it has at least one item; an empty one
                // falls back to the database rows.
                arrayList = if (taxesFeesArrayList.size > 0) {
                    taxesFeesArrayList.copy()
                } else {
                    arrayList
                }
            }

            //Removing the 0 value if it exists
            for (taxesfeesItem in arrayList) {
                // Only the first TF_TIP item is removed; the break stops iteration right after the
                // removal, which avoids a ConcurrentModificationException.
                if (taxesfeesItem.type == TF_TIP) {
                    arrayList.remove(taxesfeesItem)
                    break
                }
            }
            adapter = TaxesFeesAdapter(
                arrayList,
                amount,
                tipPercent,
                isFromPaymentScreen,
                isTipFlat,
                this@TaxesFeesFragment
            )

            // If the fragment has been detached, context is null and the UI update and adapter
            // binding are skipped.
            context?.runOnUiThread {
                if (arrayList.isEmpty()) {
                    binding.noContentContraintLayout.visibility = View.VISIBLE
                } else {
                    binding.noContentContraintLayout.visibility = View.GONE
                }
                setAdapter()
            }
        }
    }

    fun setAdapter() {
        if (::adapter.isInitialized) {
            binding.recyclerTaxesFees.adapter = adapter
            // Every adapter data change recomputes both totals from the adapter's current items.
            adapter.setOnDataChangeListener(object : TaxesFeesAdapter.OnDataChangeListener {
                override fun onDataChanged() {
                    setTotal(adapter.items)
                }
            })

            // Allows vertical drag-to-reorder and passes 0 swipe directions, so rows cannot be
            // swiped away.
            val callback = DragManageAdapter(adapter, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(binding.recyclerTaxesFees)
            setTotal(adapter.items)
        }
    }

    private fun setTotal(taxesTotalList: MutableList<TaxesFeesItem>) {

        // getTaxesAndFees returns the amount plus all taxes and fees; this string becomes the
        // "totalAmount" result.
        totalAmount = convertLongAmountToString(getTaxesAndFees(taxesTotalList, amount, tipPercent, isTipFlat))

        // The fee share is the total minus the base amount, for example 11500 − 10000 = 1500.
        val totalFeeLong = getTaxesAndFees(taxesTotalList, amount, tipPercent, isTipFlat) - amount

        binding.totalFeesTextView.text = "${java.util.Currency.getInstance(PrefsModels.currencyCode).symbol}${convertLongAmountToString(totalFeeLong)}"

        totalTaxes = convertLongAmountToString(totalFeeLong)

        binding.textTotalTaxesfees.text = "${java.util.Currency.getInstance(PrefsModels.currencyCode).symbol}$totalAmount"
    }

    /**
     * Any menu item saves the list and returns the totals, not only the Save item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        bundle.putString("totalAmount", totalAmount)
        bundle.putString("totalTaxes", totalTaxes)
        bundle.putDouble("totalTaxesDouble", convertStringAmountToDouble(totalTaxes))
        bundle.putDouble("currentTips", currentTips)

        saveToDatabase()

        // Send result back
        parentFragmentManager.setFragmentResult("requestKey", bundle)

        parentFragmentManager.popBackStack()
        return super.onOptionsItemSelected(item)
    }

    private fun applyToPayment() {
        // Publishes the current items to the activity-wide list that setTaxesFeesList reads when
        // opened from the payment screen.
        MainActivity.temporaryTaxesFeesItems = adapter.items
        fragmentManager?.popBackStack()
    }

    private fun saveToDatabase() {
        if (!::adapter.isInitialized) return
        // The snapshot is taken on the calling thread, so later adapter changes cannot alter the
        // list while it is being written.
        val itemsToSave = adapter.items.toList()
        doAsync {
            // Locking on the shared DAO keeps two overlapping saves from interleaving their
            // deleteAll and insert calls.
            synchronized(taxesFeesItemDao) {
            // The table is cleared and refilled in list order, so the stored order follows the
            // current drag order.
            taxesFeesItemDao.deleteAll()
            for ((index,taxesfeesItem) in itemsToSave.withIndex()) {
                // Only name, type and amount are carried into the new row.
                val dbTaxes = TaxesFeesItem(
                    taxesfeesItem.name,
                    taxesfeesItem.type,
                    taxesfeesItem.amount
                )
                taxesFeesItemDao.insert(dbTaxes)

                val eventProperties = JSONObject()
                eventProperties.put("type", taxesfeesItem.type)
                eventProperties.put(
                    "percentage",
                    tipPercent
                )
                eventProperties.put(
                    "value",
                    taxesfeesItem.amount
                )
                // A "Tax Created" event is logged for every item on every save, including items
                // that were already stored.
                Amplitude.getInstance().logEvent("Tax Created", eventProperties)
            }
            }

            onComplete {
                uiThread {

                }
            }
        }
    }

    override fun onItemUpdate() {
        // Adapter edits persist immediately through the same delete-and-reinsert path.
        saveToDatabase()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Relabels the shared nav_action menu item as Save while this fragment is shown.
        menuItem = menu.findItem(R.id.nav_action)
        menuItem.title = getString(R.string.save)
        super.onPrepareOptionsMenu(menu)
    }
}
