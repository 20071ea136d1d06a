/*
 * Concrete binding for the create-request layout. The constructor collects the view tree into an
 * array indexed by the numbers in sViewsWithIds, casts each slot into the matching parent field,
 * and then marks the binding dirty and asks for a rebind. No view in this layout binds an
 * expression. As a result, executeBindings only clears the dirty flags, and setViewModel stores
 * the model without scheduling any update.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentCreateRequestBindingImpl extends FragmentCreateRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot in the bindings array; slot 0 is kept for the root, so the ids
        // use 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textCurrencyCode, 1);
        sViewsWithIds.put(R.id.amountEditText, 2);
        sViewsWithIds.put(R.id.textAmount, 3);
        sViewsWithIds.put(R.id.textCurrency, 4);
        sViewsWithIds.put(R.id.spinnerCreateFragment, 5);
        sViewsWithIds.put(R.id.textDescription, 6);
        sViewsWithIds.put(R.id.viewBackgroundCreateRequest, 7);
        sViewsWithIds.put(R.id.lottieLoadingCreateRequest, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 9 slots, the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has anything
        // to act on.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; executeBindings never reads it, but it keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable; any other id returns false so the caller knows this
        // layout does not declare it.
        if (1 == variableId) {
            setViewModel((belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no view reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
