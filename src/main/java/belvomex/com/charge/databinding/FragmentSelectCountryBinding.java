/*
 * Exposes the country-selection screen's search field and country list as final fields, with no
 * view model or other variable. The static inflate and bind overloads all pass the
 * fragment_select_country resource to the ViewDataBinding helpers, which create the layout's
 * concrete subclass that fills both fields.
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
import androidx.recyclerview.widget.RecyclerView;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_select_country layout: a search field over the country list. It
 * declares no variable.
 */
public abstract class FragmentSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCurrency;

  @NonNull
  public final EditText searchEditText;

  /**
   * Stores the two looked-up views; callers handle search input and the list directly, since
   * nothing is bound through expressions.
   */
  protected FragmentSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerCurrency, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCurrency = recyclerCurrency;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentSelectCountryBinding>inflateInternal(inflater, R.layout.fragment_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached.
    return ViewDataBinding.<FragmentSelectCountryBinding>inflateInternal(inflater, R.layout.fragment_select_country, null, false, component);
  }

  public static FragmentSelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout and narrows the general result to this type.
    return (FragmentSelectCountryBinding)bind(component, view, R.layout.fragment_select_country);
  }
}
