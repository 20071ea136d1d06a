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
 * Binding for R.layout.fragment_subscriptions_confirmation. It keeps one final reference to each
 * view that has an id, and declares no layout variables.
 */
public abstract class FragmentSubscriptionsConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCustomers;

  @NonNull
  public final TextView btnScanCard;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final LinearLayout cardNumberLinearLayout;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final Button taxFeeButton;

  @NonNull
  public final ImageView taxFeeImageView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textInterval;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textSeparator2;

  @NonNull
  public final View viewBackground;

  /**
   * The view arguments must arrive in exactly this order. The subclass pulls each one from its own
   * index table, so reordering here without matching it there puts views in the wrong fields.
   */
  protected FragmentSubscriptionsConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCustomers, TextView btnScanCard,
      CardInputWidget cardInputWidget, LinearLayout cardNumberLinearLayout, EditText editDesc,
      EditText editEmail, LinearLayout linearAmount, LottieAnimationView lottieLoading,
      Button taxFeeButton, ImageView taxFeeImageView, TextView textAmount, TextView textCurrency,
      TextView textInterval, TextView textPlan, TextView textSeparator2, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomers = btnCustomers;
    this.btnScanCard = btnScanCard;
    this.cardInputWidget = cardInputWidget;
    this.cardNumberLinearLayout = cardNumberLinearLayout;
    this.editDesc = editDesc;
    this.editEmail = editEmail;
    this.linearAmount = linearAmount;
    this.lottieLoading = lottieLoading;
    this.taxFeeButton = taxFeeButton;
    this.taxFeeImageView = taxFeeImageView;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
    this.textInterval = textInterval;
    this.textPlan = textPlan;
    this.textSeparator2 = textSeparator2;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static FragmentSubscriptionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil. The inflated tree is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link LayoutInflater} and does not attach to a parent view;
   * from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param inflater a LayoutInflater
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the inflated view.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params from the XML have no
    // parent to resolve against. The caller must add the view and give it params itself.
    return ViewDataBinding.<FragmentSubscriptionsConfirmationBinding>inflateInternal(inflater, R.layout.fragment_subscriptions_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link LayoutInflater}, {@link ViewGroup parent} and attaches to parent
   * view, from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param inflater a LayoutInflater
   * @param root root layout component.
   * @param attachToRoot whether to attach to root.
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the inflated view.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout params for the
    // inflated root view.
    return ViewDataBinding.<FragmentSubscriptionsConfirmationBinding>inflateInternal(inflater, R.layout.fragment_subscriptions_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsConfirmationBinding bind(@NonNull View view) {
    // For a view that is already inflated. It must be the root of a
    // fragment_subscriptions_confirmation tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the inflated view containing the layout which needs to be binded,
   * from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param view the view containing the tree.
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the view.
   */
  @Deprecated
  public static FragmentSubscriptionsConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id maps to a subclass of this type.
    return (FragmentSubscriptionsConfirmationBinding)bind(component, view, R.layout.fragment_subscriptions_confirmation);
  }
}
