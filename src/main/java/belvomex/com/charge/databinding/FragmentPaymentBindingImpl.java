/*
 * Builds the concrete payment-screen binding by walking the inflated view tree once and handing
 * each found view to the parent constructor. sViewsWithIds gives each view id a slot, with slot 0
 * reserved for the root RelativeLayout. mapBindings fills a 35-slot array from that table, and the
 * private constructor reads the slots back in the parent's parameter order. Nothing is written
 * into the views, so the dirty-flag methods only track whether a rebind is pending.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding  {

    /**
     * Null, so the loading screen container is found through its id in sViewsWithIds like any
     * other view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 34 with no gaps. Every slot must stay below the 35 passed to
        // mapBindings, because that number sizes the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen_container, 1);
        sViewsWithIds.put(R.id.connectedDeviceLinearLayout, 2);
        sViewsWithIds.put(R.id.connectedDeviceTextView, 3);
        sViewsWithIds.put(R.id.paymentLinearLayout, 4);
        sViewsWithIds.put(R.id.linearTips, 5);
        sViewsWithIds.put(R.id.btnTipNoTip, 6);
        sViewsWithIds.put(R.id.btnTip10p, 7);
        sViewsWithIds.put(R.id.btnTip15p, 8);
        sViewsWithIds.put(R.id.btnTipCustom, 9);
        sViewsWithIds.put(R.id.textCurrency, 10);
        sViewsWithIds.put(R.id.textAmount, 11);
        sViewsWithIds.put(R.id.btnCustomers, 12);
        sViewsWithIds.put(R.id.taxFeeButton, 13);
        sViewsWithIds.put(R.id.taxFeeImageView, 14);
        sViewsWithIds.put(R.id.textCurrencyTaxes, 15);
        sViewsWithIds.put(R.id.textAmountTaxes, 16);
        sViewsWithIds.put(R.id.btnTaxesAndFeesEdit, 17);
        sViewsWithIds.put(R.id.textCurrencyTip, 18);
        sViewsWithIds.put(R.id.textAmountTip, 19);
        sViewsWithIds.put(R.id.textCurrencyTotal, 20);
        sViewsWithIds.put(R.id.textAmountTotal, 21);
        sViewsWithIds.put(R.id.paymentSwipeReader, 22);
        sViewsWithIds.put(R.id.cardNumberLinearLayout, 23);
        sViewsWithIds.put(R.id.cardInputWidget, 24);
        sViewsWithIds.put(R.id.btnCardCancel, 25);
        sViewsWithIds.put(R.id.btnScanCard, 26);
        sViewsWithIds.put(R.id.editDesc, 27);
        sViewsWithIds.put(R.id.editEmail, 28);
        sViewsWithIds.put(R.id.btnScanCard1, 29);
        sViewsWithIds.put(R.id.chargeButton, 30);
        sViewsWithIds.put(R.id.viewBackground, 31);
        sViewsWithIds.put(R.id.lottieLoading, 32);
        sViewsWithIds.put(R.id.declinedXIcon, 33);
        sViewsWithIds.put(R.id.paymentDeclinedError, 34);
    }
    /**
     * The root of the tree, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 35-slot array. A view that is absent from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.chargeButton is mapped to 30, so bindings[30] is cast to Button and
        // becomes chargeButton. Slot 1 is the only slot checked for null; when present it is
        // wrapped with LoadingScreenBinding.bind instead of being cast. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.stripe.android.view.CardInputWidget) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (bindings[1] != null) ? belvomex.com.charge.databinding.LoadingScreenBinding.bind((android.view.View) bindings[1]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping, so the tag does not stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups for that view find it instead of
        // building a new one.
        setRootTag(root);
        // Runs last so that every field exists before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // reset.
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
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
