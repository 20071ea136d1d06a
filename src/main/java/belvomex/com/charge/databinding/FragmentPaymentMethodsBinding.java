/*
 * Holds direct references to the eight views of the payment-method screen and to the
 * ChargeViewModel given to it, and offers static factories that either inflate the layout or wrap
 * a view that already exists. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so the
 * concrete subclass for that layout supplies the views through the protected constructor. Reading
 * the view model happens here, while storing it is left to the subclass's setViewModel.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

/**
 * Binding for the fragment_payment_methods layout: the amount, the four payment method
 * buttons, the authorize-only switch and the charge button. Its variable viewModel is a
 * ChargeViewModel.
 */
public abstract class FragmentPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final CompoundButton autorizeOnlySwitch;

  @NonNull
  public final ConstraintLayout cardEntryButton;

  @NonNull
  public final ConstraintLayout cardReaderButton;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final ConstraintLayout paymentLinkButton;

  @NonNull
  public final ConstraintLayout tapToPayButton;

  @NonNull
  public final TextView taxFeeTextView;

  /**
   * Backing field for the bindable viewModel property; it stays null until a view model is set.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * The views arrive already looked up, in this parameter order; _localFieldCount tells the base
   * class how many observable fields it has to track.
   */
  protected FragmentPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, CompoundButton autorizeOnlySwitch,
      ConstraintLayout cardEntryButton, ConstraintLayout cardReaderButton, Button chargeButton,
      ConstraintLayout paymentLinkButton, ConstraintLayout tapToPayButton,
      TextView taxFeeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.autorizeOnlySwitch = autorizeOnlySwitch;
    this.cardEntryButton = cardEntryButton;
    this.cardReaderButton = cardReaderButton;
    this.chargeButton = chargeButton;
    this.paymentLinkButton = paymentLinkButton;
    this.tapToPayButton = tapToPayButton;
    this.taxFeeTextView = taxFeeTextView;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the inflated root is
    // not added to it.
    return ViewDataBinding.<FragmentPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FragmentPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_payment_methods, null, false, component);
  }

  public static FragmentPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for this layout id and the given view, then narrows the general result to
    // this type.
    return (FragmentPaymentMethodsBinding)bind(component, view, R.layout.fragment_payment_methods);
  }
}
