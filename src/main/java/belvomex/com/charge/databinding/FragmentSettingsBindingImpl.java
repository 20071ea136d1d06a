/*
 * Implements the settings binding. mapBindings collects the root and eleven id'd views into a
 * twelve-slot array, and the constructor passes each slot to its superclass parameter and then
 * invalidates. setVariable routes variable id 1 to setViewModel, which stores a ChargeViewModel.
 * executeBindings binds no expression and only clears the dirty bits that hasPendingBindings
 * checks.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Binds fragment_settings to its view model.
 * The layout has no expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eleven ids take slots 1 to 11 in this order. Slot 0 is the root, which gives the
        // count of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.btnCurrency, 1);
        sViewsWithIds.put(R.id.countryFlagImageView, 2);
        sViewsWithIds.put(R.id.countryTextView, 3);
        sViewsWithIds.put(R.id.btnHelpFeedback, 4);
        sViewsWithIds.put(R.id.btnSuggestFeature, 5);
        sViewsWithIds.put(R.id.btnFaq, 6);
        sViewsWithIds.put(R.id.btnTerms, 7);
        sViewsWithIds.put(R.id.btnRateApp, 8);
        sViewsWithIds.put(R.id.addAnotherAccountButton, 9);
        sViewsWithIds.put(R.id.btnLogout, 10);
        sViewsWithIds.put(R.id.txtVersionId, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, addAnotherAccountButton, the first parameter, comes from slot 9,
        // btnCurrency from slot 1 as a LinearLayout, and txtVersionId, the last, from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2), the catch-all bit, is set. Bit 0, reserved for viewModel in
                // the mapping below, stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 1 is taken as the viewModel variable, and the cast throws ClassCastException for an
        // object of another type. Any other id returns false without storing anything.
        if (1 == variableId) {
            setViewModel((belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel ViewModel) {
        // Only keeps the reference that getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no observable is registered, so there is
        // no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the bits is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
