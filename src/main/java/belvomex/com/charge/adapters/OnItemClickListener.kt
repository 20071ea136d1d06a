/*
 * Callback interface that hands a selected CountryResponse to its implementer.
 */
package belvomex.com.charge.adapters

import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse

interface OnItemClickListener {
    fun onItemClick(countrySelected: CountryResponse)
}
