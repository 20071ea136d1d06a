/*
 * Collects a plan name, an amount and a billing interval, then submits them through
 * `StripeManager.addPlan` when the app bar action is tapped. On callback, the screen swaps to
 * `PlansFragment`. `onResume` fills the interval spinner with four labels, preselects the third
 * and opens the keyboard. `onPause` closes the keyboard with the `InputMethodManager` that
 * `onResume` stored. `frequencyFromSelectedIndex` turns a spinner position into the interval word
 * sent with the plan. `addDialog` runs the same checks and request from a dialog with its own
 * fields.
 */
package belvomex.com.charge.fragments.subscriptions

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentPlansAddBinding
import belvomex.com.charge.ui.subscriptions.fragments.PlansFragment
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertStringAmountToLong

class PlansAddFragment : Fragment() {
    private lateinit var binding: FragmentPlansAddBinding
    /**
     * This is assigned in `onResume` and used in `onPause`, so it relies on `onResume` having run
     * first; otherwise the `lateinit` access throws.
     */
    private lateinit var imm: InputMethodManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call, `onPrepareOptionsMenu` and `onOptionsItemSelected` are not invoked
        // for this fragment.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plans_add, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is MainActivity) {
            activity.setHamburgerToggleEnabled(false)
        }
        actionBarTitle(this, "Add Plan")

        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // `SHOW_IMPLICIT` only requests the keyboard for the product name field; the system may
        // decline.
        imm.showSoftInput(binding.editProductName, InputMethodManager.SHOW_IMPLICIT)

        // The order of these labels must match the positions in `frequencyFromSelectedIndex`: 0
        // Daily, 1 Weekly, 2 Monthly, 3 Yearly.
        val items = arrayOf(getString(R.string.Daily),
                getString(R.string.Weekly), getString(R.string.Monthly), getString(R.string.Yearly))
        val adapter: ArrayAdapter<String> = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                items)
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerFrequency.adapter = adapter
        // The adapter is rebuilt on every resume, so returning to this screen resets the choice to
        // Monthly, which submits as "month".
        binding.spinnerFrequency.setSelection(2)
    }

    /**
     * Any position other than 0 to 2 gives "year", including 3 and a missing selection of -1. For
     * example, 1 gives "week" and 3 gives "year".
     */
    private fun frequencyFromSelectedIndex(selectedItemPosition: Int): String {
        when (selectedItemPosition) {
            0 -> return "day"
            1 -> return "week"
            2 -> return "month"
            else -> return "year"
        }
    }

    private fun addDialog() {
        val items = arrayOf(getString(R.string.Daily),
                getString(R.string.Weekly), getString(R.string.Monthly), getString(R.string.Yearly))
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Since back and outside taps cannot close the dialog, only the two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_plan)
        // The transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val adapter: ArrayAdapter<String> = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                items)
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item)
        dialog.findViewById<Spinner>(R.id.spinnerFrequency).adapter = adapter
        dialog.findViewById<Spinner>(R.id.spinnerFrequency).setSelection(2)

        dialog.findViewById<Button>(R.id.btnDialogDone).setOnClickListener {
            // Only the length is checked, so any non-empty text, even a space, passes to
            // `convertStringAmountToLong`.
            val amountLength = dialog.findViewById<EditText>(R.id.amountEditText).text.toString().length
            if (amountLength == 0) {
                Toast.makeText(requireActivity(), "Enter an amount and try again", Toast.LENGTH_LONG).show()
            } else {
                val planName = dialog.findViewById<EditText>(R.id.planNameEditText).text.toString()
                if (planName.length == 0) {
                    Toast.makeText(requireActivity(), "Enter a Plan name and try again", Toast.LENGTH_LONG).show()
                } else {
                    // The name and amount are read again from the fields. The trailing lambda is
                    // the callback `StripeManager` receives, and it swaps to `PlansFragment`.
                    StripeManager.getInstance().addPlan(dialog.findViewById<EditText>(R.id.planNameEditText).text.toString(),
                            PrefsModels.currencyCode, convertStringAmountToLong(dialog.findViewById<EditText>(R.id.amountEditText).text.toString()), frequencyFromSelectedIndex(dialog.findViewById<Spinner>(R.id.spinnerFrequency).selectedItemPosition)
                    ) {
                        (activity as MainActivity).replaceFragment(true, PlansFragment())
                    }
                    // The dialog closes as soon as the request is issued, without waiting for the
                    // callback.
                    dialog.dismiss()
                }
            }
        }
        dialog.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onPause() {
        super.onPause()
        // `view` is null after the view is destroyed, and then a null token is passed.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This runs for the submit action only, with the same emptiness checks the dialog applies.
        if (item.itemId == R.id.nav_action) when {
            // Amount is checked before name, so when both are empty only the amount message
            // appears.
            binding.editAmount.text.isEmpty() ->
                Toast.makeText(requireActivity(), "Enter an amount and try again", Toast.LENGTH_LONG).show()
            binding.editProductName.text.isEmpty() ->
                Toast.makeText(requireActivity(), "Enter a Plan name and try again", Toast.LENGTH_LONG).show()
            else -> StripeManager.getInstance().addPlan(binding.editProductName.text.toString(),
                PrefsModels.currencyCode, convertStringAmountToLong(binding.editAmount.text.toString()), frequencyFromSelectedIndex(binding.spinnerFrequency.selectedItemPosition)) {
                (activity as MainActivity).replaceFragment(true, PlansFragment())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The action's title is replaced by the platform's localized "OK" text.
        menu.findItem(R.id.nav_action).let { menuItem ->
            SpannableString(getString(android.R.string.ok)).let {
                // The span covers the whole text, from 0 to its length, so the entire label is
                // drawn black.
                it.setSpan(ForegroundColorSpan(Color.BLACK), 0, it.length, 0)
                menuItem.title = it
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

}
