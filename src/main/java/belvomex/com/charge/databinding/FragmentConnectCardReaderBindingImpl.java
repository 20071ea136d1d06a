/*
 * Fills the connect-card-reader binding's fields from an inflated view tree and tracks whether a
 * bind is pending. A static table gives 29 view IDs slots 2 to 30 of a 31-slot array. Slot 0 is
 * the root FrameLayout, and slot 1, which has no ID entry, is the card reader view. The two
 * included loading screens are wrapped with LoadingScreenBinding.bind when their slot is filled.
 * invalidateAll marks the binding dirty, hasPendingBindings reads that state, and executeBindings
 * clears it.
 */
package belvomex.com.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public class FragmentConnectCardReaderBindingImpl extends FragmentConnectCardReaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout is registered in a table; both loading screens are found
        // by ID and wrapped in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the two included loading screens; the constructor wraps each one in a
        // LoadingScreenBinding instead of casting it.
        sViewsWithIds.put(R.id.loading_screen_container, 2);
        sViewsWithIds.put(R.id.processing_loading_screen, 3);
        sViewsWithIds.put(R.id.textView29, 4);
        sViewsWithIds.put(R.id.amountTextView, 5);
        sViewsWithIds.put(R.id.noCardReadersConstraintLayout, 6);
        sViewsWithIds.put(R.id.textView16, 7);
        sViewsWithIds.put(R.id.enableLocationServiceConstraintLayout, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.textView11, 10);
        sViewsWithIds.put(R.id.disclaimer, 11);
        sViewsWithIds.put(R.id.disclaimer_links, 12);
        sViewsWithIds.put(R.id.disclaimer_links_chargestripe, 13);
        sViewsWithIds.put(R.id.disclaimer_links_stripe, 14);
        sViewsWithIds.put(R.id.connectCardReaderOkButton1, 15);
        sViewsWithIds.put(R.id.no_content_contraint_layout, 16);
        sViewsWithIds.put(R.id.no_content_button, 17);
        sViewsWithIds.put(R.id.imageView9, 18);
        sViewsWithIds.put(R.id.textView33, 19);
        sViewsWithIds.put(R.id.textView34, 20);
        sViewsWithIds.put(R.id.addLocationButton, 21);
        sViewsWithIds.put(R.id.connectCardReaderRecyclerView, 22);
        sViewsWithIds.put(R.id.loadingConnectCardReader, 23);
        sViewsWithIds.put(R.id.viewBackground, 24);
        sViewsWithIds.put(R.id.lottieLoading, 25);
        sViewsWithIds.put(R.id.imageView16, 26);
        sViewsWithIds.put(R.id.cardReaderDescriptionTextView, 27);
        sViewsWithIds.put(R.id.loadingReaderImageView, 28);
        sViewsWithIds.put(R.id.connectCardReaderLinearLayout, 29);
        sViewsWithIds.put(R.id.connectCardReaderTextView, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 31 is one more than the highest slot, 30. mapBindings puts root in slot 0 and each listed
     * view in its slot, and a slot stays null if its view is absent.
     */
    public FragmentConnectCardReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentConnectCardReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so this list and the table must
        // change together. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , bindings[2] != null ? LoadingScreenBinding.bind((android.view.View) bindings[2]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , bindings[3] != null ? LoadingScreenBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Slot 1 has no entry in sViewsWithIds, so mapBindings fills it from the tag the card
        // reader view carries; that tag is cleared here once the view is captured.
        this.cardReaderView.setTag(null);
        // Slot 0 is the root FrameLayout; its tag is cleared, and setRootTag then records this
        // binding on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the binding starts with the single 0x2L flag
        // pending.
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock and requests a rebind outside it; any non-zero value
     * counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as the writers. For example, the flags are 0x2 after construction, so
     * this returns true until executeBindings resets them to 0.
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
     * Accepts only variable ID 1 and returns false for any other ID. A non-null value of another
     * type throws ClassCastException at the cast.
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
     * Stores the reference only; the dirty flags are left untouched and no rebind is requested.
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
     * Resets the flags so hasPendingBindings turns false; no view property is written here.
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
