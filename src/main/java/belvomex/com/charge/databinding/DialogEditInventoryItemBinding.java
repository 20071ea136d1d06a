/*
 * Abstract data binding for the edit-inventory-item dialog layout, exposing name and amount fields
 * and done and cancel buttons as public final fields. Every inflate and bind overload resolves to
 * R.layout.dialog_edit_inventory_item through ViewDataBinding. The overloads without a component
 * use DataBindingUtil's default component. A subclass hands the looked-up views to the protected
 * constructor.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogEditInventoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final EditText editDialogAmount;

  @NonNull
  public final EditText editDialogName;

  protected DialogEditInventoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDialogCancel, Button btnDialogDone, EditText editDialogAmount,
      EditText editDialogName) {
    // _localFieldCount is passed to ViewDataBinding, and the four view references are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.editDialogAmount = editDialogAmount;
    this.editDialogName = editDialogName;
  }

  @NonNull
  public static DialogEditInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both public inflate routes share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, while root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<DialogEditInventoryItemBinding>inflateInternal(inflater, R.layout.dialog_edit_inventory_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<DialogEditInventoryItemBinding>inflateInternal(inflater, R.layout.dialog_edit_inventory_item, null, false, component);
  }

  public static DialogEditInventoryItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditInventoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library create the binding for this layout. The cast assumes the view
    // was inflated from dialog_edit_inventory_item.
    return (DialogEditInventoryItemBinding)bind(component, view, R.layout.dialog_edit_inventory_item);
  }
}
