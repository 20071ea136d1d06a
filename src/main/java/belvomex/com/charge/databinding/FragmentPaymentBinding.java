/*
 * Exposes each view in the fragment_payment layout that has an id as a public final field, plus
 * static factories that inflate or bind that layout. Every factory ends in ViewDataBinding, which
 * builds the concrete subclass for R.layout.fragment_payment; that subclass's constructor fills
 * these fields once. The fields never change afterwards, so a caller can keep the reference for
 * the life of the view tree. loadingScreenContainer is the only field that may be null.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stripe.android.view.CardInputWidget;

import belvomex.com.charge.R;

/**
 * Abstract because the concrete subclass locates the views and passes them to the constructor.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCardCancel;

  @NonNull
  public final LinearLayout btnCustomers;

  @NonNull
  public final LinearLayout btnScanCard;

  @NonNull
  public final LinearLayout btnScanCard1;

  @NonNull
  public final TextView btnTaxesAndFeesEdit;

  @NonNull
  public final TextView btnTip10p;

  @NonNull
  public final TextView btnTip15p;

  @NonNull
  public final TextView btnTipCustom;

  @NonNull
  public final TextView btnTipNoTip;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final LinearLayout cardNumberLinearLayout;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final LinearLayout connectedDeviceLinearLayout;

  @NonNull
  public final TextView connectedDeviceTextView;

  @NonNull
  public final TextView declinedXIcon;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout linearTips;

  /**
   * Nullable because the constructor receives null when the included loading screen's root is
   * missing from the inflated tree, so check it before use.
   */
  @Nullable
  public final LoadingScreenBinding loadingScreenContainer;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView paymentDeclinedError;

  @NonNull
  public final LinearLayout paymentLinearLayout;

  @NonNull
  public final ImageView paymentSwipeReader;

  @NonNull
  public final Button taxFeeButton;

  @NonNull
  public final ImageView taxFeeImageView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountTaxes;

  @NonNull
  public final TextView textAmountTip;

  @NonNull
  public final TextView textAmountTotal;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textCurrencyTaxes;

  @NonNull
  public final TextView textCurrencyTip;

  @NonNull
  public final TextView textCurrencyTotal;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * Takes views the subclass has already located and cast, in a fixed parameter order. Swapping
   * two parameters of the same type, such as two TextViews, would still compile but would wire
   * fields to the wrong views. _localFieldCount goes to ViewDataBinding and sizes its table of
   * observed fields.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCardCancel, LinearLayout btnCustomers, LinearLayout btnScanCard,
      LinearLayout btnScanCard1, TextView btnTaxesAndFeesEdit, TextView btnTip10p,
      TextView btnTip15p, TextView btnTipCustom, TextView btnTipNoTip, CardInputWidget cardInputWidget,
      LinearLayout cardNumberLinearLayout, Button chargeButton, LinearLayout connectedDeviceLinearLayout,
      TextView connectedDeviceTextView, TextView declinedXIcon, EditText editDesc, EditText editEmail,
      LinearLayout linearTips, LoadingScreenBinding loadingScreenContainer,
      LottieAnimationView lottieLoading, TextView paymentDeclinedError, LinearLayout paymentLinearLayout,
      ImageView paymentSwipeReader, Button taxFeeButton, ImageView taxFeeImageView, TextView textAmount,
      TextView textAmountTaxes, TextView textAmountTip, TextView textAmountTotal, TextView textCurrency,
      TextView textCurrencyTaxes, TextView textCurrencyTip, TextView textCurrencyTotal,
      LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardCancel = btnCardCancel;
    this.btnCustomers = btnCustomers;
    this.btnScanCard = btnScanCard;
    this.btnScanCard1 = btnScanCard1;
    this.btnTaxesAndFeesEdit = btnTaxesAndFeesEdit;
    this.btnTip10p = btnTip10p;
    this.btnTip15p = btnTip15p;
    this.btnTipCustom = btnTipCustom;
    this.btnTipNoTip = btnTipNoTip;
    this.cardInputWidget = cardInputWidget;
    this.cardNumberLinearLayout = cardNumberLinearLayout;
    this.chargeButton = chargeButton;
    this.connectedDeviceLinearLayout = connectedDeviceLinearLayout;
    this.connectedDeviceTextView = connectedDeviceTextView;
    this.declinedXIcon = declinedXIcon;
    this.editDesc = editDesc;
    this.editEmail = editEmail;
    this.linearTips = linearTips;
    this.loadingScreenContainer = loadingScreenContainer;
    this.lottieLoading = lottieLoading;
    this.paymentDeclinedError = paymentDeclinedError;
    this.paymentLinearLayout = paymentLinearLayout;
    this.paymentSwipeReader = paymentSwipeReader;
    this.taxFeeButton = taxFeeButton;
    this.taxFeeImageView = taxFeeImageView;
    this.textAmount = textAmount;
    this.textAmountTaxes = textAmountTaxes;
    this.textAmountTip = textAmountTip;
    this.textAmountTotal = textAmountTotal;
    this.textCurrency = textCurrency;
    this.textCurrencyTaxes = textCurrencyTaxes;
    this.textCurrencyTip = textCurrencyTip;
    this.textCurrencyTotal = textCurrencyTotal;
    this.viewBackground = viewBackground;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root only supplies layout
   * parameters when attachToRoot is false.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_payment and returns the binding the data binding
    // library creates for that layout, typed by the type argument.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false so the new tree stands alone until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_payment, so the view passed here must be
   * that layout's root.
   */
  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches the view. The cast relies
    // on that class being this type.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
