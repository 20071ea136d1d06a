/*
 * Declares the binding for the new-item form, which exposes its two EditText fields. Its static
 * entry points either inflate the layout or attach to a view already inflated from it. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with
 * fragment_inventory_create_item. Both bind overloads hand the view to the library's bind with
 * that same layout, so the concrete class is picked by the data binding library and not here. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_inventory_create_item layout: the name and price of a new item. It
 * declares no variable.
 */
public abstract class FragmentInventoryCreateItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editName;

  /**
   * The subclass passes views already cast from its mapped bindings array, and the two final
   * fields are set once here.
   */
  protected FragmentInventoryCreateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editAmount, EditText editName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAmount = editAmount;
    this.editName = editName;
  }

  @NonNull
  public static FragmentInventoryCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryCreateItemBinding>inflateInternal(inflater, R.layout.fragment_inventory_create_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container and the caller must add the root view itself.
    return ViewDataBinding.<FragmentInventoryCreateItemBinding>inflateInternal(inflater, R.layout.fragment_inventory_create_item, null, false, component);
  }

  public static FragmentInventoryCreateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryCreateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_inventory_create_item layout, because the cast
    // assumes the library returns this binding type for it.
    return (FragmentInventoryCreateItemBinding)bind(component, view, R.layout.fragment_inventory_create_item);
  }
}
