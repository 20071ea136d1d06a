/*
 * Binds the fragment_add_tap_to_pay_location layout: the constructor collects its views into a
 * 26-slot array, passes them to the parent in the parent's field order and schedules a first pass.
 * The single variable, a ChargeViewModel, enters through setVariable or setViewModel and is only
 * stored, because executeBindings reads no variable and updates no view. A dirty-flag long records
 * whether a pass is pending, and every method that touches it does so inside synchronized(this).
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public class FragmentAddTapToPayLocationBindingImpl extends FragmentAddTapToPayLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 2 through 25; slot 0 is the root and slot 1 is the card-reader container,
        // which has no entry here and is found by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen_container, 2);
        sViewsWithIds.put(R.id.processing_loading_screen, 3);
        sViewsWithIds.put(R.id.imageView15, 4);
        sViewsWithIds.put(R.id.titleConnectedTextView, 5);
        sViewsWithIds.put(R.id.addressView, 6);
        sViewsWithIds.put(R.id.textView48, 7);
        sViewsWithIds.put(R.id.textView49, 8);
        sViewsWithIds.put(R.id.nameEditText, 9);
        sViewsWithIds.put(R.id.countryEditText, 10);
        sViewsWithIds.put(R.id.stateEditText, 11);
        sViewsWithIds.put(R.id.cityEditText, 12);
        sViewsWithIds.put(R.id.postalCodeEditText, 13);
        sViewsWithIds.put(R.id.addressEditText, 14);
        sViewsWithIds.put(R.id.connectButton, 15);
        sViewsWithIds.put(R.id.lottieLoading, 16);
        sViewsWithIds.put(R.id.no_content_contraint_layout, 17);
        sViewsWithIds.put(R.id.no_content_button, 18);
        sViewsWithIds.put(R.id.imageView9, 19);
        sViewsWithIds.put(R.id.textView33, 20);
        sViewsWithIds.put(R.id.textView34, 21);
        sViewsWithIds.put(R.id.addLocationButton, 22);
        sViewsWithIds.put(R.id.imageView16, 23);
        sViewsWithIds.put(R.id.textView17, 24);
        sViewsWithIds.put(R.id.imageView24, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddTapToPayLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots hold the root, one tagged container and 24 id'd views; for example
        // R.id.addLocationButton maps to 22 and becomes bindings[22] cast to Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAddTapToPayLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameters; slots 2 and 3 are included
        // loading screens, each wrapped in its own binding only when the view was found, otherwise
        // null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (bindings[2] != null) ? belvomex.com.charge.databinding.LoadingScreenBinding.bind((android.view.View) bindings[2]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (bindings[3] != null) ? belvomex.com.charge.databinding.LoadingScreenBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // cardReaderView was matched through its layout tag, so that tag is cleared once the view
        // is captured.
        this.cardReaderView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the root view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x2 during construction; any
                // non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            // A null variable is accepted, but an object of another type under this id fails the
            // cast with ClassCastException.
            setViewModel((ChargeViewModel) variable);
        }
        else {
            // Any other id reports false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargeViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // getViewModel returns it at once.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: 0x2 after construction becomes 0, and the
            // stored view model is never read here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change can call for a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
