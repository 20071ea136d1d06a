/*
 * Lists reader locations in a RecyclerView as an address line plus a city, state and postal-code
 * line. A tapped row's Location and position are reported to the OnItemClickListener. That
 * listener is lateinit, so setOnItemClickListener has to be called before any row is tapped.
 */
package belvomex.com.charge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.Location

class ReaderLocationsAdapter(
    private val locations: List<Location>
) :
    RecyclerView.Adapter<ReaderLocationsAdapter.ViewHolder>() {

    private lateinit var ctx: Context
    private lateinit var mOnItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_reader_location, parent, false)
        ctx = inflatedView.context
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(locations[position], position)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * Only notifies RecyclerView. The constructor's list is not altered here, so its size must
     * already exclude the removed entry.
     */
    fun removeAt(position: Int) {
        notifyItemRemoved(position)
    }


    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindItems(location: Location, position: Int) {
            itemView.findViewById<TextView>(R.id.readerTextView).text = location.address?.line1 ?: ""
            // Missing address parts become empty strings but keep their separating spaces. For
            // example, city "Austin", no state and postal code "78701" give "Austin  78701".
            itemView.findViewById<TextView>(R.id.readerDetailTextView).text = (location.address?.city
                ?: "") + " " + (location.address?.state
                ?: "") + " " + (location.address?.postal_code ?: "")
            // The position passed on is the one captured at bind time; it is not re-read when the
            // row is tapped.
            itemView.setOnClickListener { mOnItemClickListener.onItemClick(location, position)
            }

        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    //A callback for handling item click events
    interface OnItemClickListener {
        fun onItemClick(location: Location, position: Int)
        fun onItemDisconnectClick()
    }


}
