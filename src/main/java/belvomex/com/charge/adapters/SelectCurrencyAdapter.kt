/*
 * Shows CurrencyResponse items in a RecyclerView through data-bound item_currency rows. Each item
 * and the nullable callback go to CurrencyViewHolder to bind. The callback takes a String rather
 * than the whole response, so the holder decides which text of a currency is reported.
 */
package belvomex.com.charge.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.databinding.ItemCurrencyBinding

class SelectCurrencyAdapter(
    private val currencies: List<CurrencyResponse>,
    private val listener: ((String) -> Unit)?
) : RecyclerView.Adapter<CurrencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        // The binding is created once per view holder, not on each bind, so rebinding reuses the
        // same inflated row.
        val binding =
            DataBindingUtil.inflate<ItemCurrencyBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_currency,
                parent,
                false
            )
        return CurrencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bindItems(currencies[position], listener)
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    //A callback for handling item click events
    interface OnItemClickListener {
        fun onItemClick(currencyResponse: CurrencyResponse)
    }

}
