/*
 * Holds the views of the fragment_payment_finished layout as public final fields, along with a
 * bindable ChargeViewModel, and offers static factories that inflate or bind that layout. inflate
 * and bind go through ViewDataBinding, which returns the concrete subclass; that subclass's
 * constructor fills the view fields once. The view model lives in mViewModel, which only the
 * subclass's setViewModel assigns. getViewModel returns null until that assignment has happened.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentPaymentFinishedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundPaymentImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final ConstraintLayout customerDetailsView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView declinedMessageTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button sendReceiptButton;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView totalAmountTextView;

  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * Receives views already located and cast by the subclass. A same-typed parameter out of order,
   * such as one of the TextViews, would wire a field to the wrong view without any compile error.
   */
  protected FragmentPaymentFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundPaymentImageView, TextView cardNumberTextView,
      ConstraintLayout constraintLayout9, TextView currencyTextView,
      ConstraintLayout customerDetailsView, TextView dateTextView,
      TextView declinedMessageTextView, Button doneButton, TextView emailTextView,
      FragmentContainerView fragmentContainer, Button sendReceiptButton, TextView textView47,
      TextView textView51, TextView textView53, TextView totalAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPaymentImageView = backgroundPaymentImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.constraintLayout9 = constraintLayout9;
    this.currencyTextView = currencyTextView;
    this.customerDetailsView = customerDetailsView;
    this.dateTextView = dateTextView;
    this.declinedMessageTextView = declinedMessageTextView;
    this.doneButton = doneButton;
    this.emailTextView = emailTextView;
    this.fragmentContainer = fragmentContainer;
    this.sendReceiptButton = sendReceiptButton;
    this.textView47 = textView47;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.totalAmountTextView = totalAmountTextView;
  }

  /**
   * The subclass implements this and stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_payment_finished and returns the binding the library creates for
    // it.
    return ViewDataBinding.<FragmentPaymentFinishedBinding>inflateInternal(inflater, R.layout.fragment_payment_finished, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentFinishedBinding>inflateInternal(inflater, R.layout.fragment_payment_finished, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_payment_finished tree.
   */
  public static FragmentPaymentFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentFinishedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class before the cast.
    return (FragmentPaymentFinishedBinding)bind(component, view, R.layout.fragment_payment_finished);
  }
}
