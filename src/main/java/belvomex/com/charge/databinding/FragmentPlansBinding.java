/*
 * Gives typed access to the plan list, its pull-to-refresh container and the empty-state text,
 * along with the PlansViewModel set on the screen. Every inflate and bind overload passes the
 * fragment_plans resource to the ViewDataBinding helpers, which create the layout's concrete
 * subclass; that subclass fills the view fields through the protected constructor and implements
 * setViewModel.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.subscriptions.viewmodels.PlansViewModel;

/**
 * Binding for the fragment_plans layout: the plan list inside a pull-to-refresh container
 * and the empty-state text. Its variable viewModel is a PlansViewModel.
 */
public abstract class FragmentPlansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPlans;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPlans;

  @NonNull
  public final TextView textNoPlans;

  /**
   * Backing field for the bindable viewModel property; null until a view model is assigned.
   */
  @Bindable
  protected PlansViewModel mViewModel;

  /**
   * Views are stored under the matching field names; which mapped view goes to which parameter is
   * decided by the caller.
   */
  protected FragmentPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPlans, SwipeRefreshLayout swipeRefreshPlans, TextView textNoPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPlans = recyclerPlans;
    this.swipeRefreshPlans = swipeRefreshPlans;
    this.textNoPlans = textNoPlans;
  }

  public abstract void setViewModel(@Nullable PlansViewModel viewModel);

  @Nullable
  public PlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new root is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, R.layout.fragment_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, R.layout.fragment_plans, null, false, component);
  }

  public static FragmentPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout and narrows the result to this type.
    return (FragmentPlansBinding)bind(component, view, R.layout.fragment_plans);
  }
}
