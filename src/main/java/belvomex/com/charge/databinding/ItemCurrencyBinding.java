/*
 * Declares the abstract data-binding class for the item_currency layout, exposing two ImageViews
 * (countryFlagImageView, imgChecked) and two TextViews as final fields set in the protected
 * constructor. Every public entry point ends in ViewDataBinding: the inflate overloads reach
 * inflateInternal with R.layout.item_currency, and bind reaches the base bind with the same layout
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class ItemCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final ImageView imgChecked;

  /**
   * Fields are assigned once here from the views the concrete subclass supplies; the base
   * constructor receives the component, the root and the local field count.
   */
  protected ItemCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlagImageView, TextView countryTextView, TextView currencyTextView,
      ImageView imgChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlagImageView = countryFlagImageView;
    this.countryTextView = countryTextView;
    this.currencyTextView = currencyTextView;
    this.imgChecked = imgChecked;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrencyBinding>inflateInternal(inflater, R.layout.item_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and never attaches, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemCurrencyBinding>inflateInternal(inflater, R.layout.item_currency, null, false, component);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns an ItemCurrencyBinding for this layout id.
    return (ItemCurrencyBinding)bind(component, view, R.layout.item_currency);
  }
}
