/*
 * Lists Stripe Terminal readers, showing each one's serial number and label. The disconnect icon
 * appears only on the row whose serial matches StripeManager.connectedReaderSn. Row taps and
 * disconnect taps go to a listener, and setOnItemClickListener must be called before any row can
 * be tapped. The reader list is fixed when the adapter is built.
 */
package belvomex.com.charge.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.StripeManager

class ConnectCardReaderAdapter(private val readers: List<Reader>) : RecyclerView.Adapter<ConnectCardReaderAdapter.ViewHolder>() {
    /**
     * This is lateinit, so a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener
    private lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card_reader, parent, false)
        this.ctx = v.context
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(readers[position])
    }

    fun removeAt(position: Int) {
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setConnected(position: Int) {
        // Rebinds every row so the disconnect icon moves to whichever reader now matches
        // connectedReaderSn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return readers.size
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(reader: Reader) {

            // The listener is read when the tap happens, not at bind time.
            itemView.setOnClickListener { mOnItemClickListener.onItemClick(reader) }

            // A reader with no serial number is compared as "", so it shows the icon only when
            // connectedReaderSn is also "".
            if (StripeManager.getInstance().connectedReaderSn == (reader.serialNumber ?: "")) {
                itemView.findViewById<ImageView>(R.id.disconnectReaderImageView).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.disconnectReaderImageView).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.readerTextView).text = reader.serialNumber
            itemView.findViewById<TextView>(R.id.readerDetailTextView).text = reader.label
            // No reader is passed with this tap, so the listener must know on its own which reader
            // is connected.
            itemView.findViewById<ImageView>(R.id.disconnectReaderImageView).setOnClickListener {
                mOnItemClickListener.onItemDisconnectClick()
            }
        }
    }

    /**
     * Row taps pass the tapped reader. Disconnect taps pass nothing.
     */
    interface OnItemClickListener {
        fun onItemClick(reader: Reader)
        fun onItemDisconnectClick()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
