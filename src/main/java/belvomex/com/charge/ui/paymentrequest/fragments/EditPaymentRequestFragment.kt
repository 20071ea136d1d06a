/*
 * Shows one invoice passed in the fragment arguments and lets the user share its public link or
 * delete it. The invoice is read once in initViews and held in a field that the share menu action
 * and the delete button both use, so each does nothing while it is null. Deleting goes through
 * StripeManager.deleteInvoice with a success and an error callback. The loading overlay is turned
 * on before that request and off in both callbacks. On success the fragment pops itself off the
 * back stack.
 */
package belvomex.com.charge.ui.paymentrequest.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentEditPaymentRequestBinding
import belvomex.com.charge.domain.models.Invoice
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertDoubleAmountToString
import belvomex.com.charge.utils.getCurrencyWithCode

class EditPaymentRequestFragment : Fragment() {

    private var invoice: Invoice? = null
    private var isFrag = true
    /**
     * Assigned in onPrepareOptionsMenu; being lateinit, reading it before the menu is prepared
     * throws.
     */
    private lateinit var menuItem: MenuItem

    private lateinit var binding: FragmentEditPaymentRequestBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getString(R.string.payment_requests).run {
        actionBarTitle(this)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_payment_request,
            container,
            false
        )
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        isFrag = true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.nav_action)
        menuItem.title = getString(R.string.copy_link)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Any selected item triggers the share, not just nav_action, as long as the invoice has a
     * uuid; the link matches the one shown in initViews.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        invoice?.uuid?.let { uuid ->
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "${API_URL_CHARGE}invoice/$uuid")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        // The safe cast yields null when the key is missing or holds another type, leaving the
        // layout defaults and disabling share and delete.
        invoice = arguments?.get(
            "INVOICE"
        ) as? Invoice
        // For amount 1250.0 the view gets the currency prefix followed by the formatted 12.5.
        invoice?.let {
            // A missing amount is shown as 0.0; the amount comes in minor units, as in the list.
            binding.amountEditPaymentEditText.text =
                "${requireContext().getCurrencyWithCode(it.currency ?: "")}${
                    convertDoubleAmountToString((it.amount ?: 0.0) / 100)
                }"
            binding.currencyEditPaymentEditText.text = it.currency
            binding.linkEditPaymentTextView.text = "${API_URL_CHARGE}invoice/${it.uuid}"
            binding.statusEditPaymentTextView.text = it.status
            // Only an empty string gets the placeholder; a null description is set as null text.
            binding.descriptionEditPaymentTextView.text =
                if (it.description?.isEmpty() == true) getString(R.string.no_description) else it.description
        }
    }

    private fun initListeners() {
        binding.deleteEditRequestbutton.setOnClickListener {
            deleteInvoice()
        }
    }

    private fun deleteInvoice() {
        invoice?.let {
            // Without a uuid no request is sent and no loading overlay appears.
            it.uuid?.let { uuid ->
                startLoading()
                StripeManager.getInstance().deleteInvoice(
                    uuid,
                    { _ ->
                        stopLoading()
                        // The callback may arrive after the fragment is detached, when
                        // parentFragmentManager would throw.
                        if (isAdded) parentFragmentManager.popBackStack()
                    }, {
                        stopLoading()
                        // The context is null once detached, so the toast is skipped then.
                        context?.let { ctx ->
                            Toast.makeText(ctx, R.string.error, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
    }

    private fun stopLoading() {
        binding.lottieLoadingEditPayment.visibility = View.GONE
        binding.viewBackgroundEditRequest.visibility = View.GONE
    }

    /**
     * stopLoading hides both of these views again, so each startLoading needs a matching
     * stopLoading.
     */
    private fun startLoading() {
        binding.viewBackgroundEditRequest.visibility = View.VISIBLE
        binding.lottieLoadingEditPayment.visibility = View.VISIBLE
    }
}
