/*
 * Shows StateResponse items in a RecyclerView with data-bound item_state rows. StateViewHolder
 * receives each state and the nullable callback unchanged, and it does the row binding and any
 * click wiring.
 */
package belvomex.com.charge.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.databinding.ItemStateBinding

class SelectStateAdapter(
    private val states: List<StateResponse>,
    private val listener: ((StateResponse) -> Unit)?
) : RecyclerView.Adapter<StateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemStateBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_state,
                parent,
                false
            )
        return StateViewHolder(binding)
    }

    /**
     * The position indexes states directly, so it stays valid only while the list passed in keeps
     * the size that getItemCount reported.
     */
    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.bindItems(states[position], listener)
    }

    override fun getItemCount(): Int {
        return states.size
    }
}
