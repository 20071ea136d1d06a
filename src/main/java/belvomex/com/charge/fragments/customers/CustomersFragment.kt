/*
 * Shows the customers returned by StripeManager, sorted by first name, and sends taps, swipes and
 * search input on to other screens. Each onResume waits one second and then calls setRecycler;
 * pull-to-refresh calls it too. setRecycler fetches every customer with an empty query, builds a
 * new CustomersAdapter and attaches the click listener and the edit and delete swipe helpers.
 * isFrag is true between onResume and onPause, and the async callbacks check it so that results
 * arriving while paused are dropped. The search listener reuses the adapter, RecyclerView and
 * click listener that setRecycler stored, so it only changes the list after one load has
 * completed.
 */
package belvomex.com.charge.fragments.customers

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.CustomersAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.network.api.dto.customers.DefaultPaymentMethod
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.databinding.FragmentCustomersBinding
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.ui.customers.fragments.CustomerAddFragment
import belvomex.com.charge.utils.SwipeToDeleteCallback
import belvomex.com.charge.utils.SwipeToEditCallback
import belvomex.com.charge.utils.actionBarTitle

class CustomersFragment : Fragment() {

    /**
     * Set true when setRecycler starts and back to false on each outcome of its fetch, including
     * when the result is dropped because isFrag is false.
     */
    private var isRefresh: Boolean = false
    /**
     * Replaced by a new instance on every load and every search result, so the delete callback,
     * which reads this property, always works on the list currently shown.
     */
    lateinit var adapter: CustomersAdapter
    /**
     * Created inside setRecycler's success callback; the search listener checks isInitialized to
     * tell whether a load has finished yet.
     */
    private lateinit var onCustomerClick: CustomersAdapter.OnItemClickListener
    lateinit var binding: FragmentCustomersBinding
    lateinit var recyclerCustomers: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Guards the StripeManager callbacks and the row handlers so they do nothing while the
     * fragment is paused.
     */
    var isFrag: Boolean = true
    /**
     * Read from the PLAN argument; when non-null, tapping a customer also creates a subscription.
     */
    var plan: Plan? = null
    var amountStr: String? = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each reload creates new swipe helpers, and these fields keep the previous ones so they can
     * be detached first. Without that, every refresh would add another handler to the same
     * RecyclerView, and one swipe would open several edit screens or send several deletes.
     */
    private var editTouchHelper: ItemTouchHelper? = null
    private var deleteTouchHelper: ItemTouchHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        actionBarTitle(getString(R.string.Customers))
        // The menu callbacks at the end of this class only defer to the superclass.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customers, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null when no AMOUNT argument was given; it is forwarded unchanged to every screen
        // opened from here.
        amountStr = arguments?.getString("AMOUNT")
        // The safe cast gives null when PLAN is absent or not a Plan, and that turns subscription
        // creation off for customer taps.
        plan = arguments?.getSerializable("PLAN") as? Plan

        swipeRefreshLayout = view.findViewById(R.id.swiperefresh)
        // The spinner shown by the pull gesture stays visible through the one-second delay and is
        // cleared only by setRecycler's callbacks.
        swipeRefreshLayout.setOnRefreshListener {
            Handler(Looper.getMainLooper()).postDelayed({
                setRecycler(view)
            }, 1000)
        }

        // Passes the same AMOUNT and PLAN to the add screen so the flow can carry on after a new
        // customer is created.
        binding.addCustomerButton.setOnClickListener {
            val fragment = CustomerAddFragment()

            val args = Bundle()
            args.putString("AMOUNT", amountStr)
            args.putSerializable("PLAN", plan)
            fragment.arguments = args

            Amplitude.getInstance().logEvent("Add Select Customer Pressed")
            PostHog.capture("Add Select Customer Pressed");
            (activity as MainActivity).replaceFragment(true, fragment)
        }

