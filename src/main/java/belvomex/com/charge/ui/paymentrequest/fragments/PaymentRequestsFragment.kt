/*
 * Shows the user's invoices as payment requests in a list with pull-to-refresh, driven by the view
 * model's LiveData view state. onCreateView sets the title, enables the options menu and binds the
 * view model to the inflated layout. onViewCreated wires the create button and refresh gesture,
 * then observes viewState, which handleViewState routes to an error dialog or to the list. Fetched
 * invoices are sorted newest-first by their natural order and shown through an adapter whose item
 * click opens SendPaymentRequestFragment. Both the success and error branches stop the refresh
 * spinner.
 */
package belvomex.com.charge.ui.paymentrequest.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.PaymentsRequestsAdapter
import belvomex.com.charge.databinding.FragmentPaymentRequestsBinding
import belvomex.com.charge.domain.models.Invoice
import belvomex.com.charge.ui.paymentrequest.viewmodels.ErrorOnFetchInvoices
import belvomex.com.charge.ui.paymentrequest.viewmodels.PaymentRequestViewModel
import belvomex.com.charge.ui.paymentrequest.viewmodels.PaymentRequestViewState
import belvomex.com.charge.ui.paymentrequest.viewmodels.SuccessfullyFetchedInvoices
import belvomex.com.charge.ui.utils.InformationDialog
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment
import java.util.Collections

@AndroidEntryPoint
class PaymentRequestsFragment : Hilt_PaymentRequestsFragment() {

    private lateinit var binding: FragmentPaymentRequestsBinding
    /**
     * Kept on the fragment instance rather than the view, so it stays true when the same instance
     * builds its view again.
     */
    var fragmentAlreadyLoaded = false

    private val viewModel: PaymentRequestViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title = getString(R.string.payment_requests)
        actionBarTitle(title)
        // Needed for the menu callbacks below to be called for this fragment.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_payment_requests,
            container,
            false
        )
        // Ties bound LiveData to the view's lifecycle, so the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createPaymentRequestButton.setOnClickListener { showCreateRequestFragment() }
        // A pull only triggers a fetch, and the spinner is cleared later by the view-state
        // handlers.
        binding.swiperefresh.setOnRefreshListener { viewModel.getInvoices() }

        bindObservables()
        // invoices are only fetched again when the view is recreated after the first load
        if(fragmentAlreadyLoaded) {
            viewModel.getInvoices()
        }
        fragmentAlreadyLoaded = true
    }

    private fun bindObservables() {
        // The observer is removed when the view is destroyed, so adding it on each onViewCreated
        // does not stack observers.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
    }

    internal fun handleViewState(paymentRequestViewState: PaymentRequestViewState?) {
        // A null state is ignored, leaving the screen as it was.
        paymentRequestViewState?.let {
            when (it) {
                is SuccessfullyFetchedInvoices -> handleFetchedInvoices(it.invoices)
                is ErrorOnFetchInvoices -> handleErrorOnFetchingInvoices(it.error)
            }
        }
    }

    private fun handleErrorOnFetchingInvoices(error: Throwable?) {
        val title = getString(R.string.error)
        val message = getString(R.string.generic_error)

        InformationDialog.newInstance(title, message).show(
            parentFragmentManager,
            InformationDialog::class.qualifiedName
        )
        // On error, the empty-state view replaces the list, whatever was shown before.
        binding.noInvoiceView.visibility = View.VISIBLE
        binding.recyclerPaymentRequest.visibility = View.GONE
        binding.swiperefresh.isRefreshing = false
    }

    private fun handleFetchedInvoices(invoices: List<Invoice>?) {
        // A null list changes nothing, not even the refresh spinner, because
        // handleSuccessInvoicesFetched is skipped.
        invoices?.let {

            val hasInvoices = invoices.isNotEmpty()

            binding.recyclerPaymentRequest.visibility = if (hasInvoices) View.VISIBLE else View.GONE
            binding.noInvoiceView.visibility = if (hasInvoices) View.GONE else View.VISIBLE

            handleSuccessInvoicesFetched(invoices)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

    }

    /**
     * Handle which menu item is clicked.
     *
     * @param item selected item
     * @return result of the default handling
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    private fun showCreateRequestFragment() {
        (activity as MainActivity).replaceFragment(true, CreateRequestFragment())
    }

    private fun handleSuccessInvoicesFetched(invoices: List<Invoice>) {
        // Sorts in place with the reverse of Invoice's natural order, so the list held by the view
        // state is reordered too.
        Collections.sort(invoices, Collections.reverseOrder())

        val adapter =
            PaymentsRequestsAdapter(invoices) {
                val fragment = SendPaymentRequestFragment()
                val bundle = Bundle()
                // The clicked invoice's uuid is passed under the key "UUID".
                bundle.putString("UUID", it.uuid)
                fragment.arguments = bundle

                replaceFragment(true, fragment)
            }

        binding.recyclerPaymentRequest.adapter = adapter

        // Posting clears the spinner on a later pass of the main thread's queue rather than at
        // once.
        binding.swiperefresh.post {
            binding.swiperefresh.isRefreshing = false
        }

    }
}
