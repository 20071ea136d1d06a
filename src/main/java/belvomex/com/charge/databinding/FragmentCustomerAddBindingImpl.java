/*
 * Concrete binding for the add-customer layout that connects it to CustomerViewModel in two ways:
 * the model's isLoading flag drives the visibility of the loading animation and its background,
 * and edits in editName are passed to viewModel.onTextChanged. Dirty bits record what changed,
 * with 0x1 for isLoading, 0x2 for the model and 0x4 for a full invalidation. setViewModel and
 * observable changes set bits and request a rebind. executeBindings takes and clears the bits in
 * one synchronized swap and reapplies only the parts they select, and the text watcher is
 * installed only on the full-invalidation pass.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvomex.com.charge.R;

public class FragmentCustomerAddBindingImpl extends FragmentCustomerAddBinding implements belvomex.com.charge.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and slots 1 to 3 hold editName, viewBackground and lottieLoading,
        // which are found through binding tags rather than ids; so the id-mapped views start at 4
        // and the array needs 11 slots.
        sViewsWithIds.put(R.id.textView13, 4);
        sViewsWithIds.put(R.id.btnScanCard, 5);
        sViewsWithIds.put(R.id.cardInputWidget, 6);
        sViewsWithIds.put(R.id.btnScanCard1, 7);
        sViewsWithIds.put(R.id.editEmail, 8);
        sViewsWithIds.put(R.id.editDesc, 9);
        sViewsWithIds.put(R.id.saveCustomerButton, 10);
    }
    /**
     * One listener instance, built with source id 1, is reused every time the watcher is
     * installed.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback4;

    public FragmentCustomerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the isLoading ObservableBoolean that executeBindings
        // registers at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.stripe.android.view.CardInputWidget) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags mapBindings used to find these four tagged views.
        this.editName.setTag(null);
        this.lottieLoading.setTag(null);
        this.relativeLayout.setTag(null);
        this.viewBackground.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll schedules the first pass, which passes it
        // to setTextWatcher.
        mCallback4 = new belvomex.com.charge.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 selects the watcher block and, through the 0x7 mask, the visibility block as
                // well.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass reads isLoading from the new model
            // and re-registers the observer; the watcher is not installed again.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the viewModel variable, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot assigned to isLoading by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with field id 0; returning true tells the base class
            // to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel viewModel = mViewModel;

        // Any of the three bits triggers a re-read; for example, after isLoading.set(true) only
        // 0x1 is set, so this block runs but the 0x4 watcher block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering null, when there is no model or no flag, drops any earlier listener,
                // so a replaced model's flag stops driving these views.
                updateRegistration(0, viewModelIsLoading);


                // With no model or no flag, the value stays false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views take the same value, so the animation and its background appear and
            // disappear together.
            this.lottieLoading.setVisibility(belvomex.com.charge.utils.BindingConversorsKt.booleanToVisibility(viewModelIsLoadingGet));
            this.viewBackground.setVisibility(belvomex.com.charge.utils.BindingConversorsKt.booleanToVisibility(viewModelIsLoadingGet));
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Reads mViewModel at the moment of the edit, so text typed while no model is set is
        // dropped. Only the text is forwarded; the start and count arguments and sourceId are
        // ignored.
        belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTextChanged(callbackArg_0);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
