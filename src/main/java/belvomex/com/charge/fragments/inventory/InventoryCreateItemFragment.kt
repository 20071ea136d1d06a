/*
 * Lets the user enter an inventory item's name and amount, reformatting the amount as money while
 * it is typed, and saves the item when a menu item is chosen. onCreateView inflates the data-bound
 * layout that the other methods read through binding, so it must run first. onPrepareOptionsMenu
 * colors the nav_action title and attaches the amount watcher. onOptionsItemSelected inserts the
 * item on a background thread, sends the same values to Amplitude and PostHog, then returns to the
 * previous fragment on the UI thread.
 */
package belvomex.com.charge.fragments.inventory

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.entities.InventoryItem
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.databinding.FragmentInventoryCreateItemBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.fromCurrencyFormatToDouble
import belvomex.com.charge.utils.removeNonAlphanumericCharactersToLong
import belvomex.com.charge.utils.toMoneyFormat
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class InventoryCreateItemFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInventoryCreateItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without this the fragment receives no onPrepareOptionsMenu or onOptionsItemSelected
        // calls, so nothing would be saved.
        setHasOptionsMenu(true)
        val title = getString(R.string.create_item)
        actionBarTitle(title)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inventory_create_item,
            container,
            false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        // The title set in onCreateView is replaced by this fixed text on every resume.
        actionBarTitle("Create Inventory")
    }

    private fun initListeners() {
        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Detach while reformatting so setText does not re-trigger this watcher
                val watcher = this
                binding.editAmount.removeTextChangedListener(watcher)
                // The current text is parsed back to a number and rewritten in money format, so
                // each keystroke normalizes the whole field.
                val value = s.toString().fromCurrencyFormatToDouble()
                binding.editAmount.setText(value.toMoneyFormat())
                binding.editAmount.addTextChangedListener(watcher)
                // setText moves the cursor, so it is put back at the end to let typing continue
                // after the formatted value.
                binding.editAmount.setSelection(binding.editAmount.text.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        doAsync {
            // Runs inside doAsync because the database insert must stay off the main thread.
            context.getDatabase().inventoryItemDao().insert(
                InventoryItem(
                    binding.editName.text.toString(),
                    binding.editAmount.text.toString().removeNonAlphanumericCharactersToLong()
                )
            )

            // The fields are read again here, so analytics gets the same name and converted amount
            // that were stored.
            val obj = JSONObject()
            obj.put("itemName", binding.editName.text.toString())
            obj.put("amount", binding.editAmount.text.toString().removeNonAlphanumericCharactersToLong())
            Amplitude.getInstance().logEvent("Save Product Button Pressed", obj)
            PostHog.capture(
                "Save Product Button Pressed",
                properties = mapOf(
                    Pair("itemName", binding.editName.text.toString()),
                    Pair("amount", binding.editAmount.text.toString().removeNonAlphanumericCharactersToLong())
                )
            )

            // Navigation touches views and must wait for the insert, so it runs back on the UI
            // thread.
            uiThread {
                (activity as? MainActivity)?.backToPreviousFragment()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.nav_action)
        if (item != null) {
            val s = SpannableString(getString(android.R.string.ok))
            val color = ContextCompat.getColor(requireActivity(), android.R.color.black)
            item.title = s.apply {
                // The span covers index 0 through the full length, coloring the whole title black.
                setSpan(ForegroundColorSpan(color), 0, length, 0)
            }
        }
        initListeners()
        super.onPrepareOptionsMenu(menu)
    }
}
