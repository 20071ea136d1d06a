/*
 * Shows a URL in a WebView hosted by a fragment. newInstance stores the URL in the arguments
 * bundle, and onViewCreated reads it back. It then enables JavaScript, zoom and DOM storage,
 * installs a ConnectWebViewClient bound to the host activity, and starts loading. When the
 * device's WebView supports visual state callbacks, the WebView is set visible once the content
 * loaded so far is ready to draw.
 */
package belvomex.com.charge.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import belvomex.com.charge.R
import belvomex.com.charge.databinding.FragmentWebviewBinding
import belvomex.com.charge.utils.ConnectWebViewClient

class WebViewFragment : Fragment() {

    private lateinit var binding: FragmentWebviewBinding

    companion object {
        const val CONNECTION_URL = "connection_url"
        /**
         * Request id checked in the visual state callback to recognise this fragment's request.
         */
        const val VISUAL_STATE_CALLBACK = 1111L

        fun newInstance(url : String) : WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString(CONNECTION_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_webview,container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing URL argument falls back to an empty string rather than throwing.
        val url: String = requireArguments().getString(CONNECTION_URL) ?: ""

        binding.progress.animate()
        binding.webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }
        // The cast throws if the host activity is not an AppCompatActivity.
        binding.webView.webViewClient = ConnectWebViewClient(requireActivity() as AppCompatActivity)
        binding.webView.loadUrl(url)

        // Without this feature, this code never changes the WebView's visibility.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
            WebViewCompat.postVisualStateCallback(
                binding.webView,
                VISUAL_STATE_CALLBACK
            ) { requestId ->
                if (requestId == VISUAL_STATE_CALLBACK) {
                    binding.webView.visibility = View.VISIBLE
                }
            }
        }
    }
}
