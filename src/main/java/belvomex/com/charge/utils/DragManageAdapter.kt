/*
 * Used as an ItemTouchHelper callback: each step of a drag swaps the dragged row with the row
 * under it through swapItems. Swipes change nothing.
 */
package belvomex.com.charge.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.adapters.TaxesFeesAdapter

/**
 * Dragging a row moves it in the adapter's list.
 */
class DragManageAdapter(private val adapter: TaxesFeesAdapter, dragDirs: Int, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper that the move happened, so dragging goes on from
        // the new position.
        adapter.swapItems(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
