/*
 * Builds the request link from the "UUID" argument, shares it through a system chooser, and sends
 * the user back to the request list when Done is tapped. It watches the shared
 * PaymentRequestViewModel state; when fetched requests arrive and one matches the uuid, the amount
 * and description are filled in and that request is stored. Only once a matching request is stored
 * does the options item open it for editing.
 */
package belvomex.com.charge.ui.paymentrequest.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.databinding.FragmentSendPaymentRequestBinding
import belvomex.com.charge.domain.models.Invoice
import belvomex.com.charge.ui.paymentrequest.viewmodels.PaymentRequestViewModel
import belvomex.com.charge.ui.paymentrequest.viewmodels.SuccessfullyFetchedInvoices
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertDoubleAmountToString
import belvomex.com.charge.utils.getCurrencyWithCode
import belvomex.com.charge.utils.replaceFragment

/**
 * Shows the link of the payment request whose uuid comes under "UUID", to share with the customer.
 * The request's amount (minor units, as in the list) and description are looked up in the
 * fetched requests.
 */
@AndroidEntryPoint
class SendPaymentRequestFragment : Hilt_SendPaymentRequestFragment() {

    private lateinit var binding: FragmentSendPaymentRequestBinding
    private val viewModel: PaymentRequestViewModel by viewModels()
    /**
     * Null when the argument is missing; the link then ends in the text "null".
     */
    private var uuid: String? = null
    /**
     * Stays null until a fetched list contains the uuid. Until then, selecting the options item
     * does nothing here.
     */
    private var invoice: Invoice? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBarTitle(getString(R.string.payment_requests))
        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_payment_request, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uuid = arguments?.getString("UUID")
        // The base constant is joined directly to "invoice/" and the uuid, with no separator
        // added.
        binding.linkTextView.text = "${API_URL_CHARGE}invoice/$uuid"

        binding.shareButton.setOnClickListener { shareLink() }
        // Done ends the flow on the list of payment requests.
        binding.doneButton.setOnClickListener { showRequests() }

        // Runs on every state change. Any other state, or a list without the uuid, leaves the
        // fields as they were.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state is SuccessfullyFetchedInvoices) {
                state.invoices?.firstOrNull { it.uuid == uuid }?.let { showInvoice(it) }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Relabels the shared nav_action item as Edit for this screen.
        menu.findItem(R.id.nav_action).title = getString(R.string.edit)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The request opens in EditPaymentRequestFragment over the list, so a delete there
        // returns to the list.
        invoice?.let {
            val fragment = EditPaymentRequestFragment()
            val bundle = Bundle()
            bundle.putParcelable("INVOICE", it)
            fragment.arguments = bundle
            showRequests()
            replaceFragment(true, fragment)
        }
        // The super result is returned even when the edit screen was opened.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the back stack and shows the list, as the drawer's Payment Requests item does.
     */
    private fun showRequests() {
        // Pops every back stack entry, so Back from the list cannot return to this screen.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(false, PaymentRequestsFragment())
    }

    private fun showInvoice(invoice: Invoice) {
        this.invoice = invoice
        binding.amountTextView.text =
            "${requireContext().getCurrencyWithCode(invoice.currency ?: "")}${convertDoubleAmountToString((invoice.amount ?: 0.0) / 100)}"
        binding.descriptionTextView.text =
            if (invoice.description.isNullOrEmpty()) getString(R.string.no_description) else invoice.description
    }

    private fun shareLink() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, binding.linkTextView.text.toString())
            type = "text/plain"
        }
        // The chooser has no title and shares whatever link text is currently displayed.
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
