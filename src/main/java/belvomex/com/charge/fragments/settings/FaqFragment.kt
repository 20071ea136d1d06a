package belvomex.com.charge.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.databinding.FragmentFaqBinding
import belvomex.com.charge.utils.actionBarTitle

/**
 * The frequently asked questions; the answers are fixed text in the layout.
 **/
class FaqFragment : Fragment() {

    private lateinit var binding: FragmentFaqBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentFaqBinding>(inflater, R.layout.fragment_faq, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Opened from Settings, so the toolbar shows a back arrow.
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle(this, "FAQ")
    }
}
