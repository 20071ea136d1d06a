/*
 * Binds each Location to a row that shows its display name and first address line. A tap on a row
 * is passed to the single listener set by the host.
 */
package belvomex.com.charge.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.Location

/**
 * Lists the locations a Tap to Pay reader can connect at; a tap reports the location.
 */
class TapToPayAdapter(private val locations: List<Location>) :
    RecyclerView.Adapter<TapToPayAdapter.ViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before any row is tapped, or the tap throws.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent, without attaching, so the row gets the parent's layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_reader_location, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(locations[position])
    }

    /**
     * The list is fixed at construction, so the count changes only if the caller changes the list
     * itself.
     */
    override fun getItemCount() = locations.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(location: Location)
    }

    /**
     * Inner so rows can reach mOnItemClickListener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(location: Location) {
            itemView.findViewById<TextView>(R.id.readerTextView).text = location.display_name
            // A missing first address line shows as blank text.
            itemView.findViewById<TextView>(R.id.readerDetailTextView).text = location.address.line1 ?: ""
            // The listener is read at tap time, so setting it after rows are bound still works.
            itemView.setOnClickListener { mOnItemClickListener.onItemClick(location) }
        }
    }
}