        // Implements both the platform and the AppCompat listener interface, so it matches
        // whichever type setOnQueryTextListener expects.
        binding.searchViewCustomer.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Searching only runs while the search view is expanded. Results are dropped until
                // an earlier setRecycler has assigned adapter, recyclerCustomers and onCustomerClick.
                if (!binding.searchViewCustomer.isIconified) {
                    // Sends one request per text change and shows the sorted results in a fresh
                    // adapter. The swipe helpers stay attached, and because the edit callback
                    // reads recyclerCustomers.adapter, swipe positions map onto the filtered list.
                    StripeManager.getInstance().searchCustomers(newText, success = { data: List<LocalCustomer> ->
                        Log.d("debugCharge", "customers : ${data.size}")

                        if (!::onCustomerClick.isInitialized) return@searchCustomers

                        adapter.clear()

                        val customers = ArrayList<LocalCustomer>()
                        customers.addAll(data.sortedBy { c: LocalCustomer -> c.firstName })

                        adapter = CustomersAdapter(customers)
                        adapter.setOnItemClickListener(onCustomerClick)
                        recyclerCustomers.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }, failure = {
                        Log.d("debugCharge", "ERROR")
                    })
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // A submit only logs how many customers matched; the list itself is updated by
                // onQueryTextChange.
                StripeManager.getInstance().searchCustomers(query, success = { data: List<LocalCustomer> ->
                    Log.d("debugCharge", "customers : ${data.size}")
                }, failure = {
                    Log.d("debugCharge", "ERROR")
                })
                return false
            }
        })
    }

    // Reloads all customers and rebuilds the list with its click and swipe handlers
    private fun setRecycler(view: View) {
        isRefresh = true;

        // Posted so the spinner change runs on the layout's own queue, after any pending layout
        // pass.
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = true
        }
        // The context is kept for the swipe callbacks; when the fragment has no context, no fetch
        // is sent.
        context?.let { ctx: Context ->
        StripeManager.getInstance().searchCustomers("", success = { data: List<LocalCustomer> ->
            if (!isFrag) {
                // A result that arrives after onPause is discarded without touching the views.
                isRefresh = false
                return@searchCustomers
            }

            if (data.isEmpty()) {
                // An empty result hides the search view, because searching would have nothing to
                // filter; any non-empty load shows it again.
                Toast.makeText(requireActivity(), "No Customers", Toast.LENGTH_SHORT).show()
                binding.searchViewCustomer.visibility = View.GONE
            } else {
                binding.searchViewCustomer.visibility = View.VISIBLE
            }

            val customers : ArrayList<LocalCustomer> = ArrayList<LocalCustomer>()
            customers.addAll(data.sortedBy { c : LocalCustomer -> c.firstName })
            adapter = CustomersAdapter(customers)

            recyclerCustomers = view.findViewById(R.id.recyclerCustomers)
            recyclerCustomers.adapter = adapter
            adapter.notifyDataSetChanged()

            onCustomerClick = object : CustomersAdapter.OnItemClickListener {
                // When a plan is present, a subscription is created for this customer and its
                // success pops the back stack. PaymentFragment is opened straight away in either
                // case, without waiting for that call.
                override fun onItemClick(customer: LocalCustomer, paymentMethod: DefaultPaymentMethod) {
                    if (!isFrag) return

                    Amplitude.getInstance().logEvent("Item Select Customer Pressed")
                    PostHog.capture("Item Select Customer Pressed");

                    val fragment = PaymentFragment()

                    if (plan != null) {
                        StripeManager.getInstance().createSubscription(
                            plan?.id!!,
                            customer.id,
                            success = { subscription ->
                                fragmentManager?.popBackStack()
                                Log.d("DEBUG", "YEEEEES")
                            }, failure = { error ->
                                Log.d("DEBUG", "NOOOO " + error)
                            }
                        )
                    }

                    // The payment screen gets the amount, the tapped customer, its default payment
                    // method and the plan, which may be null.
                    val arg = Bundle()
                    arg.putString("AMOUNT", amountStr)
                    arg.putSerializable("CUSTOMER", customer)
                    arg.putSerializable("PAYMENT_METHOD", paymentMethod)
                    arg.putSerializable("PLAN", plan)
                    fragment.arguments = arg;

                    (activity as MainActivity).replaceFragment(true, fragment)
                }
            }
            adapter.setOnItemClickListener(onCustomerClick)

            val itemTouchHelperEdit = ItemTouchHelper(object : SwipeToEditCallback(ctx) {
                // Opens the add screen with CUSTOMER set so it edits that entry; PLAN is not
                // passed on this path.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter = recyclerCustomers.adapter as CustomersAdapter
                    val customer = adapter.getAt(viewHolder.adapterPosition)
                    val fragment = CustomerAddFragment()

                    val args = Bundle()
                    args.putString("AMOUNT", amountStr)
                    args.putSerializable("CUSTOMER", customer)
                    fragment.arguments = args

                    (activity as MainActivity).replaceFragment(true, fragment)
                }
            })
            editTouchHelper?.attachToRecyclerView(null)
            editTouchHelper = itemTouchHelperEdit
            itemTouchHelperEdit.attachToRecyclerView(recyclerCustomers)

            val itemTouchHelperDelete = ItemTouchHelper(object : SwipeToDeleteCallback(ctx) {
                // The customer is read at swipe time, before the request. On success, the row is
                // found again by id instead of reusing the position, because a search may have
                // replaced the adapter in the meantime. For example, a customer swiped at row 3
                // might be at row 0 of a filtered list, or missing, in which case nothing is
                // removed.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val customerToDelete = adapter.getAt(viewHolder.adapterPosition)
                    if (!isFrag) return

                    swipeRefreshLayout.post {
                        swipeRefreshLayout.isRefreshing = true
                    }
                    // On failure the matching row is redrawn with notifyItemChanged, which brings
                    // back the item that was swiped away, and a toast is shown.
                    StripeManager.getInstance().deleteCustomer(customerToDelete, success = {
                        Amplitude.getInstance().logEvent("Delete Select Customer Pressed")
                        PostHog.capture("Delete Select Customer Pressed");

                        val index = (0 until adapter.itemCount).firstOrNull { adapter.getAt(it).id == customerToDelete.id }
                        if (index != null) adapter.removeAt(index)

                        if (adapter.itemCount > 0) {
                            // Removing the last customer hides the search view, just as an empty
                            // load does.
                            binding.searchViewCustomer.visibility = View.VISIBLE
                        } else {
                            binding.searchViewCustomer.visibility = View.GONE
                        }

                        swipeRefreshLayout.post {
                            swipeRefreshLayout.isRefreshing = false
                        }
                    }, failure = {
                        if (!isFrag) return@deleteCustomer

                        val index = (0 until adapter.itemCount).firstOrNull { adapter.getAt(it).id == customerToDelete.id }
                        if (index != null) adapter.notifyItemChanged(index)

                        swipeRefreshLayout.post {
                            swipeRefreshLayout.isRefreshing = false
                        }

                        context?.let { ctx: Context ->
                            Toast.makeText(
                                ctx,
                                "error deleting customer",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            })
            deleteTouchHelper?.attachToRecyclerView(null)
            deleteTouchHelper = itemTouchHelperDelete
            itemTouchHelperDelete.attachToRecyclerView(recyclerCustomers)

            swipeRefreshLayout.post {
                // Clears the spinner that was shown at the start of this load, once the list and
                // its handlers are in place.
                swipeRefreshLayout.isRefreshing = false
            }
            isRefresh = false
        }, failure = {
            if (!isFrag) {
                // A failure that arrives while paused only resets the flag, with no toast and no
                // spinner change.
                isRefresh = false
                return@searchCustomers
            }
            context?.let { ctx: Context ->
                Toast.makeText(ctx, "Error", Toast.LENGTH_SHORT).show()
            }

            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = false
            }
            isRefresh = false
        })
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Customers")
        // Set before the delayed reload is scheduled, so its callbacks are allowed to update the
        // views.
        isFrag = true
        view?.let {
            // Reloads one second after every resume, so the list is refreshed after returning from
            // the add, edit or payment screens.
            Handler(Looper.getMainLooper()).postDelayed({
                setRecycler(it)
            }, 1000);
        }
    }

    override fun onPause() {
        super.onPause()
        // From here on, pending fetch, delete and click callbacks return early.
        isFrag = false;
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
