/*
 * Holds typed references to the views of the fragment_create_request layout, plus a slot for a
 * ChargeViewModel, and offers static factories that either inflate that layout or attach to a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_create_request, and what comes back is a concrete subclass instance. The
 * constructor only stores the views it is given; the subclass decides which view lands in which
 * field. Callers inflate first and then hand over the model through setViewModel.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentCreateRequestBinding extends ViewDataBinding {
  /**
   * Input field for the amount; the layout reads nothing from it, so any parsing is up to the
   * caller.
   */
  @NonNull
  public final EditText amountEditText;

  /**
   * Loading animation; nothing here changes its visibility, so the owner must show or hide it.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingCreateRequest;

  @NonNull
  public final Spinner spinnerCreateFragment;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textCurrencyCode;

  @NonNull
  public final EditText textDescription;

  /**
   * Background view shown behind the loading animation; like the animation, its visibility is set
   * from outside.
   */
  @NonNull
  public final View viewBackgroundCreateRequest;

  /**
   * Backing field for the viewModel layout variable; it stays null until setViewModel runs, so
   * getViewModel can return null.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; the
   * views arrive already cast from the subclass's binding array.
   */
  protected FragmentCreateRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEditText, LottieAnimationView lottieLoadingCreateRequest, Spinner spinnerCreateFragment,
      TextView textAmount, TextView textCurrency, TextView textCurrencyCode, EditText textDescription,
      View viewBackgroundCreateRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.lottieLoadingCreateRequest = lottieLoadingCreateRequest;
    this.spinnerCreateFragment = spinnerCreateFragment;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
    this.textCurrencyCode = textCurrencyCode;
    this.textDescription = textDescription;
    this.viewBackgroundCreateRequest = viewBackgroundCreateRequest;
  }

  /**
   * Abstract so the concrete subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, following the usual
    // LayoutInflater rule.
    return ViewDataBinding.<FragmentCreateRequestBinding>inflateInternal(inflater, R.layout.fragment_create_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentCreateRequestBinding>inflateInternal(inflater, R.layout.fragment_create_request, null, false, component);
  }

  public static FragmentCreateRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated fragment_create_request layout.
    return (FragmentCreateRequestBinding)bind(component, view, R.layout.fragment_create_request);
  }
}
