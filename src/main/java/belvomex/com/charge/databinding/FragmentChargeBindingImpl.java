/*
 * Binds the charge screen layout's views to Java fields and holds a ChargeViewModel slot. A static
 * table maps 48 view IDs to slots 1 through 48 of a 49-slot array. The public constructor fills
 * that array from the root view, and the private one casts each slot into the parent constructor's
 * view parameters. Pending work is tracked in one dirty-flag word: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * any value to a view.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public class FragmentChargeBindingImpl extends FragmentChargeBinding  {

    /**
     * Null because no included layout is registered in a table here; the loading screen container
     * is instead found by its ID and wrapped with LoadingScreenBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout ID to its slot in the bindings array. Slot 0 is kept for the root, so IDs
     * start at slot 1, and the highest slot, 48, is why 49 is passed to mapBindings as the array
     * size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the loading screen container, which the constructor wraps in a
        // LoadingScreenBinding instead of casting.
        sViewsWithIds.put(R.id.loading_screen_container, 1);
        sViewsWithIds.put(R.id.keyboardDot, 2);
        sViewsWithIds.put(R.id.keyboard0, 3);
        sViewsWithIds.put(R.id.keyboard4, 4);
        sViewsWithIds.put(R.id.keyboard7, 5);
        sViewsWithIds.put(R.id.keyboard5, 6);
        sViewsWithIds.put(R.id.keyboard8, 7);
        sViewsWithIds.put(R.id.keyboard6, 8);
        sViewsWithIds.put(R.id.keyboard9, 9);
        sViewsWithIds.put(R.id.keyboard1, 10);
        sViewsWithIds.put(R.id.keyboard3, 11);
        sViewsWithIds.put(R.id.keyboard2, 12);
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.taxFeeView, 15);
        sViewsWithIds.put(R.id.tipsView, 16);
        sViewsWithIds.put(R.id.textView20, 17);
        sViewsWithIds.put(R.id.totalTaxesTextView, 18);
        sViewsWithIds.put(R.id.textView25, 19);
        sViewsWithIds.put(R.id.totalTipsTextView, 20);
        sViewsWithIds.put(R.id.taxFeeButton, 21);
        sViewsWithIds.put(R.id.taxFeeImageView, 22);
        sViewsWithIds.put(R.id.tipsButton, 23);
        sViewsWithIds.put(R.id.tipsImageView, 24);
        sViewsWithIds.put(R.id.edit_amount, 25);
        sViewsWithIds.put(R.id.countryFlagImageView, 26);
        sViewsWithIds.put(R.id.currencyButton, 27);
        sViewsWithIds.put(R.id.currencyTextView, 28);
        sViewsWithIds.put(R.id.imageView13, 29);
        sViewsWithIds.put(R.id.chargeButton, 30);
        sViewsWithIds.put(R.id.keyboardBackSpace, 31);
        sViewsWithIds.put(R.id.opaqueView, 32);
        sViewsWithIds.put(R.id.tipsConstraintLayout, 33);
        sViewsWithIds.put(R.id.textView30, 34);
        sViewsWithIds.put(R.id.closeTipsDialogButton, 35);
        sViewsWithIds.put(R.id.zeroButton, 36);
        sViewsWithIds.put(R.id.zeroTextView, 37);
        sViewsWithIds.put(R.id.textView42, 38);
        sViewsWithIds.put(R.id.tenPercentButton, 39);
        sViewsWithIds.put(R.id.tenPercentValueTextView, 40);
        sViewsWithIds.put(R.id.textView43, 41);
        sViewsWithIds.put(R.id.fifteenPercentButton, 42);
        sViewsWithIds.put(R.id.fifteenPercentValueTextView, 43);
        sViewsWithIds.put(R.id.textView44, 44);
        sViewsWithIds.put(R.id.customAmountButton, 45);
        sViewsWithIds.put(R.id.textView45, 46);
        sViewsWithIds.put(R.id.textView46, 47);
        sViewsWithIds.put(R.id.saveButton, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree under root once, puts each view whose ID is listed in sViewsWithIds into
     * its slot, then hands the filled array to the private constructor.
     */
    public FragmentChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position. Reordering
     * the table or the arguments without the other would hand a view to the wrong parameter or
     * throw ClassCastException.
     */
    private FragmentChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false for every call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.EditText) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[2]
            , bindings[1] != null ? LoadingScreenBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once it is captured, and
        // setRootTag then records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, which executes right after the super call,
        // so the binding starts with exactly the 0x2L flag pending.
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock, then requests a rebind outside it. Any non-zero value
     * counts as pending, so hasPendingBindings returns true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest writes. For example, right after construction the flags are 0x2 and this
     * returns true; after executeBindings they are 0 and it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ID 1 is accepted. setVariable(1, vm) stores vm and returns true, while any
     * other ID returns false and ignores the value. A non-null value that is not a ChargeViewModel
     * throws ClassCastException at the cast, and null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference for getViewModel; it neither changes the dirty flags nor requests
     * a rebind.
     */
    @Override
    public void setViewModel(@Nullable ChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending state so hasPendingBindings turns false. No view property is written
     * here, so the views keep whatever the layout gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
