/*
 * Lists subscription plans, opens a confirmation screen when one is tapped, opens an add screen
 * from the menu and deletes plans by swipe. The view model's view state drives the screen: each
 * FetchedPlans emission rebuilds the adapter and the swipe helper, and any other state shows an
 * error dialog. A swipe removes the plan from both the backing list and the adapter, asks
 * StripeManager to delete it, then calls viewModel.getPlans so a fresh state replaces the local
 * edit. The binding is created in onCreateView and must exist before the observer set in
 * onViewCreated delivers a state.
 */
package belvomex.com.charge.ui.subscriptions.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.adapters.PlansAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.databinding.FragmentPlansBinding
import belvomex.com.charge.fragments.subscriptions.PlansAddFragment
import belvomex.com.charge.fragments.subscriptions.SubscriptionConfirmationFragment
import belvomex.com.charge.ui.subscriptions.viewmodels.FetchedPlans
import belvomex.com.charge.ui.subscriptions.viewmodels.PlansViewModel
import belvomex.com.charge.ui.subscriptions.viewmodels.PlansViewState
import belvomex.com.charge.ui.utils.InformationDialog
import belvomex.com.charge.utils.SwipeToDeleteCallback
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment

@AndroidEntryPoint
class PlansFragment : Hilt_PlansFragment() {
    lateinit var binding: FragmentPlansBinding
    private val viewModel: PlansViewModel by viewModels()
    /**
     * Holds the helper currently attached to the list so it can be detached when a new plan set
     * arrives; it is null until the first plans are shown.
     */
    private var deletionHelper: ItemTouchHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        actionBarTitle(getString(R.string.Plans))
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_plans,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)
    }

    @VisibleForTesting
    fun handleViewState(viewState: PlansViewState?) {
        // A null state is ignored, and every state that is not FetchedPlans is treated as a fetch
        // error.
        viewState?.let {
            when (it) {
                is FetchedPlans -> handleFetchedPlans(it.plans)
                else -> handleErrorFetchingPlans()
            }
        }
    }

    private fun handleErrorFetchingPlans() {
        showErrorOnFetchingPlans()
    }

    private fun handleFetchedPlans(plans: List<Plan>) {
        // An empty list shows the no-plans text, and the recycler still gets an adapter with no
        // rows.
        binding.textNoPlans.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE

        // If fragmentManager is null, the adapter is set to null and the list stays blank.
        binding.recyclerPlans.adapter = fragmentManager?.let {
            val adapter = PlansAdapter(
                plans,
                this::handlePlanItemClick,
                requireActivity(),
                this
            )
            adapter
        }

        // Detaching the previous helper stops older swipe handlers, which still hold an older plan
        // list, from acting on swipes.
        deletionHelper?.attachToRecyclerView(null)
        // The cast requires the incoming list to be mutable, because the swipe handler removes
        // from it in place.
        val touchHelper = getDeletionHandler(
            requireContext(),
            plans as MutableList<Plan>
        )
        touchHelper.attachToRecyclerView(binding.recyclerPlans)
        deletionHelper = touchHelper
    }

    @VisibleForTesting
    fun handlePlanItemClick(plan: Plan) {
        val confirmation = SubscriptionConfirmationFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("Plan", plan)
            arguments = bundle
        }
        replaceFragment(true, confirmation)
    }

    private fun showErrorOnFetchingPlans() {
        showErrorMessage(
            getString(R.string.error),
            getString(R.string.error_fetching_plan)
        )
    }

    // Swiping removes the plan from the list, deletes it remotely and then reloads the plans.
    private fun getDeletionHandler(ctx: Context, plans: MutableList<Plan>) =
        ItemTouchHelper(object : SwipeToDeleteCallback(ctx) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = binding.recyclerPlans.adapter as PlansAdapter
                // The plan is read before removal because afterwards the position points at the
                // next item. For example, swiping position 2 of 4 reads plan 2, then removes index
                // 2 from both lists, leaving 3 plans.
                val plan = adapter.getAt(viewHolder.adapterPosition)
                plans.removeAt(viewHolder.adapterPosition)
                adapter.removeAt(viewHolder.adapterPosition)
                adapter.notifyDataSetChanged()

                // Plans are reloaded whether or not the deletion succeeded, so the list is rebuilt
                // from a fresh fetch even after the error dialog.
                StripeManager.getInstance().deletePlans(plan.id) {
                    if (!it) showErrorOnDeletePlan()
                    viewModel.getPlans()
                }
            }
        })

    @VisibleForTesting
    fun showErrorOnDeletePlan() {
        showErrorMessage(getString(R.string.error), getString(R.string.error_delete_plan))
    }

    private fun showErrorMessage(title: String, message: String) {
        val info = InformationDialog.newInstance(title, message)
        // The dialog goes on parentFragmentManager, tagged with its class name.
        info.show(parentFragmentManager, InformationDialog::class.qualifiedName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the add screen, not only the add action.
        replaceFragment(true, PlansAddFragment())
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.nav_action)
        val addItem = menu.findItem(R.id.nav_action_add)
        // Hides nav_action and shows nav_action_add, so only the add action appears on this
        // screen.
        item.isVisible = false
        addItem.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }
}
