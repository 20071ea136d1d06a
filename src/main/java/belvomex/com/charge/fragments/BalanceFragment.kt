/*
 * Shows the balance screen: a paged, swipe-refreshable list of payouts and three figures, money in
 * transit, estimated future payout and their total. onViewCreated starts the first payouts page
 * and the balance request side by side. The payouts callbacks sum in-transit amounts into
 * inTransit, the balance callback sums pending amounts and sets the currency symbol, and
 * refreshValues writes all three figures from these shared fields. Scrolling to the bottom fetches
 * later pages through updatePayouts while hasMore is true, and swipe-to-refresh clears the list
 * and reloads only the payouts.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.RoundedTransformation
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.BalanceAdapter
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.BalanceResponse
import belvomex.com.charge.data.repositories.network.api.dto.PayoutResponse
import belvomex.com.charge.data.repositories.network.api.dto.StripeResponse
import belvomex.com.charge.databinding.FragmentBalanceBinding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertLongAmountToString
import java.util.Currency
import javax.inject.Inject

/**
 * Hilt fills analyticService before onViewCreated logs through it.
 */
@AndroidEntryPoint
class BalanceFragment : Hilt_BalanceFragment() {

    @Inject
    lateinit var analyticService: IAnalyticService

    private lateinit var binding: FragmentBalanceBinding
    /**
     * Created with the fragment, so the same adapter is reattached each time initViews runs.
     */
    private var adapter: BalanceAdapter = BalanceAdapter()
    /**
     * Gates scroll paging: set from whether the first page had rows, and cleared when a later page
     * comes back empty.
     */
    var hasMore: Boolean = false
    /**
     * Stays empty until the balance callback sets it, and payouts reads that as a sign that the
     * balance has not answered yet.
     */
    var currency: String = ""
    /**
     * Scoped to the activity, so this fragment shares the selected currency response with the
     * activity's other fragments.
     */
    private val viewModel: ChargeViewModel by activityViewModels()

    private var estimatedFuturePayout: Int = 0
    private var inTransit: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        actionBarTitle(getString(R.string.Balance))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticService.logEvent("did_balance_page")

        initViews()
        payouts()
        balance()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Balance")
    }

    private fun initViews() {
        // If no currency response is selected, the concatenation puts "null" in place of the
        // country code.
        Picasso.get().load(API_URL_CHARGE + "flags/png/" + viewModel.currencyResponseSelected?.countryCode + ".png")
            .transform(RoundedTransformation(16)).into(binding.countryFlagImageView)
        binding.recyclerBalanceFragment.adapter = adapter
        // A refresh reloads only payouts, so estimatedFuturePayout keeps its last value.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.clear()
            payouts()
        }
        binding.recyclerBalanceFragment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging is skipped while the spinner shows, so a scroll during a load does not
                // start another request.
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    val recyclerBalanceFragment = binding.recyclerBalanceFragment
                    // Load the next page once the bottom of the last child is reached
                    val view = binding.recyclerBalanceFragment.getChildAt(recyclerBalanceFragment.childCount - 1) ?: return
                    // Example: height 800, scrollY 0 and a last-child bottom of 800 give diff 0
                    // and load a page; a bottom of 820 gives 20 and loads nothing.
                    val diff: Int = view.bottom - (recyclerBalanceFragment.height + recyclerBalanceFragment
                        .scrollY)
                    // Only an exact zero triggers, so a scroll that overshoots or stops short by a
                    // pixel loads nothing.
                    if (diff == 0) {
                        if (hasMore) {
                            updatePayouts()
                        }
                    }
                }
            }
        })
    }

    private fun payouts() {
        // Posted so the spinner flag is set from the view's message queue, which also covers the
        // call made during onViewCreated.
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true }
        StripeManager.getInstance().payouts({ response: StripeResponse<PayoutResponse> ->
            hasMore = response.data.isNotEmpty()
            // Reset first so a swipe reload does not add onto the sum left by earlier pages.
            inTransit = 0
            response.data.forEach {
                if (it.status == "in_transit") {
                    inTransit += it.amount
                }
            }
            // Until the balance has answered, its own refresh shows both figures.
            if (currency.isNotEmpty()) refreshValues()
            // With no rows, only the placeholders are shown; the list keeps its current
            // visibility.
            if (response.data.isEmpty()) {
                binding.noPayoutsBalanceTextView.visibility = View.VISIBLE
                binding.noPayoutImageView.visibility = View.VISIBLE
            } else {
                adapter.setData(response.data)
                binding.noPayoutsBalanceTextView.visibility = View.GONE
                binding.noPayoutImageView.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                binding.payoutsBalanceConstraintLayout.visibility = View.VISIBLE
            }
            binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = false }
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.clearAnimation()
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }) {
            // The toast is shown only while the fragment has a context.
            context?.let {
                Toast.makeText(
                    it,
                    getString(R.string.error),
                    Toast.LENGTH_LONG
                ).show()
            }
            binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = false }
        }
    }

    private fun updatePayouts() {
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true }
        // adapter.getLastId() is passed as the cursor for the next page.
        StripeManager.getInstance().updatePayouts(adapter.getLastId(), { response: StripeResponse<PayoutResponse> ->
            if (response.data.isEmpty()) {
                // Stops scroll paging; the placeholders appear only when the list holds no rows at
                // all.
                hasMore = false
                if (adapter.itemCount == 0) {
                    binding.noPayoutsBalanceTextView.visibility = View.VISIBLE
                    binding.noPayoutImageView.visibility = View.VISIBLE
                }
            } else {
                this.adapter.setData(response.data)
                response.data.forEach {
                    if (it.status == "in_transit") {
                        // Adds across every page loaded through paging until the first page is
                        // reloaded, so the figure grows as more pages arrive.
                        inTransit += it.amount
                    }
                }
                refreshValues()
                binding.noPayoutsBalanceTextView.visibility = View.GONE
                binding.noPayoutImageView.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            }
            binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = false }
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.clearAnimation()
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }) {
            context?.let { Toast.makeText(it, getString(R.string.error), Toast.LENGTH_LONG).show() }
            binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = false }
        }
    }

    private fun balance() {
        StripeManager.getInstance().balance({ response: BalanceResponse ->
            estimatedFuturePayout = 0
            response.pending.forEach {
                estimatedFuturePayout += it.amount
            }
            // Currency.getInstance throws if the stored code is not a valid ISO 4217 code; the
            // symbol follows the default locale.
            currency = Currency.getInstance(PrefsModels.getCurrencyCode()).symbol
            // Always refreshed here, so all three figures appear once the balance has answered,
            // whichever request finished first.
            refreshValues()
        }) {
            context?.let { Toast.makeText(it, getString(R.string.error), Toast.LENGTH_LONG).show() }
        }
    }

    private fun refreshValues(){
        binding.inTransitValueTextView.text  = currency + inTransit.toLong().convertLongAmountToString()
        binding.estimatedFutureValueTextView.text = currency + estimatedFuturePayout.toLong().convertLongAmountToString()
        // Example: pending amounts 1500 and 2500 give 4000; with 1000 in transit the total is
        // 5000, and each figure is formatted by convertLongAmountToString with the symbol in
        // front.
        binding.totalBalanceValueTextView.text = currency + (estimatedFuturePayout.toLong() + inTransit).convertLongAmountToString()
    }
}
