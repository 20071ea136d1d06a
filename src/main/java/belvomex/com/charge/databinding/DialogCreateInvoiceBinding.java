/*
 * Abstract data binding for the create-invoice dialog layout. It exposes the title, amount and
 * description fields, currency label, country flag image and the done and cancel buttons as public
 * final fields. Every inflate and bind overload resolves to R.layout.dialog_create_invoice through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. A
 * concrete subclass resolves the views and passes them to the protected constructor.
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

public abstract class DialogCreateInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView textViewTitle;

  protected DialogCreateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEditText, Button btnDialogCancel, Button btnDialogDone,
      ImageView countryFlagImageView, TextView currencyTextView, EditText descriptionEditText,
      TextView textViewTitle) {
    // _localFieldCount goes to ViewDataBinding, and the seven view references are then stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.countryFlagImageView = countryFlagImageView;
    this.currencyTextView = currencyTextView;
    this.descriptionEditText = descriptionEditText;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both public routes
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout ID selects the XML, and root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<DialogCreateInvoiceBinding>inflateInternal(inflater, R.layout.dialog_create_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<DialogCreateInvoiceBinding>inflateInternal(inflater, R.layout.dialog_create_invoice, null, false, component);
  }

  public static DialogCreateInvoiceBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the library create the binding for dialog_create_invoice. The
    // cast then assumes the view came from that layout.
    return (DialogCreateInvoiceBinding)bind(component, view, R.layout.dialog_create_invoice);
  }
}
