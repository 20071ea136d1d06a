/*
 * Concrete binding for the confirmation layout. The constructor maps the view tree into a 7-slot
 * array, hands the slots to the parent fields, tags the root with this binding and marks it dirty.
 * The layout has no expressions or variables, so each binding pass only clears the dirty flags and
 * never touches a view.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentCustomerConfirmationBindingImpl extends FragmentCustomerConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the six views with ids take slots 1 to 6.
        sViewsWithIds.put(R.id.textCurrency, 1);
        sViewsWithIds.put(R.id.textAmount, 2);
        sViewsWithIds.put(R.id.textCardInfo, 3);
        sViewsWithIds.put(R.id.textEmail, 4);
        sViewsWithIds.put(R.id.viewBackground, 5);
        sViewsWithIds.put(R.id.lottieLoading, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCustomerConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This bit is never read; it only makes hasPendingBindings true until the first
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and ignores the value, so callers cannot use the
        // result to detect an unknown variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; invalidateAll narrows them to 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
