/*
 * Helpers for fragments that set the action bar title, swap or remove fragments, show or hide the
 * keyboard and open a web view. They work through the hosting MainActivity or the parent fragment
 * manager. The top-level functions with JvmName forward to these extensions so Java callers get
 * static names. All but actionBarTitle cast the host to MainActivity with no check; that one logs
 * an error instead when the host is something else.
 */
package belvomex.com.charge.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.ui.login.WebViewFragment

/**
 * The optional action runs only after the title is set, and only when the host is a MainActivity.
 */
fun Fragment.actionBarTitle(title: String, action: (() -> Unit)? = null) {
    Log.d("actionBarTitle", "Setting title: $title")
    (activity as? MainActivity)?.let {
        it.supportActionBar?.setDisplayShowTitleEnabled(true)
        it.supportActionBar?.title = title
        if (action != null) {
            action.invoke()
        }
        Log.d("actionBarTitle", "Action invoked")
    } ?: Log.e("actionBarTitle", "MainActivity not found")
}

fun Fragment.replaceFragment(addToBackStack: Boolean, newFragment: Fragment) {
    // When the fragment is not added, the call is skipped and nothing is replaced.
    if (isAdded) {
        (activity as MainActivity).replaceFragment(addToBackStack, newFragment)
    }
}

fun Fragment.hideSoftInput() {
    // The cast here is non-null, so a fragment with no context throws, while showSoftInput uses a
    // nullable cast and does nothing.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Fragment.showSoftInput(viewComponent: View) {
    val ims = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    ims?.showSoftInput(viewComponent, InputMethodManager.SHOW_IMPLICIT)
}

val Fragment.mainActivity: MainActivity
    get() = requireActivity() as MainActivity

/**
 * The url goes in the "connection_url" argument, and the replacement in R.id.framelayout is put on
 * the back stack under WebViewFragment's class name, so back returns to the previous fragment.
 */
fun Fragment.loadWebView(url: String) {
    val args = bundleOf(
        "connection_url" to url
    )
    parentFragmentManager.commit {
        addToBackStack(WebViewFragment::class.java.name)
        setReorderingAllowed(true)
        replace<WebViewFragment>(R.id.framelayout, args = args)
    }
}

fun Fragment.removeCurrentFragment() {
    // Throws before any transaction when the fragment is not attached to an activity.
    requireActivity()
    parentFragmentManager.commit {
        remove(this@removeCurrentFragment)
    }
    // After the removal commit, this also pops the top back stack entry.
    parentFragmentManager.popBackStack()
}

/**
 * Lets Java call the extension as a static function taking the fragment first.
 */
@JvmName("actionBarTitleOf")
fun actionBarTitle(fragment: Fragment, title: String, action: (() -> Unit)? = null) = fragment.actionBarTitle(title, action)

@JvmName("actionBarTitleOfActivity")
fun actionBarTitle(activity: MainActivity, title: String) = activity.actionBarTitle(title)

fun MainActivity.actionBarTitle(title: String) {
    supportActionBar?.setDisplayShowTitleEnabled(true)
    supportActionBar?.title = title
}

@JvmName("replaceFragmentOf")
fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, newFragment: Fragment) = fragment.replaceFragment(addToBackStack, newFragment)

@JvmName("hideSoftInputOf")
fun hideSoftInput(fragment: Fragment) = fragment.hideSoftInput()

fun Fragment.showSoftKeyboard(view: View) = showSoftInput(view)

@JvmName("mainActivityOf")
fun getMainActivity(fragment: Fragment): MainActivity = fragment.mainActivity

@JvmName("mainActivityOfThis")
fun Fragment.getMainActivity(): MainActivity = mainActivity

/**
 * Uses the window's decor view when nothing has focus, so a window token is always passed.
 */
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
}
