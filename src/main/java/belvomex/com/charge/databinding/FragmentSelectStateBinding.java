/*
 * Declares the typed handle for the fragment_select_state layout: public references to its search
 * EditText and RecyclerView, with no bindable variable. Instances come from the static inflate and
 * bind methods, which pass the layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_select_state layout: a search field over the state list. It
 * declares no variable.
 */
public abstract class FragmentSelectStateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerState;

  @NonNull
  public final EditText searchEditText;

  protected FragmentSelectStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerState, EditText searchEditText) {
    // _localFieldCount is the number of observable fields the base class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerState = recyclerState;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSelectStateBinding>inflateInternal(inflater, R.layout.fragment_select_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes that need a parent are not applied to the root
    // view.
    return ViewDataBinding.<FragmentSelectStateBinding>inflateInternal(inflater, R.layout.fragment_select_state, null, false, component);
  }

  public static FragmentSelectStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_select_state layout for the cast to hold.
    return (FragmentSelectStateBinding)bind(component, view, R.layout.fragment_select_state);
  }
}
