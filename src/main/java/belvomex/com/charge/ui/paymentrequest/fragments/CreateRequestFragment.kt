/*
 * Collects an amount and description, offers a currency spinner built from StripeManager's cached
 * currencies, and confirms the input in a dialog before creating an invoice. The menu action
 * checks the amount and opens the dialog. Pressing Done in the dialog calls createInvoice, which
 * sends the dialog's field values to StripeManager while a loading overlay is shown. On success
 * the returned uuid is handed to SendPaymentRequestFragment through MainActivity.replaceFragment.
 * The ChargeViewModel is shared with the activity and supplies the currency code and the selected
 * currency's country code.
 */
package belvomex.com.charge.ui.paymentrequest.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.RoundedTransformation
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentCreateRequestBinding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertStringAmountToLong

class CreateRequestFragment() : Fragment() {
    private lateinit var binding: FragmentCreateRequestBinding
    private lateinit var menuItem: MenuItem
    /**
     * Assigned in onResume, so onOptionsItemSelected depends on onResume having run before the
     * menu item is tapped.
     */
    private lateinit var imm: InputMethodManager
    private var isFrag: Boolean = true
    /**
     * Scoped to the hosting activity, so every fragment of that activity gets this same instance.
     */
    private val viewModel: ChargeViewModel by activityViewModels()
    /**
     * createInvoice reads the amount and description from this dialog after it is dismissed, so it
     * must still hold the instance built by addDialog.
     */
    var dialog: Dialog? = null
    //=========================================== LIFECYCLE ================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity = activity as MainActivity
        actionBarTitle(mainActivity, "Create Invoice")
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_request, container, false)
        binding.viewModel= viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        isFrag = true
    }

    private fun addDialog(){

        // Each call builds a new Dialog and replaces the stored reference.
        dialog = Dialog(requireContext())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so it closes only through Done or Cancel.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_create_invoice)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val currencyTextView = dialog?.findViewById<TextView>(R.id.currencyTextView)
        currencyTextView?.text = PrefsModels.currencyCode
        // The dialog's fields are seeded from the form, but createInvoice reads the dialog's
        // fields, so any edits made in the dialog are what get sent.
        dialog?.findViewById<EditText>(R.id.amountEditText)?.setText(binding.amountEditText.text)
        dialog?.findViewById<EditText>(R.id.descriptionEditText)?.setText(binding.textDescription.text)
        val baseUrl = API_URL_CHARGE
        val url = baseUrl + "flags/png/" +  viewModel.currencyResponseSelected?.countryCode + ".png"
        val transformation: RequestCreator = Picasso.get().load(url)
            .transform(RoundedTransformation(16))

        val flagImage = dialog?.findViewById<ImageView>(R.id.countryFlagImageView)
        transformation.into(flagImage)
        dialog?.findViewById<Button>(R.id.btnDialogDone)?.setOnClickListener {
            dialog?.dismiss()
            // The dialog is dismissed first, and its views are still read through the kept
            // reference.
            createInvoice()
        }
        dialog?.findViewById<Button>(R.id.btnDialogCancel)?.setOnClickListener {
            dialog?.dismiss()

        }
        dialog?.show()

    }


    //=========================================== HELPER ================================================
    private fun initAdapter() {
        // Without the cached "Currencies" key the spinner gets no adapter and the currency label
        // is left unset.
        if(Hawk.contains("Currencies")) {
            val arrCurrenciesString = mutableListOf<String>()
            // The adapter's positions line up with the indexes of this currency list, which
            // onItemSelected relies on.
            val arrCurrenciesResponse = StripeManager.getInstance().currencies
            for (i in arrCurrenciesResponse) {
                arrCurrenciesString.add(i.code)
            }
            val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, arrCurrenciesString)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerCreateFragment.adapter = adapter
            setSpinText(binding.spinnerCreateFragment,PrefsModels.currencyCode)
            binding.textCurrencyCode.text = PrefsModels.currencyCode
        }
    }

    private fun initListeners(){
        binding.spinnerCreateFragment?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
               // Position indexes the same StripeManager currency list that filled the adapter.
               binding.textCurrencyCode.text = StripeManager.getInstance().currencies.get(position).code
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setSpinText(spin: Spinner, text: String?){
        for (i in 0 until spin.adapter.count) {
            // This is a substring match, and the loop does not stop at the first hit, so the last
            // matching item wins. For codes "usd" and "usdc" with text "usd", index 1 ends up
            // selected. A null text throws here.
            if (spin.adapter.getItem(i).toString().contains(text!!)) {
                spin.setSelection(i)
            }
        }
    }

    //=========================================== NAV ================================================
    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.nav_action)
        menuItem.title =  getString(R.string.Next)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The entered text is converted to a Long, and values below 50 end with a toast instead of
        // the dialog.
        if(binding.amountEditText.text.toString().convertStringAmountToLong() < 50){
            val mes= getString(R.string.amount_needs_to_be_greater_than__50)
            Toast.makeText(requireActivity(),mes, Toast.LENGTH_SHORT).show()
        }else{
            addDialog()
            // Hides the keyboard for both input fields so it does not stay over the dialog.
            imm.hideSoftInputFromWindow(binding.amountEditText.windowToken, 0)
            imm.hideSoftInputFromWindow(binding.textDescription.windowToken, 0)

        }
        // Returns the superclass result whichever branch ran.
        return super.onOptionsItemSelected(item)
    }

    //=========================================== NETWORK ================================================
    private fun createInvoice(){
        startLoading()
        // The currency comes from viewModel.currencyCode, not from the spinner selection.
        StripeManager.getInstance().createInvoice(
            currency = viewModel.currencyCode,
            description = dialog?.findViewById<TextView>(R.id.descriptionEditText)?.text.toString(),
            amount = dialog?.findViewById<EditText>(R.id.amountEditText)?.text.toString().convertStringAmountToLong(),
            callback = { res ->
                // success
                stopLoading()
                val sendPayReq = SendPaymentRequestFragment()
                val b =  Bundle()
                b.putString("UUID",res.uuid)
                sendPayReq.arguments = b
                (activity as? MainActivity)?.replaceFragment(true,sendPayReq)
            },
            errorCallback = {
                    message: String? ->
                // fail
                if(isFrag){
                    // The overlay is only cleared and the toast only shown while isFrag is true.
                    stopLoading()
                    // A null message falls back to the generic error string.
                    if(message == null){
                        context?.let { Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show() }
                    }else{
                        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        )
    }
    private fun stopLoading(){
        // The animation and the dimmed background are always hidden together, matching
        // startLoading.
        binding.lottieLoadingCreateRequest.visibility = View.GONE
        binding.viewBackgroundCreateRequest.visibility = View.GONE
    }
    private fun startLoading(){
        binding.lottieLoadingCreateRequest.visibility = View.VISIBLE
        binding.viewBackgroundCreateRequest.visibility = View.VISIBLE

    }


}
