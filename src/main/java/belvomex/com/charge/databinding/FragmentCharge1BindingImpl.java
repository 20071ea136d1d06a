/*
 * Maps the fragment_charge1 layout, rooted at a ConstraintLayout, onto the view fields of its
 * abstract binding and keeps the dirty-flag state that the data-binding library polls. A static
 * table gives each of 29 view ids a slot. mapBindings fills an array from the inflated tree, and
 * the private constructor casts each slot and passes it to the superclass in that class's
 * parameter order. invalidateAll sets the flags and executeBindings clears them, both under the
 * object's lock. No expression is bound, so setting the view model changes no view.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentCharge1BindingImpl extends FragmentCharge1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots do not follow field order: button takes 1, keyboardDot takes 2 and textView21
        // takes the last slot, 29, while slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.keyboardDot, 2);
        sViewsWithIds.put(R.id.keyboard0, 3);
        sViewsWithIds.put(R.id.keyboardBackSpace, 4);
        sViewsWithIds.put(R.id.keyboard4, 5);
        sViewsWithIds.put(R.id.keyboard7, 6);
        sViewsWithIds.put(R.id.keyboard5, 7);
        sViewsWithIds.put(R.id.keyboard8, 8);
        sViewsWithIds.put(R.id.keyboard6, 9);
        sViewsWithIds.put(R.id.keyboard9, 10);
        sViewsWithIds.put(R.id.keyboard1, 11);
        sViewsWithIds.put(R.id.keyboard3, 12);
        sViewsWithIds.put(R.id.keyboard2, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.view9, 16);
        sViewsWithIds.put(R.id.view10, 17);
        sViewsWithIds.put(R.id.textView20, 18);
        sViewsWithIds.put(R.id.textView24, 19);
        sViewsWithIds.put(R.id.textView25, 20);
        sViewsWithIds.put(R.id.textView26, 21);
        sViewsWithIds.put(R.id.button11, 22);
        sViewsWithIds.put(R.id.view11, 23);
        sViewsWithIds.put(R.id.button12, 24);
        sViewsWithIds.put(R.id.view12, 25);
        sViewsWithIds.put(R.id.edit_amount, 26);
        sViewsWithIds.put(R.id.imageView7, 27);
        sViewsWithIds.put(R.id.button13, 28);
        sViewsWithIds.put(R.id.textView21, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCharge1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 30 slots, the root at 0 plus 29 mapped ids, so 29 is the highest valid index.
        // A new id needs both a new slot and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentCharge1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot whose id matches the superclass parameter at that position. For
        // example, the fifth argument, editAmount, reads bindings[26] because edit_amount was
        // mapped to 26. Reordering these lines without changing the slots would put views in the
        // wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root so the
        // library can find the binding from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The lock keeps this read from racing with
            // invalidateAll or executeBindings on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setViewModel and returns true; every other id returns false and
        // leaves the binding unchanged.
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
        // Stores the model without setting a flag or requesting a rebind, so no view is refreshed;
        // the value is read back through getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
