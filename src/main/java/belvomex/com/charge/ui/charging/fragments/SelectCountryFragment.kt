/*
 * Shows a searchable list of countries and records the one the user picks. The list arrives as a
 * serializable "countries" argument and is shown through SelectCountryAdapter in a RecyclerView.
 * Typing in the search field rebuilds the adapter with a filtered list. Tapping a country stores
 * it on the StripeManager singleton and pops this screen off the back stack.
 */
package belvomex.com.charge.ui.charging.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.SelectCountryAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.databinding.FragmentSelectCountryBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.afterTextChanged

@AndroidEntryPoint
class SelectCountryFragment : Hilt_SelectCountryFragment() {

    private lateinit var binding: FragmentSelectCountryBinding
    /**
     * Full, unfiltered list that every search filters from; it stays empty if no "countries"
     * argument is supplied.
     */
    private var countries: MutableList<CountryResponse> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_country, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getSerializable("countries")?.let {
            countries = it as MutableList<CountryResponse>
        }
        val adapter = SelectCountryAdapter(countries, ::handleSelectedCountry)
        binding.recyclerCurrency.adapter = adapter
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Select Country")
    }

    private fun initListeners() {
        // Each change filters from the full list, so deleting characters widens the results again;
        // for example "ger" matches both "Germany" and "Niger" because case is ignored.
        binding.searchEditText.afterTextChanged { text ->
            val filteredList = if (text.isEmpty()) {
                countries
            } else {

                countries.filter { it.name.contains(text, ignoreCase = true) }
            }

            val adapter = SelectCountryAdapter(filteredList, ::handleSelectedCountry)
            binding.recyclerCurrency.adapter = adapter

        }
    }
    /**
     * Both the initial and the filtered adapters send taps here; the country is saved before the
     * pop, so it is stored before this screen closes.
     */
    private fun handleSelectedCountry(country: CountryResponse) {
        StripeManager.getInstance().saveCountrySelected(country)
        fragmentManager?.popBackStack()
    }
}
