/*
 * Exposes the four id-bearing views of the fragment_subscriptions layout as final fields and keeps
 * the bound SubscriptionsViewModel. Its static entry points either inflate that layout or attach
 * to a view already inflated from it. Every inflate and bind overload ends in a ViewDataBinding
 * call keyed by R.layout.fragment_subscriptions, so callers receive the concrete subclass that
 * implements setViewModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionsViewModel;

/**
 * Binding for the fragment_subscriptions layout: the subscription list with pull to refresh,
 * the create-plan button and the empty state. Its variable viewModel is a SubscriptionsViewModel.
 */
public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button createPlanButton;

  @NonNull
  public final RecyclerView recyclerSubscriptions;

  @NonNull
  public final SwipeRefreshLayout swiperefreshSubscription;

  @NonNull
  public final TextView textNoSubscriptions;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as it is, so it is null
   * until a model has been set.
   */
  @Bindable
  protected SubscriptionsViewModel mViewModel;

  /**
   * The subclass hands in the views already cast from the mapped hierarchy. Their order follows
   * the field names alphabetically, not their position in the layout.
   */
  protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createPlanButton, RecyclerView recyclerSubscriptions,
      SwipeRefreshLayout swiperefreshSubscription, TextView textNoSubscriptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPlanButton = createPlanButton;
    this.recyclerSubscriptions = recyclerSubscriptions;
    this.swiperefreshSubscription = swiperefreshSubscription;
    this.textNoSubscriptions = textNoSubscriptions;
  }

  public abstract void setViewModel(@Nullable SubscriptionsViewModel viewModel);

  @Nullable
  public SubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters; when attachToRoot is false the caller must still add
    // the returned root view to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root gets no layout parameters from a
    // container until something adds it.
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, null, false, component);
  }

  public static FragmentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_subscriptions hierarchy, or the cast to this type
    // fails.
    return (FragmentSubscriptionsBinding)bind(component, view, R.layout.fragment_subscriptions);
  }
}
