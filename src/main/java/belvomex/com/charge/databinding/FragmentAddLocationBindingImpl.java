/*
 * Binds the fragment_add_location layout: the constructor finds every mapped view in one pass over
 * the hierarchy, hands them to the parent in its field order, and starts the base class's
 * dirty-flag cycle. The layout declares no variables and observes no fields, so that cycle only
 * records that a first pass is pending, and executeBindings clears it without touching any view.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentAddLocationBindingImpl extends FragmentAddLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // twelve ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen_container, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.locationNameEditText, 3);
        sViewsWithIds.put(R.id.countryEditText, 4);
        sViewsWithIds.put(R.id.addressLine1EditText, 5);
        sViewsWithIds.put(R.id.addressLine2EditText, 6);
        sViewsWithIds.put(R.id.cityEditText, 7);
        sViewsWithIds.put(R.id.stateEditText, 8);
        sViewsWithIds.put(R.id.stateSpinner, 9);
        sViewsWithIds.put(R.id.postCodeEditText, 10);
        sViewsWithIds.put(R.id.lottieLoadinAdd, 11);
        sViewsWithIds.put(R.id.saveButton, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root plus the twelve ids; for example R.id.saveButton lands in
        // bindings[12] and is cast to Button below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; slot 1 is wrapped in the
        // included layout's own binding only when that view was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (bindings[1] != null) ? belvomex.com.charge.databinding.LoadingScreenBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.EditText) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the root view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1; any non-zero value
                // keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered in the constructor, so no field change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: 0x1 after construction becomes 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
