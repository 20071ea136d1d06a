/*
 * Declares the binding for the no-connection screen, which has no views or variables of its own
 * and only the root held by the ViewDataBinding base. Its inflate overloads all reach
 * ViewDataBinding.inflateInternal with fragment_no_internet_connection. Its bind overloads cast
 * the library's binding for an existing root view. The forms without a component argument fill it
 * in with DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_no_internet_connection layout, a fixed message. It has no views
 * with ids and no variable.
 */
public abstract class FragmentNoInternetConnectionBinding extends ViewDataBinding {
  /**
   * Only forwards to the base, and the subclass passes 0 as the local field count because it
   * observes nothing.
   */
  protected FragmentNoInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root, but the returned binding still
    // wraps the layout's own view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_internet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until the caller attaches it.
    return ViewDataBinding.<FragmentNoInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_internet_connection, null, false, component);
  }

  public static FragmentNoInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoInternetConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of fragment_no_internet_connection.
    return (FragmentNoInternetConnectionBinding)bind(component, view, R.layout.fragment_no_internet_connection);
  }
}
