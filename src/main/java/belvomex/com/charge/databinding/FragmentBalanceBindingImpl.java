/*
 * Connects the balance fragment's layout, rooted at a FrameLayout, to its view references and its
 * view-model slot. A static table gives each view id a slot in the array that mapBindings fills
 * from the inflated tree. The private constructor casts those slots and passes them to the
 * superclass, which keeps them. Dirty flags, read and written under the object's lock, tell the
 * library whether a rebind is pending. executeBindings writes nothing to any view, so a rebind
 * only clears the flags, and the stored view model is never read here.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the 18 ids take slots 1 to 18, and the array given
        // to mapBindings needs 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerBalanceFragment, 2);
        sViewsWithIds.put(R.id.noPayoutsBalanceTextView, 3);
        sViewsWithIds.put(R.id.payoutsBalanceConstraintLayout, 4);
        sViewsWithIds.put(R.id.payoutsBalanceTextView, 5);
        sViewsWithIds.put(R.id.textView58, 6);
        sViewsWithIds.put(R.id.noPayoutImageView, 7);
        sViewsWithIds.put(R.id.constraintLayout212, 8);
        sViewsWithIds.put(R.id.constraintLayout5, 9);
        sViewsWithIds.put(R.id.constraintLayout22, 10);
        sViewsWithIds.put(R.id.textView11, 11);
        sViewsWithIds.put(R.id.inTransitValueTextView, 12);
        sViewsWithIds.put(R.id.constraintLayout21, 13);
        sViewsWithIds.put(R.id.textView15, 14);
        sViewsWithIds.put(R.id.estimatedFutureValueTextView, 15);
        sViewsWithIds.put(R.id.textView56, 16);
        sViewsWithIds.put(R.id.totalBalanceValueTextView, 17);
        sViewsWithIds.put(R.id.countryFlagImageView, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must stay one above the highest slot in sViewsWithIds, so adding an id at slot
        // 19 would need 20 here. For example, swipeRefreshLayout maps to slot 1, so bindings[1]
        // holds that view when the constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root view, and this cast throws ClassCastException if the layout's root
        // is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        // invalidateAll then marks the binding dirty and requests the first executeBindings.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is accepted, and any other id returns false so the caller knows
            // it was ignored. An object of the wrong type throws ClassCastException at this cast.
            setViewModel((belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel ViewModel) {
        // Only keeps the reference: no flag is set and no rebind is requested, so replacing the
        // model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 to the superclass, so a
        // change notice never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
