/*
 * Shows a web page in a `WebView`, whose address and app bar title come from mutable companion
 * fields shared by every instance. Callers assign both fields before creating the fragment. The
 * title is applied in `onCreateView`. The page is loaded in `onViewCreated` with JavaScript
 * enabled and a fixed mobile user agent. Nothing is stored in fragment arguments, so a recreated
 * instance uses whatever values the fields hold at that moment.
 */
package belvomex.com.charge.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvomex.com.charge.R
import belvomex.com.charge.databinding.FragmentWebviewBinding
import belvomex.com.charge.utils.actionBarTitle

class WebViewFragment : Fragment() {

    /**
     * These fields live on the class, so each assignment is seen by all later instances until it
     * is overwritten.
     */
    companion object {
        /**
         * The Url that will be loaded in the webView
         * */
        var url = ""
        /**
         * The Title that will be visible in the Appbar
         * */
        var title = ""

    }

    private lateinit var binding: FragmentWebviewBinding


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        actionBarTitle(this, title)
        binding = DataBindingUtil.inflate<FragmentWebviewBinding>(inflater, R.layout.fragment_webview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.javaScriptEnabled = true
        // This overrides the device's default user agent, so the loaded site sees this fixed
        // browser identity.
        binding.webView.settings.userAgentString = "Mozilla/5.0 (iPhone; CPU iPhone OS 8_3 like Mac OS X) AppleWebKit/600.14 (KHTML, like Gecko) Mobile/12F70";
        // `url` is read only here, so changing it afterwards does not reload an existing view.
        binding.webView.loadUrl(url)
    }

}
