package belvomex.com.charge.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.databinding.ItemCountryBinding

/**
 * Country rows are inflated through data binding. The nullable listener is passed unchanged to
 * each holder's bindItems.
 */
class SelectCountryAdapter(
    private val countries: List<CountryResponse>,
    private val listener: ((CountryResponse) -> Unit)?
) : RecyclerView.Adapter<ViewHolder1>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        val binding =
            DataBindingUtil.inflate<ItemCountryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_country,
                parent,
                false
            )
        return ViewHolder1(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {
        holder.bindItems(countries[position], listener)
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
