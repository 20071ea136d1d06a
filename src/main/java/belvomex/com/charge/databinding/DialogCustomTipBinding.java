/*
 * Abstract data binding for the custom-tip dialog layout. It exposes an amount field, a currency
 * label, a reset image and done and cancel buttons as public final fields. Every inflate and bind
 * overload resolves to R.layout.dialog_custom_tip through ViewDataBinding, and the component-less
 * overloads fill in DataBindingUtil's default component. A subclass passes the already-resolved
 * views to the protected constructor.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogCustomTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final ImageView btnDialogReset;

  @NonNull
  public final EditText editDialogAmount;

  @NonNull
  public final TextView textDialogCurrency;

  protected DialogCustomTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogCancel, Button btnDialogDone, ImageView btnDialogReset,
      EditText editDialogAmount, TextView textDialogCurrency) {
    // _localFieldCount goes to the base class. The five view references are kept exactly as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.btnDialogReset = btnDialogReset;
    this.editDialogAmount = editDialogAmount;
    this.textDialogCurrency = textDialogCurrency;
  }

  @NonNull
  public static DialogCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated overload inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout ID picks the XML, and root and attachToRoot are forwarded as given.
    return ViewDataBinding.<DialogCustomTipBinding>inflateInternal(inflater, R.layout.dialog_custom_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<DialogCustomTipBinding>inflateInternal(inflater, R.layout.dialog_custom_tip, null, false, component);
  }

  public static DialogCustomTipBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view. The cast requires the
    // view to come from dialog_custom_tip.
    return (DialogCustomTipBinding)bind(component, view, R.layout.dialog_custom_tip);
  }
}
