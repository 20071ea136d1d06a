/*
 * Binds one currency to a list row, showing its flag, code and short name, and marks the row whose
 * code matches the one saved in PrefsModels; a tap saves the new selection there before notifying
 * the listener.
 */
package belvomex.com.charge.adapters

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.RoundedTransformation
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.databinding.ItemCurrencyBinding

data class CurrencyViewHolder(val binding: ItemCurrencyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val whiteColor = ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.white, null);
    private val primaryTextColor = ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.primary_text, null);

    fun bindItems(item: CurrencyResponse, listener: ((info: String) -> Unit)?) {
        // The flag path is built from the country code, so "MX" gives flags/png/MX.png under
        // API_URL_CHARGE.
        val countryImageUrl = API_URL_CHARGE+"flags/png/"+item.countryCode+".png"
        Picasso.get()
            .load(countryImageUrl)
            .transform(RoundedTransformation(16))
            .into(binding.countryFlagImageView)
        binding.currencyTextView.text = item.code
        // Keeps only the text before the first " (", so "Peso (Mexico)" shows as "Peso".
        binding.countryTextView.text = item.displayName.substring(0, item.displayName.indexOf(" ("))

        val isChecked = PrefsModels.currencyCode == item.code
        // Both branches set visibility because rows are reused; without the GONE branch, a
        // recycled row could keep an old check mark.
        if (isChecked) {

            binding.imgChecked.visibility = View.VISIBLE

        } else {

            binding.imgChecked.visibility = View.GONE

        }
        binding.root.setOnClickListener {
            // The prefs are written before the listener runs, so the listener can read the new
            // selection.
            PrefsModels.currencyCode = item.code
            PrefsModels.countryCode = item.countryCode
            listener?.invoke(item.code)
        }

    }

}
