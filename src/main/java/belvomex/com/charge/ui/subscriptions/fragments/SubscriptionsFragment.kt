/*
 * Shows the subscriptions delivered by SubscriptionsViewModel, switching between a list, an
 * empty-state text and error dialogs according to the view state it observes. onCreateView
 * inflates the data-bound layout and logs an analytics event, and onViewCreated subscribes to the
 * view model and asks it to reload from the second view creation on. Each fetched result builds a
 * new adapter and a new swipe helper, detaching the previous helper first. A swipe removes the row
 * locally, asks for the remote delete, then refetches whatever the outcome.
 */
package belvomex.com.charge.ui.subscriptions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.adapters.SubscriptionsAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.databinding.FragmentSubscriptionsBinding
import belvomex.com.charge.fragments.subscriptions.PlansAddFragment
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.subscriptions.viewmodels.CustomerConnectionError
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionConnectionError
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionsFetched
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionsViewModel
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionsViewState
import belvomex.com.charge.ui.utils.InformationDialog
import belvomex.com.charge.utils.SwipeToDeleteCallback
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionsFragment : Hilt_SubscriptionsFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    internal lateinit var binding: FragmentSubscriptionsBinding
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Kept so the previous helper can be detached before a new one is attached on the next fetch;
     * without that, each refresh would stack another swipe handler on the same list.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null
    internal val viewModel: SubscriptionsViewModel by viewModels()
    /**
     * Lives on the fragment instance, which outlives its view, so it survives view recreation such
     * as a return from the back stack.
     */
    var fragmentAlreadyLoaded = false

    @Inject
    lateinit var analyticService: IAnalyticService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBarTitle(getString(R.string.Subscriptions))
        binding = DataBindingUtil.inflate<FragmentSubscriptionsBinding>(
            layoutInflater,
            R.layout.fragment_subscriptions,
            container,
            false
        ).apply {
            // Lets LiveData-bound expressions in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@SubscriptionsFragment
            viewModel = this@SubscriptionsFragment.viewModel
        }
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        analyticService.logEvent("did_subscription")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservables()

        // Reload the list when the view is recreated
        if(fragmentAlreadyLoaded) {
            viewModel.getSubscriptions()
        }
        // Set after the check, so the first creation makes no explicit reload and every later
        // onViewCreated calls getSubscriptions.
        fragmentAlreadyLoaded = true
        initListeners()
    }

    private fun initListeners() {
        binding.createPlanButton.setOnClickListener {
            replaceFragment(true, PlansAddFragment())
        }
    }

    private fun bindObservables() {
        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view does not keep an old observer writing to a replaced binding.
        viewModel.viewState.observe(viewLifecycleOwner, { handleViewState(it) })
    }

    internal fun handleViewState(subscriptionsViewState: SubscriptionsViewState?) {
        // A null state is ignored and leaves the screen unchanged.
        subscriptionsViewState?.let {
            // The fetched list is cast to MutableList because the swipe handler removes items from
            // it in place.
            when(it) {
                is SubscriptionsFetched -> handleFetchedSubscriptions(it.subscriptions as MutableList<Subscription>, it.customers)
                is SubscriptionConnectionError -> handleFetchingSubscriptionsError()
                is CustomerConnectionError -> handleFetchingCustomersError()
            }
        }
    }

    private fun handleFetchingSubscriptionsError() {
        showErrorMessage(getString(R.string.error), getString(R.string.error_fetching_subscriptions))
    }

    private fun handleFetchingCustomersError() {
        showErrorMessage(getString(R.string.error), getString(R.string.error_fetching_customers))
    }

    fun showErrorMessage(title: String, message: String) {
        InformationDialog.newInstance(title, message)
            .show(parentFragmentManager, InformationDialog::class.qualifiedName)
    }

    private fun handleFetchedSubscriptions(subscriptions: MutableList<Subscription>, customers: List<LocalCustomer>) {
        // An empty list shows the placeholder text while the RecyclerView still receives an empty
        // adapter.
        binding.textNoSubscriptions.visibility = if (subscriptions.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerSubscriptions.run {
            val adapter = SubscriptionsAdapter(subscriptions, customers)
            // Stops the pull-to-refresh spinner on a later pass of the view's message queue rather
            // than immediately.
            binding.swiperefreshSubscription.post {
                binding.swiperefreshSubscription.isRefreshing = false
            }
            this.adapter = adapter
            adapter.setOnItemClickListener(object : SubscriptionsAdapter.OnItemClickListener {
                override fun onItemClick(subscription: Subscription) {
                    // Item clicks are ignored
                }
            })

            // Passing null detaches the old helper, which was built over the previous list, before
            // the new one is attached.
            swipeTouchHelper?.attachToRecyclerView(null)
            swipeTouchHelper = getSwipeDeletionHandler(subscriptions).also { touchHelper -> touchHelper.attachToRecyclerView(this) }
        }

    }

    private fun getSwipeDeletionHandler(subscriptions: MutableList<Subscription>): ItemTouchHelper {
        val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = binding.recyclerSubscriptions.adapter as SubscriptionsAdapter
                // The item is read first because the same position is then used for both removals
                // that follow.
                val toDelete = adapter.getAt(viewHolder.adapterPosition)
                subscriptions.removeAt(viewHolder.adapterPosition)
                adapter.removeAt(viewHolder.adapterPosition)
                // notifyDataSetChanged redraws the whole list, so no row-removal animation runs.
                adapter.notifyDataSetChanged()
                // The result callback refetches on success and on failure alike; on failure a
                // dialog is shown and the refetch brings the row back if the server still has it.
                StripeManager.instance.deleteSubscription(toDelete.id) { success ->
                    viewModel.getSubscriptions()
                    if (!success) {
                        showErrorMessage(getString(R.string.error), getString(R.string.error_deleting_subscription))
                    }
                }
            }
        }
        return ItemTouchHelper(swipeHandler)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item, whatever its id, opens PlansFragment; the superclass result is
        // still returned.
        replaceFragment(true, PlansFragment())

        return super.onOptionsItemSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.nav_action)
        val addItem = menu.findItem(R.id.nav_action_add)
        // Hides the generic action item and shows the add item for this screen.
        item.isVisible = false
        addItem.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }
}
