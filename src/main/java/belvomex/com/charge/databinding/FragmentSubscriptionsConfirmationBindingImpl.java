/*
 * Builds the concrete binding for the subscription confirmation layout by finding its views and
 * handing them to the abstract binding's fields. The public constructor has mapBindings walk the
 * inflated tree into a 17-slot array, placing each id at the slot given in sViewsWithIds, and the
 * private constructor casts those slots into the superclass fields. One dirty-flag word, guarded
 * by the object's lock, links invalidateAll, hasPendingBindings and executeBindings. No
 * expressions are bound, so a rebind only clears the flags.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentSubscriptionsConfirmationBindingImpl extends FragmentSubscriptionsConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 are indexes into the array that mapBindings fills; slot 0 holds the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBackground, 1);
        sViewsWithIds.put(R.id.lottieLoading, 2);
        sViewsWithIds.put(R.id.btnScanCard, 3);
        sViewsWithIds.put(R.id.linearAmount, 4);
        sViewsWithIds.put(R.id.textPlan, 5);
        sViewsWithIds.put(R.id.textCurrency, 6);
        sViewsWithIds.put(R.id.textAmount, 7);
        sViewsWithIds.put(R.id.textSeparator2, 8);
        sViewsWithIds.put(R.id.textInterval, 9);
        sViewsWithIds.put(R.id.btnCustomers, 10);
        sViewsWithIds.put(R.id.taxFeeButton, 11);
        sViewsWithIds.put(R.id.taxFeeImageView, 12);
        sViewsWithIds.put(R.id.editDesc, 13);
        sViewsWithIds.put(R.id.editEmail, 14);
        sViewsWithIds.put(R.id.cardNumberLinearLayout, 15);
        sViewsWithIds.put(R.id.cardInputWidget, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSubscriptionsConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 covers the root at slot 0 plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: editDesc is registered
        // at slot 13, so bindings[13] goes in the fifth view position. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.stripe.android.view.CardInputWidget) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending bit under the lock; requestRebind then schedules
                // executeBindings, which clears it.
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
        // Reports success for any id without storing anything, as this binding has no variable
        // field.
        boolean variableSet = true;
        return variableSet;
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
}
