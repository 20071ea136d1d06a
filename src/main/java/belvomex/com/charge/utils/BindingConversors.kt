package belvomex.com.charge.utils

import android.view.View
import androidx.databinding.BindingConversion

/**
 * Lets a layout bind a Boolean straight to android:visibility: true shows the view, false removes
 * it from the layout (GONE).
 */
@BindingConversion
fun booleanToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE
