/*
 * Shows a fixed list of CountryResponse items in a RecyclerView using data-bound item_country
 * rows. Binding each row, including any use of the nullable selection callback, is left to
 * CountryViewHolder, which receives the country and the callback unchanged.
 */
package belvomex.com.charge.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.databinding.ItemCountryBinding

class SelectCountryAdapter(
    private val countries: List<CountryResponse>,
    private val listener: ((CountryResponse) -> Unit)?
) : RecyclerView.Adapter<CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // Passing false keeps the row out of parent, so RecyclerView can attach it itself.
        val binding =
            DataBindingUtil.inflate<ItemCountryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_country,
                parent,
                false
            )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bindItems(countries[position], listener)
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
