/*
 * Lists charges in a swipe-to-refresh list, newest first, and lets the user refund, capture or
 * release one after a confirmation dialog. The view model's getAllCharges LiveData is the only
 * thing that feeds the adapter. Each resume and each swipe fetches charges through StripeManager
 * and hands them to insertCharges, so the list changes only if the observed data does. Refund
 * refetches after success, while capture and release edit the Charge in place and pass it to
 * updateCharges. The binding is created in onCreateView and used by every later method, so none of
 * them may run before it.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.ChargesViewModel
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.PreviousTransactionsAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.databinding.FragmentPreviousTransactionsBinding
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment
import javax.inject.Inject
import org.jetbrains.anko.alert

@AndroidEntryPoint
class PreviousTransactionsFragment : Hilt_PreviousTransactionsFragment() {

    companion object {
        const val RELEASE = "release"
        const val CAPTURE = "capture"

        /**
         * The option indices run from 0 to 3, one per action.
         */
        const val OPTION_REFUND = 0
        const val OPTION_SEND_RECEIPT = 1
        const val OPTION_CAPTURE = 2
        const val OPTION_RELEASE = 3
    }

    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation but is
     * not shared with the activity.
     */
    val chargesViewModel: ChargesViewModel by viewModels()

    @Inject
    lateinit var analyticService: IAnalyticService

    lateinit var options: Array<CharSequence>

    /**
     * The lazy adapter is one instance for the fragment's life, and it is reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter by lazy { PreviousTransactionsAdapter() }

    /**
     * Any access before onCreateView assigns it throws UninitializedPropertyAccessException, and
     * that includes the callbacks in getCharges.
     */
    private lateinit var binding: FragmentPreviousTransactionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBarTitle(getString(R.string.Transactions))
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_previous_transactions,
            container,
            false
        )
        // This runs on each view creation, so returning from the back stack logs the event again.
        analyticService.logEvent("did_previous_transaction_page")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerPreviousTransactions.adapter = adapter

        // Newest charges first
        val chargesObserver = Observer<List<Charge>> {
            // Sorting by created descending turns times 100, 300, 200 into 300, 200, 100, and the
            // result is copied into a new ArrayList for setData.
            adapter.setData(ArrayList(it.sortedByDescending { it.created }))
        }

        // The observer is set up once per view and tied to the view's lifecycle.
        chargesViewModel.getAllCharges().observe(viewLifecycleOwner, chargesObserver)
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.let {
            // The safe cast skips hosts that are not MainActivity.
            it.setHamburgerToggleEnabled(false)
        }

        actionBarTitle("Transactions")

        // Each resume installs a fresh listener, which replaces whatever was set before.
        adapter.setOnItemClickListener(object : PreviousTransactionsAdapter.OnItemClickListener {
            override fun onItemClick(charge: Charge) {
                val fragment = PreviousTransactionDetailFragment()
                val bundle = Bundle()
                // The detail fragment receives the charge serialized under the key "charge".
                bundle.putSerializable("charge", charge)
                fragment.arguments = bundle
                Amplitude.getInstance().logEvent("Item Transaction Button Pressed")
                PostHog.capture("Item Transaction Button Pressed")
                replaceFragment(true, fragment)
            }
        })

        // The fetch runs on every resume.
        getCharges()
        // A pull-to-refresh runs the same fetch as a resume.
        binding.swipeRefresh.setOnRefreshListener {
            getCharges()
        }
    }

    fun getCharges() {
        // Posting the change queues it on the view's UI thread, and both the success and failure
        // callbacks clear the spinner the same way.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing = true
        }
        StripeManager.instance.charges({
            // A successful fetch only stores the charges, and the list then updates through the
            // observer in onViewCreated.
            chargesViewModel.insertCharges(it)
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = false
            }
        }, {
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * The amount goes to refundCharge unchanged. A true result shows Refunded and refetches, while
     * a false result or the error callback shows ErrorRefund.
     */
    fun refund(charge: Charge, amount: Int) {
        Amplitude.getInstance().logEvent("transactions_show_refund")
        PostHog.capture("Transactions Show Refund")
        context?.alert(
            getString(R.string.are_you_sure),
            getString(R.string.Refund)
        ) {
            positiveButton(getString(R.string.yes_refund)) { _ ->
                StripeManager.instance.refundCharge(
                    charge.chargeId, amount, {
                        if (it) {
                            // context is null once the fragment is detached, so a late callback
                            // skips its toast.
                            context?.let {
                                Toast.makeText(it, getString(R.string.Refunded), Toast.LENGTH_SHORT).show()
                            }
                            getCharges()
                        } else {
                            context?.let {
                                Toast.makeText(it, getString(R.string.ErrorRefund), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }, {
                        context?.let {
                            Toast.makeText(it, getString(R.string.ErrorRefund), Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
            }
            negativeButton(getString(R.string.no_cancel)) {
            }
        }?.show()
    }

    /**
     * A null paymentIntent becomes an empty string, and the charge's full amount is sent. On
     * success the charge is marked captured locally and saved through updateCharges, with no
     * refetch.
     */
    fun capture(charge: Charge, captureAction: String) {
        context?.alert(getString(R.string.are_you_sure), getString(R.string.capture)) {
            positiveButton(getString(R.string.capture)) { _ ->
                StripeManager.instance.capturePayment(charge.paymentIntent ?: "", charge.amount, captureAction, {
                    if (it) {
                        Amplitude.getInstance().logEvent("Preauthorize Captured")
                        PostHog.capture("Preauthorize Captured")
                        charge.captured = true
                        context?.let {
                            Toast.makeText(
                                it,
                                getString(R.string.payment_captured),
                                Toast.LENGTH_SHORT
                            ).show()
                        };
                        // This write to the view model is what refreshes the row, because capture
                        // never calls getCharges.
                        chargesViewModel.updateCharges(charge)
                    } else {
                        context?.let { Toast.makeText(it, getString(R.string.cannot_capture), Toast.LENGTH_SHORT).show() }
                    }
                }, {
                    context?.let { Toast.makeText(it, getString(R.string.cannot_capture), Toast.LENGTH_SHORT).show() }
                })
            }
            negativeButton(getString(R.string.no_cancel)) {

            }
        }?.show()
    }

    /**
     * Release also calls capturePayment, and only captureAction sets it apart. On success the
     * charge is marked not captured and refunded before it is saved.
     */
    fun release(charge: Charge, captureAction: String) {
        context?.alert(getString(R.string.are_you_sure), getString(R.string.release)) {
            positiveButton(getString(R.string.release)) { _ ->
                StripeManager.instance.capturePayment(charge.paymentIntent ?: "", charge.amount, captureAction, {
                    if (it) {
                        Amplitude.getInstance().logEvent("Preauthorize Released")
                        PostHog.capture("Preauthorize Released")
                        charge.captured = false
                        charge.refunded = true
                        context?.let {
                            Toast.makeText(
                                it,
                                getString(R.string.payment_released),
                                Toast.LENGTH_SHORT
                            ).show()
                        };
                        chargesViewModel.updateCharges(charge)
                    } else {
                        context?.let { Toast.makeText(it, getString(R.string.cannot_release), Toast.LENGTH_SHORT).show() }
                    }
                }, {
                    // Both the false result and the error callback show the same cannot_release
                    // message.
                    context?.let { Toast.makeText(it, getString(R.string.cannot_release), Toast.LENGTH_SHORT).show() }
                })
            }
            negativeButton(getString(R.string.no_cancel)) {

            }
        }?.show()
    }
}
