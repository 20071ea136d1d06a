/*
 * Declares the typed handle for the fragment_inventory layout: a create-item text view, the item
 * RecyclerView and the amount and currency text views. The constructor stores the four views a
 * subclass has already found and cast. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal
 * with R.layout.fragment_inventory, and the library builds the concrete subclass. bind does the
 * same for a tree that is already inflated.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_inventory layout: the item list, the running total and the
 * create-item link. It declares no variable.
 */
public abstract class FragmentInventoryBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so the view is stored as a TextView whatever its click role in the
   * screen.
   */
  @NonNull
  public final TextView btnCreateItem;

  @NonNull
  public final RecyclerView recyclerInventory;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCurrency;

  /**
   * Parameters are in alphabetical order of field name. textAmount and textCurrency are both
   * TextView, so passing them in swapped positions compiles but mixes up the two fields.
   */
  protected FragmentInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreateItem, RecyclerView recyclerInventory, TextView textAmount,
      TextView textCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateItem = btnCreateItem;
    this.recyclerInventory = recyclerInventory;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes without a parent to resolve
    // against.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory, null, false, component);
  }

  public static FragmentInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_inventory root and casts the library's result to this
    // type.
    return (FragmentInventoryBinding)bind(component, view, R.layout.fragment_inventory);
  }
}
