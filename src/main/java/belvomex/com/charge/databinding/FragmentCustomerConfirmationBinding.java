/*
 * Exposes typed references to the views of the fragment_customer_confirmation layout, which shows
 * a customer's amount, currency, card info and email with a loading overlay. No layout variable is
 * declared, so every view is filled in directly by the code that holds this binding. The static
 * factories inflate R.layout.fragment_customer_confirmation or bind an existing root, and they
 * return a concrete subclass.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;

public abstract class FragmentCustomerConfirmationBinding extends ViewDataBinding {
  /**
   * Loading animation; nothing here toggles it, so the owner must manage its visibility.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView textAmount;

  /**
   * Plain text view; the caller writes the card description into it directly.
   */
  @NonNull
  public final TextView textCardInfo;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textEmail;

  /**
   * Overlay that goes with lottieLoading and is also set from outside.
   */
  @NonNull
  public final View viewBackground;

  /**
   * The views arrive already cast from the subclass's binding array; this constructor only stores
   * them.
   */
  protected FragmentCustomerConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieLoading, TextView textAmount,
      TextView textCardInfo, TextView textCurrency, TextView textEmail, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoading = lottieLoading;
    this.textAmount = textAmount;
    this.textCardInfo = textCardInfo;
    this.textCurrency = textCurrency;
    this.textEmail = textEmail;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static FragmentCustomerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCustomerConfirmationBinding>inflateInternal(inflater, R.layout.fragment_customer_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached.
    return ViewDataBinding.<FragmentCustomerConfirmationBinding>inflateInternal(inflater, R.layout.fragment_customer_confirmation, null, false, component);
  }

  public static FragmentCustomerConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_customer_confirmation layout.
    return (FragmentCustomerConfirmationBinding)bind(component, view, R.layout.fragment_customer_confirmation);
  }
}
