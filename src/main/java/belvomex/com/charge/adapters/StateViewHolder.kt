/*
 * Binds one state to a list row, putting the state's name in the layout's textCountry field and
 * passing the whole state object to the optional listener on tap.
 */
package belvomex.com.charge.adapters

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.databinding.ItemStateBinding

data class StateViewHolder(val binding: ItemStateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val whiteColor = ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.white, null);
    private val primaryTextColor = ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.primary_text, null);

    fun bindItems(item: StateResponse, listener: ((info: StateResponse) -> Unit)?) {

        binding.textCountry.text = item.name
        // The listener is set again on each bind, so a recycled row reports the state it currently
        // shows.
        binding.root.setOnClickListener {
            listener?.invoke(item)
        }

    }

}
