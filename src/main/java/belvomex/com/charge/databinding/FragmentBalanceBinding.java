/*
 * Holds typed references to every id'd view of the fragment_balance layout, including a
 * RecyclerView and a SwipeRefreshLayout, along with a bindable ChargeViewModel variable. Static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind overloads
 * wrap a root view that already exists; each variant without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the one that takes it. A concrete
 * subclass fills the final fields through the protected constructor and implements setViewModel,
 * while getViewModel simply returns the stored model.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout212;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView estimatedFutureValueTextView;

  @NonNull
  public final TextView inTransitValueTextView;

  @NonNull
  public final ImageView noPayoutImageView;

  @NonNull
  public final TextView noPayoutsBalanceTextView;

  @NonNull
  public final ConstraintLayout payoutsBalanceConstraintLayout;

  @NonNull
  public final TextView payoutsBalanceTextView;

  /**
   * This binding sets no adapter or layout manager on the list, so the code that owns the binding
   * must supply both before items can show.
   */
  @NonNull
  public final RecyclerView recyclerBalanceFragment;

  /**
   * No refresh listener is attached here; the owner of the binding has to register one and end the
   * refreshing state itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView totalBalanceValueTextView;

  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * Only stores views that the subclass has already found and cast; it does no lookup itself, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout212,
      ConstraintLayout constraintLayout22, ConstraintLayout constraintLayout5,
      ImageView countryFlagImageView, TextView estimatedFutureValueTextView,
      TextView inTransitValueTextView, ImageView noPayoutImageView,
      TextView noPayoutsBalanceTextView, ConstraintLayout payoutsBalanceConstraintLayout,
      TextView payoutsBalanceTextView, RecyclerView recyclerBalanceFragment,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView11, TextView textView15,
      TextView textView56, TextView textView58, TextView totalBalanceValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout212 = constraintLayout212;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout5 = constraintLayout5;
    this.countryFlagImageView = countryFlagImageView;
    this.estimatedFutureValueTextView = estimatedFutureValueTextView;
    this.inTransitValueTextView = inTransitValueTextView;
    this.noPayoutImageView = noPayoutImageView;
    this.noPayoutsBalanceTextView = noPayoutsBalanceTextView;
    this.payoutsBalanceConstraintLayout = payoutsBalanceConstraintLayout;
    this.payoutsBalanceTextView = payoutsBalanceTextView;
    this.recyclerBalanceFragment = recyclerBalanceFragment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.totalBalanceValueTextView = totalBalanceValueTextView;
  }

  /**
   * Implemented by the subclass, which decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  /**
   * Returns the last model stored, or null when none has been set.
   */
  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both what is inflated and which concrete binding the base class
    // returns.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, null, false, component);
  }

  /**
   * The view must be the root of a fragment_balance layout, since the base result is cast to this
   * type.
   */
  public static FragmentBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBalanceBinding)bind(component, view, R.layout.fragment_balance);
  }
}
