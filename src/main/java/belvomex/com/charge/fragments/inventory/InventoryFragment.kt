/*
 * Shows the stored inventory items, lets the user pick them, keeps a running total, and passes
 * that total and the picked names on to the payment screen. onCreateView inflates the binding and
 * logs a view event, and onViewCreated sets up the create-item link. Each onResume reloads the
 * items off the main thread and then builds a fresh adapter, its change listener and two swipe
 * helpers. The listener keeps itemsString and the amount text in step with the adapter, and
 * onOptionsItemSelected reads both to build the next screen's arguments.
 */
package belvomex.com.charge.fragments.inventory

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.SparseLongArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.InventoryAdapter
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.databinding.FragmentInventoryBinding
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.paymentMethods.PaymentMethodsFragment
import belvomex.com.charge.utils.SwipeToDeleteCallback
import belvomex.com.charge.utils.SwipeToEditCallback
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertLongAmountToString
import java.util.Currency
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

@AndroidEntryPoint
class InventoryFragment : Hilt_InventoryFragment() {

    lateinit var binding: FragmentInventoryBinding
    /**
     * Comma-separated names of the picked items. The adapter's change listener rebuilds it, and it
     * is cleared whenever a new adapter is built.
     */
    var itemsString: String = ""
    /**
     * The swipe helpers are kept so the next onResume can detach them before attaching new ones.
     * Without this, each resume would stack another pair of swipe handlers on the same list.
     */
    private var deleteTouchHelper: ItemTouchHelper? = null
    private var editTouchHelper: ItemTouchHelper? = null

    @Inject
    lateinit var analyticService: IAnalyticService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        actionBarTitle(this, getString(R.string.Inventory))
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        analyticService.logEvent("did_inventory")

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_inventory, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds "0" until the adapter listener reports a total.
        binding.textAmount.text = "0"
        val mContent: String = getString(R.string.create_item)
        val mSpanny = SpannableString(mContent)
        // Underlines the whole label, from index 0 to its length.
        mSpanny.setSpan(UnderlineSpan(), 0, mSpanny.length, 0)
        binding.btnCreateItem.text = mSpanny

        binding.btnCreateItem.setOnClickListener {
            Amplitude.getInstance().logEvent("Create Item Button Pressed")
            PostHog.capture("Create Item Button Pressed")
            (activity as MainActivity).replaceFragment(true, InventoryCreateItemFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle(this, "Inventory")

        val currency =
            Currency.getInstance(PrefsModels.currencyCode)
        binding.textCurrency.text = currency.symbol

        // Load the items off the main thread, then wire up the list on completion
        doAsync {
            // The query runs on the background thread so the main thread is not blocked by the
            // database.
            val inventoryItems = context.getDatabase().inventoryItemDao().getAll()

            // If the fragment has lost its context by the time the query returns, no adapter or
            // swipe helpers are set up.
            context?.also { ctx ->
                onComplete {
                    // Copies the query result into a new list for the adapter. The new adapter
                    // starts with nothing picked, so the total and the picked names start over too.
                    val inventoryAdapter = InventoryAdapter(ArrayList(inventoryItems))
                    itemsString = ""
                    binding.textAmount.text = "0"
                    binding.recyclerInventory.adapter = inventoryAdapter

                    inventoryAdapter.setOnDataChangeListener(object : InventoryAdapter.OnDataChangeListener {
                                override fun onDataChanged(quantities: SparseLongArray, names : HashMap<Int, String>) {
                                    // Both results are rebuilt from scratch on every change, so
                                    // nothing carries over between calls.
                                    itemsString = ""
                                    var total : Long = 0
                                    // The total is the sum of every value in the sparse array. For
                                    // example, keys 3→250 and 7→100 give 350, which
                                    // convertLongAmountToString then formats.
                                    for (i in 0 until (quantities.size())) {
                                        val v = quantities.valueAt(i)
                                        total += v
                                    }

                                    var index = 0
                                    // The names are joined in the map's iteration order, which is
                                    // not necessarily the order they were picked. For example,
                                    // entries "Tea" and "Cake" give "Tea, Cake".
                                    for(entry : MutableMap.MutableEntry<Int, String> in names.entries){
                                        index += 1

                                        itemsString += entry.value

                                        // index equals the size only at the last entry, so no
                                        // separator trails the final name.
                                        if(names.size != index){
                                            itemsString += ", "
                                        }
                                    }

                                    binding.textAmount.text = total.convertLongAmountToString()
                                }
                            })

                    val swipeHandlerDelete = object :
                        SwipeToDeleteCallback(ctx) {
                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            // The adapter is read from the RecyclerView at swipe time, so the
                            // swipe always acts on whichever adapter is currently attached.
                            val adapter = binding.recyclerInventory.adapter as InventoryAdapter
                            adapter.removeAt(viewHolder.adapterPosition)
                        }
                    }

                    val swipeHandlerEdit = object : SwipeToEditCallback(ctx) {
                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            val adapter = binding.recyclerInventory.adapter as InventoryAdapter
                            adapter.editAt(viewHolder.adapterPosition)
                            // Redraws every row after the edit instead of only the swiped one.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    val itemTouchHelperDelete = ItemTouchHelper(swipeHandlerDelete)
                    val itemTouchHelperEdit = ItemTouchHelper(swipeHandlerEdit)
                    // Detaches any helpers from a previous resume before the new pair is stored
                    // and attached.
                    deleteTouchHelper?.attachToRecyclerView(null)
                    editTouchHelper?.attachToRecyclerView(null)
                    deleteTouchHelper = itemTouchHelperDelete
                    editTouchHelper = itemTouchHelperEdit
                    itemTouchHelperDelete.attachToRecyclerView(binding.recyclerInventory)
                    itemTouchHelperEdit.attachToRecyclerView(binding.recyclerInventory)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val paymentMethodsFragment = PaymentMethodsFragment()
        val bundle = Bundle()
        // The amount is passed as the formatted text on screen, not as the raw Long total.
        bundle.putString("AMOUNT", binding.textAmount.text.toString())
        bundle.putString("ITEMS", itemsString)
        paymentMethodsFragment.arguments = bundle
        Amplitude.getInstance().logEvent("Next Button Pressed From Select Product")
        PostHog.capture("Next Button Pressed From Select Product")
        (activity as MainActivity).replaceFragment(true, paymentMethodsFragment)

        // Any selected menu item leads to the payment screen, because the item id is not checked.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // here you find the MenuItem by id and change the color

        val navItem = menu.findItem(R.id.nav_action)
        // findItem returns null when the menu has no such item, and the title is then left
        // unchanged.
        if(navItem != null){
            val navText = getString(R.string.Next)
             val mSpanny = SpannableString(navText)
            val color = ContextCompat.getColor(requireActivity(), android.R.color.black)
            // Colours the whole "Next" title black.
            mSpanny.setSpan(ForegroundColorSpan(color), 0, mSpanny.length, 0)
            navItem.title = mSpanny
        }
        super.onPrepareOptionsMenu(menu)
    }
}
