/*
 * Concrete binding for the dialog_taxes_fees layout that locates its views and holds the
 * dirty-flag state. The static table maps ten view ids to slots 1 to 10 of the array that
 * mapBindings fills. Slot 0 holds the root LinearLayout. The private constructor casts each slot
 * into the parent's constructor and then requests a first rebind. The layout declares no variables
 * or observed fields, so executeBindings only clears the flags that invalidateAll sets.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked","deprecation"})
public class DialogTaxesFeesBindingImpl extends DialogTaxesFeesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; index 0 is left for the
        // root view, so the highest index is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvomex.com.charge.R.id.textViewTitle, 1);
        sViewsWithIds.put(belvomex.com.charge.R.id.btnDialogCancel, 2);
        sViewsWithIds.put(belvomex.com.charge.R.id.radioGroupType, 3);
        sViewsWithIds.put(belvomex.com.charge.R.id.radioChoiceFlatAmount, 4);
        sViewsWithIds.put(belvomex.com.charge.R.id.radioChoicePercent, 5);
        sViewsWithIds.put(belvomex.com.charge.R.id.radioChoiceCompounded, 6);
        sViewsWithIds.put(belvomex.com.charge.R.id.textTypeVal, 7);
        sViewsWithIds.put(belvomex.com.charge.R.id.editDialogAmount, 8);
        sViewsWithIds.put(belvomex.com.charge.R.id.editDialogName, 9);
        sViewsWithIds.put(belvomex.com.charge.R.id.btnDialogDone, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogTaxesFeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root at slot 0 plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogTaxesFeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order rather than the slot order: for example
        // slot 2 (btnDialogCancel) comes first and slot 1 (textViewTitle) last. A localFieldCount
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been read, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reduces the flags to the single bit 0x1, so hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under this object's lock, so checks and resets from
        // different threads do not overlap.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any variableId is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value here; resetting the flags to 0 only marks the pending
            // bindings as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
