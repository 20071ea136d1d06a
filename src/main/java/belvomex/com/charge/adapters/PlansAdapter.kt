/*
 * Shows subscription plans as RecyclerView rows, each with a name, a price and a billing interval,
 * and reports a row tap to the listener with that row's plan. Every bound row also gets a
 * two-entry spinner. Choosing its second entry opens a CustomersFragment carrying the row's plan,
 * swapped in through the owning PlansFragment, so the adapter needs that fragment and not just a
 * Context.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.fragments.customers.CustomersFragment
import belvomex.com.charge.ui.subscriptions.fragments.PlansFragment
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.getCurrencyWithCode
import belvomex.com.charge.utils.replaceFragment

class PlansAdapter(private val plans: List<Plan>,
                   val listener:(Plan)->Unit,
                   val context: Context,
                   private val fragment: PlansFragment
) : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_plans, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.bindItems(plan)

        // The blank first entry is what the spinner shows and selects by default. The selection
        // listener is set after the adapter, and an automatic selection of index 0 falls through
        // without navigating. Only a deliberate choice of "Add Customer" (index 1) leads anywhere.
        val spinnerEntries = arrayOf("", "Add Customer")
        val adapter = ArrayAdapter(holder.itemView.context, android.R.layout.simple_spinner_item, spinnerEntries)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner: Spinner = holder.itemView.findViewById(R.id.editPlanSpinner)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                if (pos == 1) { // add new customer
                    val addCustomer = CustomersFragment()
                    addCustomer.arguments = Bundle().apply {
                        // Hands over the plan bound at this row position under the key "PLAN".
                        putSerializable("PLAN", plans[position]) // pass plan
                    }
                    // replaceFragment is called on the PlansFragment given to the constructor,
                    // which is the only way this adapter can reach navigation.
                    fragment.replaceFragment(true, addCustomer)
                }
                val item = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>){
            }
        }

    }

    private val spinnerInitialLoadMap = SparseBooleanArray()

    /**
     * Only signals the removal to RecyclerView. The plans list is not changed here, so its owner
     * must already have dropped that entry.
     */
    fun removeAt(position: Int) {
        notifyItemRemoved(position)
    }

    fun getAt(position: Int): Plan {
        return plans[position]
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return plans.size
    }
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindItems(plan: Plan) {
            itemView.findViewById<TextView>(R.id.textName).text = plan.name
            val currency = plan.currency
            itemView.findViewById<TextView>(R.id.textPrice).text = itemView.context.getCurrencyWithCode(currency) + convertLongAmountToString(plan.amount.toInt())
            // interval must be non-null here or binding throws. A non-empty value has its first
            // letter title-cased, so "month" becomes "Month" and the row reads "/Month". An empty
            // value leaves just "/".
            var planInterval = plan.interval!!
            if (planInterval.isNotEmpty()) {
                planInterval = planInterval[0].let { if (it.isLowerCase()) it.titlecase() else it.toString() } + planInterval.substring(1)
            }
            itemView.findViewById<TextView>(R.id.monthTextView).text = "/" + planInterval
            itemView.setOnClickListener {
                listener(plan)
            }
        }
    }
}
