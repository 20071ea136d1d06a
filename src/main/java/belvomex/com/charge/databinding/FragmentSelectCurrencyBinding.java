/*
 * Declares the typed handle for the fragment_select_currency layout: a public reference to its
 * RecyclerView and a bindable SelectCurrencyViewModel slot. The static inflate and bind methods
 * create an instance by passing the layout id to ViewDataBinding, which builds the concrete
 * subclass. The shorter overloads only add the default DataBindingComponent. A subclass fills
 * recyclerCurrency through the constructor and stores the view model through setViewModel.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.SelectCurrencyViewModel;

/**
 * Binding for the fragment_select_currency layout: the currency list. Its variable viewModel
 * is a SelectCurrencyViewModel.
 */
public abstract class FragmentSelectCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCurrency;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until set.
   */
  @Bindable
  protected SelectCurrencyViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected FragmentSelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCurrency = recyclerCurrency;
  }

  public abstract void setViewModel(@Nullable SelectCurrencyViewModel viewModel);

  @Nullable
  public SelectCurrencyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // parameters for the new root view.
    return ViewDataBinding.<FragmentSelectCurrencyBinding>inflateInternal(inflater, R.layout.fragment_select_currency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout attributes that need a parent are not
    // applied to the root view.
    return ViewDataBinding.<FragmentSelectCurrencyBinding>inflateInternal(inflater, R.layout.fragment_select_currency, null, false, component);
  }

  public static FragmentSelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_select_currency layout for this cast to
    // hold.
    return (FragmentSelectCurrencyBinding)bind(component, view, R.layout.fragment_select_currency);
  }
}
