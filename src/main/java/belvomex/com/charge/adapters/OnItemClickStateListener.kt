/*
 * Callback interface that hands a selected StateResponse to its implementer.
 */
package belvomex.com.charge.adapters

import belvomex.com.charge.data.repositories.network.api.dto.StateResponse

interface OnItemClickStateListener {
    fun onItemClick(stateSelected: StateResponse)
}
