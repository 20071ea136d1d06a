/*
 * Shows a selectable list of currencies and hands the chosen code back to whichever screen listens
 * on the parent fragment manager. Once the view exists, it observes the view model's state and
 * then asks it to load currencies. A success state fills the recycler with an adapter whose click
 * callback reports the picked code, while any other state raises an error banner. Picking
 * publishes two results, then removes this fragment and pops the back stack.
 */
package belvomex.com.charge.ui.charging.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.adapters.SelectCurrencyAdapter
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.databinding.FragmentSelectCurrencyBinding
import belvomex.com.charge.ui.charging.view_states.SelectCurrencyViewState
import belvomex.com.charge.ui.charging.viewmodels.SelectCurrencyViewModel
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.mainActivity

@AndroidEntryPoint
class SelectCurrencyFragment : Hilt_SelectCurrencyFragment() {
    companion object {
        const val SELECTED_CURRENCY = "selected_currency"
    }

    private lateinit var binding: FragmentSelectCurrencyBinding
    private val viewModel: SelectCurrencyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_currency, container, false)
        binding.viewModel = viewModel
        // Lets data-binding expressions that read the view model's LiveData refresh while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBarTitle(getString(R.string.select_currency_fragment_action_bar_title))

        // Observing starts before getCurrencies is called, so the state produced by that call is
        // handled here.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }

        viewModel.getCurrencies()
    }

    /**
     * A null state is ignored, and any state other than a currency list is treated as an error.
     */
    private fun handleViewState(chargeViewState: SelectCurrencyViewState?) {
        chargeViewState?.let {
            when (it) {
                is SelectCurrencyViewState.SuccessCurrencyList -> {
                    handleSuccess(it.currencyList)
                }
                else -> {
                    handleError()
                }
            }
        }
    }

    private fun handleSuccess(currency: List<CurrencyResponse>) {

        // A fresh adapter is built on every success, replacing any list shown before.
        val adapter = SelectCurrencyAdapter(currency) {
            handleSelectedCurrency(it)
        }

        binding.recyclerCurrency.adapter = adapter
    }

    private fun handleSelectedCurrency(currencyCode: String) {
        val result = Bundle().apply {
            putString(SELECTED_CURRENCY, currencyCode)
        }
        // The same code is sent twice: under SELECTED_CURRENCY, and under "requestKey" together
        // with the stored country code.
        setFragmentResult(SELECTED_CURRENCY, result)
        requireActivity().apply {
            val bundle = Bundle()
            bundle.putString("currencyCode", currencyCode)
            bundle.putString("countryCode", PrefsModels.getCountryCode())
            parentFragmentManager.setFragmentResult("requestKey", bundle)
        }
        // The removal is committed and the back stack popped, so the picker closes after the
        // results have been sent.
        parentFragmentManager.beginTransaction().also {
            it.remove(this@SelectCurrencyFragment)
            it.commit()
        }
        parentFragmentManager.popBackStack()
    }

    private fun handleError() {
        mainActivity.showNotificationBanner("An error occurred getting the list of available currencies")
    }
}
