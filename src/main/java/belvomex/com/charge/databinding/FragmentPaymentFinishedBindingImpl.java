/*
 * Builds the concrete payment-finished binding by mapping a 16-slot view array, with slot 0 as the
 * root ConstraintLayout, and passing each slot to the parent constructor in its parameter order.
 * The view model arrives through setVariable or setViewModel and is kept in mViewModel.
 * executeBindings reads nothing from the model and writes to no view. It only clears the flags
 * that invalidateAll set, so hasPendingBindings reports whether that clearing has happened yet.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentPaymentFinishedBindingImpl extends FragmentPaymentFinishedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15. They must stay below the 16 passed to mapBindings, because that
        // number sizes the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.constraintLayout9, 2);
        sViewsWithIds.put(R.id.backgroundPaymentImageView, 3);
        sViewsWithIds.put(R.id.totalAmountTextView, 4);
        sViewsWithIds.put(R.id.dateTextView, 5);
        sViewsWithIds.put(R.id.declinedMessageTextView, 6);
        sViewsWithIds.put(R.id.customerDetailsView, 7);
        sViewsWithIds.put(R.id.textView47, 8);
        sViewsWithIds.put(R.id.emailTextView, 9);
        sViewsWithIds.put(R.id.textView51, 10);
        sViewsWithIds.put(R.id.cardNumberTextView, 11);
        sViewsWithIds.put(R.id.textView53, 12);
        sViewsWithIds.put(R.id.currencyTextView, 13);
        sViewsWithIds.put(R.id.doneButton, 14);
        sViewsWithIds.put(R.id.sendReceiptButton, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts all ones, so the binding counts as pending as soon as it is built.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentPaymentFinishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.doneButton is mapped to 14, so bindings[14] is cast to Button and
        // becomes doneButton. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before this binding is stored on it by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is turned false for any id that this binding does not recognise, so
        // callers can tell whether the value was taken.
        boolean variableSet = true;
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            // A value that is not a ChargeViewModel throws ClassCastException here.
            setViewModel((belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel ViewModel) {
        // Stores the reference that getViewModel returns. The dirty flags are left unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view receives a value.
            mDirtyFlags = 0;
        }
    }
}
