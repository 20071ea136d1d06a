/*
 * Inflates the fragment_charge1 layout as this fragment's view and shares ChargeViewModel with the
 * host activity. A private helper registers click listeners on the keyboard0 to keyboard9 and
 * keyboardBackSpace views, reaching them through the binding.
 */
package belvomex.com.charge.ui.charging.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import belvomex.com.charge.R
import belvomex.com.charge.databinding.FragmentCharge1Binding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel

class ChargeFragment1 : Fragment() {
    /**
     * Must be assigned before initListeners runs, because with(binding) reads it and reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCharge1Binding
    /**
     * Scoped to the host activity, so every fragment of that activity that asks this way gets the
     * same ChargeViewModel instance.
     */
    private val viewModel: ChargeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // with true, inflate would return the container instead.
        return inflater.inflate(R.layout.fragment_charge1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    //region UtilityFunctions
    private fun initListeners() = with(binding) {
        keyboard0.setOnClickListener {
        }
        keyboard1.setOnClickListener {
        }
        keyboard2.setOnClickListener {
        }
        keyboard3.setOnClickListener {
        }
        keyboard4.setOnClickListener {
        }
        keyboard5.setOnClickListener {
        }
        keyboard6.setOnClickListener {
        }
        keyboard7.setOnClickListener {
        }
        keyboard8.setOnClickListener {
        }
        keyboard9.setOnClickListener {
        }
        keyboardBackSpace.setOnClickListener {
        }
    }
    //endregion
}
