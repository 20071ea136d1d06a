/*
 * Connects an inflated dialog_custom_tip view tree to the typed view fields of its superclass.
 * mapBindings fills a six-slot array with the root in slot 0 and the five views with ids in slots
 * 1 to 5. The private constructor casts those slots and passes them up. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings tests it, and executeBindings resets it to zero
 * under the instance lock.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvomex.com.charge.R;

/**
 * Binds the views of dialog_custom_tip to the fields of DialogCustomTipBinding; no expressions.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DialogCustomTipBindingImpl extends DialogCustomTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 5 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textDialogCurrency, 1);
        sViewsWithIds.put(R.id.editDialogAmount, 2);
        sViewsWithIds.put(R.id.btnDialogReset, 3);
        sViewsWithIds.put(R.id.btnDialogCancel, 4);
        // btnDialogReset is cast to ImageView in the constructor, so the view with this id must be
        // an ImageView or a subclass; a plain Button here would fail with a ClassCastException at
        // construction.
        sViewsWithIds.put(R.id.btnDialogDone, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCustomTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus slots 1 to 5; adding an id to the static block means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCustomTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names sorted), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag left on the root by inflation; setRootTag then ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single flag 0x1 and requests a rebind.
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
            // The layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes nothing, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
