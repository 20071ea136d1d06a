/*
 * Lists customers from an ArrayList supplied by the caller. clear and removeAt change that same
 * list object, so the caller's list changes as well. Each row shows the full name, email and
 * description. A tap passes the customer and its default payment method to a listener that must be
 * set before the first tap.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.customers.DefaultPaymentMethod
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

class CustomersAdapter(private val customers: ArrayList<LocalCustomer>) : RecyclerView.Adapter<CustomersAdapter.ViewHolder>() {
    /**
     * This is lateinit, so tapping a row before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener
    private lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_customers, parent, false)
        this.ctx = v.context
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(customers[position])
    }

    fun clear() {
        customers.clear()
        notifyDataSetChanged()
    }

    fun getAt(position: Int): LocalCustomer {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return customers[position]
    }

    fun removeAt(position: Int) {
        // Redraws every row instead of animating one removal, so the rows after the removed one
        // show their new positions.
        customers.removeAt(position)
        notifyDataSetChanged()
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return customers.size
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(customer: LocalCustomer) {

            // The first and last name are joined with one space. For example, "Ana" and "Ruiz"
            // become "Ana Ruiz".
            itemView.findViewById<TextView>(R.id.textName).text = customer.firstName + " " + customer.lastName
            itemView.findViewById<TextView>(R.id.textEmail).text = customer.email
            itemView.findViewById<TextView>(R.id.textDescription).text = customer.description

            // Read at bind time. The click hands over the payment method as it was when the row
            // was last bound.
            val paymentMethod: DefaultPaymentMethod = customer.invoiceSettings.defaultPaymentMethod;

            itemView.setOnClickListener { mOnItemClickListener.onItemClick(customer, paymentMethod) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(customer: LocalCustomer, paymentMethod: DefaultPaymentMethod)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
