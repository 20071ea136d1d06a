/*
 * Abstract data binding for the add-plan dialog layout. It exposes the dialog's title, amount and
 * plan-name fields, frequency spinner, icon and two buttons as public final fields. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.dialog_add_plan. The overloads without a
 * component fill in DataBindingUtil's default component. A concrete subclass supplies the
 * already-resolved views through the protected constructor.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogAddPlanBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final ImageView moneyImageView;

  @NonNull
  public final EditText planNameEditText;

  @NonNull
  public final Spinner spinnerFrequency;

  @NonNull
  public final TextView textViewTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. It tells the base class how many observable
   * fields the subclass watches.
   */
  protected DialogAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEditText, Button btnDialogCancel, Button btnDialogDone,
      ImageView moneyImageView, EditText planNameEditText, Spinner spinnerFrequency,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.moneyImageView = moneyImageView;
    this.planNameEditText = planNameEditText;
    this.spinnerFrequency = spinnerFrequency;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, so both public paths
    // share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which XML is inflated. root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<DialogAddPlanBinding>inflateInternal(inflater, R.layout.dialog_add_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<DialogAddPlanBinding>inflateInternal(inflater, R.layout.dialog_add_plan, null, false, component);
  }

  public static DialogAddPlanBinding bind(@NonNull View view) {
    // Uses the default component, like the matching inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the binding library picks the binding class for dialog_add_plan. The
    // returned binding is then cast to this type, so the view must come from that layout.
    return (DialogAddPlanBinding)bind(component, view, R.layout.dialog_add_plan);
  }
}
