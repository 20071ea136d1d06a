/*
 * Connects the notifications screen to a NotificationsViewModel, passing the filter text to the
 * model as a string whenever the text changes. The constructor maps five slots, clears the tags
 * that mapping read and creates mCallback6 once. executeBindings installs mCallback6 as the
 * onTextChanged hook of a TextWatcher on filterEditText whenever flag 0x2 is dirty. At each text
 * change _internalCallbackOnTextChanged reads mViewModel fresh, so a model set later takes effect
 * without reinstalling the watcher. mDirtyFlags is guarded by the binding's lock and holds 0x1 for
 * viewModel and 0x2 for the watcher.
 */
package belvomex.com.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.BR;
import belvomex.com.charge.R;

/**
 * Binds fragment_notifications to its view model: each text change in filterEditText goes to
 * viewModel.onNotificationsFilterChanged(text.toString()).
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding implements belvomex.com.charge.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // filterEditText is missing here because it reaches slot 1 through its layout tag, while
        // slots 2 to 4 come from this id table.
        sViewsWithIds.put(R.id.notificationsRecycler, 2);
        sViewsWithIds.put(R.id.noNotificationsIcon, 3);
        sViewsWithIds.put(R.id.noNotificationsText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback6;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, filterEditText at 1 and the three id'd views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was needed only to find slot 1 during mapping.
        this.filterEditText.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new belvomex.com.charge.generated.callback.OnTextChanged(this, 1);
        // Runs after mCallback6 exists, because the pass it schedules installs that callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one flag executeBindings tests, which is enough to reinstall
                // the watcher on the next pass.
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
        // For example, setVariable(1, model) stores model through setViewModel and returns true,
        // while any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds 0x1 to any bits already set, which gives 0x3 before the first pass and just 0x1
            // afterwards; a later pass clears 0x1 without reinstalling the watcher.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag raised during this pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback6, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel viewModel = mViewModel;
        // text.toString()
        java.lang.String textToString = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local above and tested once, so a setViewModel call in
        // between cannot make the call below go to a null model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Null text is dropped, and sourceId and the start, before and count arguments are not
            // used.
            if ((callbackArg_0) != (null)) {


                textToString = callbackArg_0.toString();

                // For example, typing c after ab passes "abc", the field's whole current text, not
                // just the added character.
                viewModel.onNotificationsFilterChanged(textToString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
