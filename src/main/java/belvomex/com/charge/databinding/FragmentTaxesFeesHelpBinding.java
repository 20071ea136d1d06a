/*
 * Wraps the LinearLayout inflated from the fragment_taxes_fees_help layout so callers get a typed
 * root view; it holds no child references. Both inflate overloads inflate the layout and hand the
 * result to bind, which checks for null and casts the root.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import belvomex.com.charge.R;

public final class FragmentTaxesFeesHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentTaxesFeesHelpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaxesFeesHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaxesFeesHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is a separate step below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_taxes_fees_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaxesFeesHelpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentTaxesFeesHelpBinding((LinearLayout) rootView);
    }
}
