/*
 * Shows a list of strings as rows inflated from item_choose_reader, one row per list entry. Each
 * bound row copies its string into readerTextView. A click on a row passes that string and its
 * position to the listener given through setOnItemClickListener. The listener has to be set before
 * the first row is clicked.
 */
package belvomex.com.charge.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R

class ChooseReaderAdapter(private val readersType: List<String>): RecyclerView.Adapter<ChooseReaderAdapter.ViewHolder>() {
    private lateinit var ctx: Context
    /**
     * Lateinit: a row clicked before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException instead of doing nothing.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_choose_reader,
            parent,
            false
        )
        ctx = v.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(readersType[position], position)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        mOnItemClickListener = onItemClickListener
    }

    override fun getItemCount() = readersType.size

    interface OnItemClickListener {
        fun onItemClick(location: String, position: Int)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bindItems(readerType: String, position: Int) {
            val readerTextView = itemView.findViewById<TextView>(R.id.readerTextView)

            readerTextView.text = readerType

            itemView.setOnClickListener {
                // The position is captured when the row is bound, so with the fragment's list a
                // tap on row 1 reports ("Tap To Pay", 1).
                mOnItemClickListener.onItemClick(readerType, position)
            }

        }
    }
}
