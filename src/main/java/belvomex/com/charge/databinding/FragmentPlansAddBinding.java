/*
 * Exposes the three input views of the add-plan form (the name and amount fields and the frequency
 * spinner) as final fields. The static inflate and bind overloads all hand the fragment_plans_add
 * resource to the ViewDataBinding helpers, which create the layout's concrete subclass that fills
 * these fields.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_plans_add layout: the name, amount and billing frequency of a new
 * plan. It declares no variable.
 */
public abstract class FragmentPlansAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editProductName;

  @NonNull
  public final Spinner spinnerFrequency;

  /**
   * Stores the looked-up views; callers read input straight from these fields, since no variable
   * is declared.
   */
  protected FragmentPlansAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAmount, EditText editProductName, Spinner spinnerFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAmount = editAmount;
    this.editProductName = editProductName;
    this.spinnerFrequency = spinnerFrequency;
  }

  @NonNull
  public static FragmentPlansAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentPlansAddBinding>inflateInternal(inflater, R.layout.fragment_plans_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlansAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentPlansAddBinding>inflateInternal(inflater, R.layout.fragment_plans_add, null, false, component);
  }

  public static FragmentPlansAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlansAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view for this layout and narrows the general result to this type.
    return (FragmentPlansAddBinding)bind(component, view, R.layout.fragment_plans_add);
  }
}
