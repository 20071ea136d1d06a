/*
 * Typed holder for the views of the dialog_refund_amount layout: cancel and done buttons, a reset
 * image, an amount input and a currency label. Callers create it through inflate, or attach it to
 * an existing view through bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which hand the
 * layout id to the ViewDataBinding base. The five view references are set once by the constructor
 * and cannot be reassigned.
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

public abstract class DialogRefundAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final ImageView btnDialogReset;

  @NonNull
  public final EditText editDialogRefundAmount;

  @NonNull
  public final TextView textDialogCurrency;

  /**
   * The ViewDataBinding constructor runs first with the component, the root and the observed-field
   * count; only then are the five views stored.
   */
  protected DialogRefundAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogCancel, Button btnDialogDone, ImageView btnDialogReset,
      EditText editDialogRefundAmount, TextView textDialogCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.btnDialogReset = btnDialogReset;
    this.editDialogRefundAmount = editDialogRefundAmount;
    this.textDialogCurrency = textDialogCurrency;
  }

  @NonNull
  public static DialogRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument is used as the parent only when attachToRoot is true; otherwise the
    // inflated layout comes back detached.
    return ViewDataBinding.<DialogRefundAmountBinding>inflateInternal(inflater, R.layout.dialog_refund_amount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent: the returned binding's root is not yet in any view hierarchy.
    return ViewDataBinding.<DialogRefundAmountBinding>inflateInternal(inflater, R.layout.dialog_refund_amount, null, false, component);
  }

  public static DialogRefundAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from dialog_refund_amount; the cast depends on
    // the base returning the binding registered for that layout id.
    return (DialogRefundAmountBinding)bind(component, view, R.layout.dialog_refund_amount);
  }
}
