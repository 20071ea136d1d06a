/*
 * Lists the states passed in the "state" argument and filters them by name as the user types.
 * Picking a state saves it through the StripeManager singleton and pops this fragment off the back
 * stack. Each filter pass starts from the full list, so filters never narrow an earlier result.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.SelectStateAdapter
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.databinding.FragmentSelectStateBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.afterTextChanged

@AndroidEntryPoint
class SelectStateFragment : Hilt_SelectStateFragment() {

    private lateinit var binding: FragmentSelectStateBinding
    /**
     * The full list: filtering reads from it, and only onViewCreated replaces it.
     */
    private var states: MutableList<StateResponse> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_state, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the "state" argument is missing, the list stays empty and no rows are shown.
        arguments?.getSerializable("state")?.let {
            // The argument must be a serialized list of StateResponse for this cast to succeed.
            states = it as MutableList<StateResponse>
        }
        // The method reference gives each row a way back to handleSelectedState.
        binding.recyclerState.adapter = SelectStateAdapter(states, ::handleSelectedState)
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Select State")
    }

    private fun initListeners() {
        // Each text change builds a new adapter rather than updating the old one.
        binding.searchEditText.afterTextChanged { text ->
            val filteredList = if (text.isEmpty()) {
                states
            } else {
                // Case-insensitive substring match: for example, "ca" keeps "California" and
                // "North Carolina".
                states.filter { it.name.contains(text, ignoreCase = true) }
            }
            binding.recyclerState.adapter = SelectStateAdapter(filteredList, ::handleSelectedState)
        }
    }

    private fun handleSelectedState(state: StateResponse) {
        // AddLocationFragment reads the saved state when it resumes.
        StripeManager.getInstance().saveStateSelected(state)
        // Goes back to the previous screen; when no fragment manager is present, nothing is
        // popped.
        fragmentManager?.popBackStack()
    }
}
