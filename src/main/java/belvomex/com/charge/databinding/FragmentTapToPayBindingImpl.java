/*
 * Builds the concrete binding for the tap-to-pay layout, whose root is a FrameLayout. The public
 * constructor has mapBindings fill a 16-slot array from the inflated tree using the id-to-slot
 * table, and the private constructor casts each slot into the matching superclass field. A
 * dirty-flag word shared by invalidateAll, hasPendingBindings and executeBindings, read and
 * written under the object's lock, tracks whether a rebind is pending. With no bound expressions,
 * executing bindings only resets that word.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentTapToPayBindingImpl extends FragmentTapToPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen ids fill slots 1 to 15. Underscored ids still feed camel-case fields:
        // disclaimer_links at slot 10 becomes disclaimerLinks.
        sViewsWithIds.put(R.id.textView12, 1);
        sViewsWithIds.put(R.id.tapToPayRecyclerView, 2);
        sViewsWithIds.put(R.id.loadingReaderLocationTapToPay, 3);
        sViewsWithIds.put(R.id.viewBackground, 4);
        sViewsWithIds.put(R.id.lottieLoading, 5);
        sViewsWithIds.put(R.id.enableLocationTapToPayServiceConstraintLayout, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.textView11, 8);
        sViewsWithIds.put(R.id.disclaimer, 9);
        sViewsWithIds.put(R.id.disclaimer_links, 10);
        sViewsWithIds.put(R.id.disclaimer_links_chargestripe, 11);
        sViewsWithIds.put(R.id.disclaimer_links_stripe, 12);
        sViewsWithIds.put(R.id.connectCardReaderOkButton1, 13);
        sViewsWithIds.put(R.id.tapToPayReaderLocationsLinearLayout, 14);
        sViewsWithIds.put(R.id.tapToPayReaderLocationsTextView, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTapToPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTapToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: textView12, registered at slot 1, is the
        // fourteenth view argument, so bindings[1] appears near the end.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The cast must match the layout's root type; a different root element would throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll sets its bit until executeBindings resets the
        // word to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since no view property here depends on a variable or expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
