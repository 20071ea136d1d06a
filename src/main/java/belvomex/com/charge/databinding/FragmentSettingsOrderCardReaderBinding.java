/*
 * Declares the typed handle for the fragment_settings_order_card_reader layout: public references
 * to its order-now and not-now buttons, with no bindable variable. The static inflate and bind
 * methods pass the layout id to ViewDataBinding to build the concrete subclass. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_settings_order_card_reader layout: a short text with order and
 * not-now buttons. It declares no variable.
 */
public abstract class FragmentSettingsOrderCardReaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOrderNow;

  /**
   * The buttons come in field-name order, not-now first. The implementation picks each one from
   * its slot in the bindings array.
   */
  protected FragmentSettingsOrderCardReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNotNow, Button btnOrderNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotNow = btnNotNow;
    this.btnOrderNow = btnOrderNow;
  }

  @NonNull
  public static FragmentSettingsOrderCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsOrderCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSettingsOrderCardReaderBinding>inflateInternal(inflater, R.layout.fragment_settings_order_card_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsOrderCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsOrderCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes that need a parent are not applied to the root
    // view.
    return ViewDataBinding.<FragmentSettingsOrderCardReaderBinding>inflateInternal(inflater, R.layout.fragment_settings_order_card_reader, null, false, component);
  }

  public static FragmentSettingsOrderCardReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsOrderCardReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_settings_order_card_reader layout for the cast to
    // hold.
    return (FragmentSettingsOrderCardReaderBinding)bind(component, view, R.layout.fragment_settings_order_card_reader);
  }
}
