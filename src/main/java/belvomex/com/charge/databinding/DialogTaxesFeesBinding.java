/*
 * Typed holder for the views of the dialog_taxes_fees layout: cancel and done buttons, name and
 * amount inputs, a radio group with flat-amount, percent and compounded choices, a type value
 * label and a title. Callers obtain it through the static inflate or bind methods. Overloads
 * lacking a component argument add DataBindingUtil.getDefaultComponent() and forward to the
 * component variants, which pass R.layout.dialog_taxes_fees to the ViewDataBinding base. A
 * concrete subclass supplies the ten views to the protected constructor.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogTaxesFeesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final EditText editDialogAmount;

  @NonNull
  public final EditText editDialogName;

  @NonNull
  public final RadioButton radioChoiceCompounded;

  @NonNull
  public final RadioButton radioChoiceFlatAmount;

  @NonNull
  public final RadioButton radioChoicePercent;

  /**
   * Parent of the three radio choices; its checked id tells which of radioChoiceFlatAmount,
   * radioChoicePercent or radioChoiceCompounded is selected.
   */
  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final TextView textTypeVal;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The order of these parameters is fixed; a subclass must pass each view in the matching slot,
   * because both buttons, both edit texts, the three radio buttons and the two text views share a
   * type and a swap would still compile.
   */
  protected DialogTaxesFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogCancel, Button btnDialogDone, EditText editDialogAmount,
      EditText editDialogName, RadioButton radioChoiceCompounded, RadioButton radioChoiceFlatAmount,
      RadioButton radioChoicePercent, RadioGroup radioGroupType, TextView textTypeVal,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.editDialogAmount = editDialogAmount;
    this.editDialogName = editDialogName;
    this.radioChoiceCompounded = radioChoiceCompounded;
    this.radioChoiceFlatAmount = radioChoiceFlatAmount;
    this.radioChoicePercent = radioChoicePercent;
    this.radioGroupType = radioGroupType;
    this.textTypeVal = textTypeVal;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root only when attachToRoot is true and returns the
    // binding built for it.
    return ViewDataBinding.<DialogTaxesFeesBinding>inflateInternal(inflater, R.layout.dialog_taxes_fees, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaxesFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places getRoot() in a container.
    return ViewDataBinding.<DialogTaxesFeesBinding>inflateInternal(inflater, R.layout.dialog_taxes_fees, null, false, component);
  }

  public static DialogTaxesFeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaxesFeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_taxes_fees, or the binding returned by the base will not be
    // the type this cast expects.
    return (DialogTaxesFeesBinding)bind(component, view, R.layout.dialog_taxes_fees);
  }
}
