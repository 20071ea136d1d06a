/*
 * Shows a page about getting a card reader, with two buttons. "Order now" writes a title and a
 * fixed shop address into `WebViewFragment`'s shared companion fields, then asks `MainActivity` to
 * swap in a new `WebViewFragment`, which reads those fields. "Not now" leaves the page through the
 * back stack. The app bar title is set twice: from a string resource when the view is created,
 * then replaced by a literal on each resume.
 */
package belvomex.com.charge.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.databinding.FragmentSettingsOrderCardReaderBinding
import belvomex.com.charge.utils.actionBarTitle

/**
 * This Page explains how To get a card reader and order one
 **/
class SettingsOrderCardReaderFragment : Fragment() {

    private lateinit var binding: FragmentSettingsOrderCardReaderBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        actionBarTitle(this, getString(R.string.get_card_reader))
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<FragmentSettingsOrderCardReaderBinding>(inflater, R.layout.fragment_settings_order_card_reader, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOrderNow.setOnClickListener(View.OnClickListener {
            // `WebViewFragment` reads these companion fields only when its view is built, so they
            // must be assigned before `replaceFragment` creates it.
            WebViewFragment.title = getString(R.string.order_card_reader)
            WebViewFragment.url = "https://dashboard.stripe.com/terminal/shop"
            (activity as MainActivity).replaceFragment(true, WebViewFragment())
        })

        binding.btnNotNow.setOnClickListener(View.OnClickListener {
            // `fragmentManager` is null once the fragment is detached, and then the click does
            // nothing.
            fragmentManager?.popBackStack()
        })
    }

    override fun onResume() {
        super.onResume()
        val activity = getActivity()
        // The type check keeps a host other than `MainActivity` from failing a cast; such a host
        // simply keeps its toggle.
        if (activity is MainActivity) {
            activity.setHamburgerToggleEnabled(false)
        }
        // This replaces the resource-based title from `onCreateView` each time the page resumes.
        actionBarTitle(this, "Order Card Reader")
    }

}
