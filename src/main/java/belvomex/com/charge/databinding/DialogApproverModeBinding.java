/*
 * Abstract data binding for the approver-mode dialog layout, exposing its title, PIN field and OK
 * and cancel buttons as public final fields. Every inflate and bind overload resolves to
 * R.layout.dialog_approver_mode through ViewDataBinding. The overloads without a component supply
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor with views already looked up from the layout.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogApproverModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancelApprover;

  @NonNull
  public final Button btnDialogOkApprover;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText pinEditText;

  protected DialogApproverModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogCancelApprover, Button btnDialogOkApprover, TextView dialogTitle,
      EditText pinEditText) {
    // _localFieldCount is passed straight to the base class. The view references are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancelApprover = btnDialogCancelApprover;
    this.btnDialogOkApprover = btnDialogOkApprover;
    this.dialogTitle = dialogTitle;
    this.pinEditText = pinEditText;
  }

  @NonNull
  public static DialogApproverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both public routes
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApproverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged together with the fixed layout ID.
    return ViewDataBinding.<DialogApproverModeBinding>inflateInternal(inflater, R.layout.dialog_approver_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApproverModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the detached overload below, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApproverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<DialogApproverModeBinding>inflateInternal(inflater, R.layout.dialog_approver_mode, null, false, component);
  }

  public static DialogApproverModeBinding bind(@NonNull View view) {
    // Uses the default component, like the matching inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApproverModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for the view. The cast requires the
    // view to come from dialog_approver_mode.
    return (DialogApproverModeBinding)bind(component, view, R.layout.dialog_approver_mode);
  }
}
