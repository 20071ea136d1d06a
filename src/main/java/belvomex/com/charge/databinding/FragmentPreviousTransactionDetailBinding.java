/*
 * Holds typed references to the views of the fragment_previous_transaction_detail layout and
 * offers static ways to create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, and the
 * constructor sets each field once from views supplied by a subclass.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;

/**
 * Abstract, so an instance is always a subclass that supplies the views for these fields.
 */
public abstract class FragmentPreviousTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button captureButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final LottieAnimationView lottieLoadingEditPayment;

  @NonNull
  public final Button refundReceiptButton;

  @NonNull
  public final Button releaseButton;

  @NonNull
  public final Button sendReceiptButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView totalFeesTextView;

  @NonNull
  public final TextView transactionDateEditText;

  @NonNull
  public final TextView transactionIdEditText;

  /**
   * view2, view3, view4, view6, view8 and viewBackgroundEditRequest are typed as plain View, so
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewBackgroundEditRequest;

  /**
   * Parameters arrive in a fixed order that any subclass must match one for one. Swapping two of
   * the same type, such as two TextViews, would still compile and bind the wrong view to a field.
   * _localFieldCount is passed to the base class as the number of observed fields.
   */
  protected FragmentPreviousTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button captureButton, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout20,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, TextView currencyTextView,
      LottieAnimationView lottieLoadingEditPayment, Button refundReceiptButton,
      Button releaseButton, Button sendReceiptButton, TextView statusTextView,
      TextView textView10, TextView textView12, TextView textView16, TextView textView18,
      TextView textView19, TextView totalFeesTextView, TextView transactionDateEditText,
      TextView transactionIdEditText, View view2, View view3, View view4, View view6, View view8,
      View viewBackgroundEditRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.currencyTextView = currencyTextView;
    this.lottieLoadingEditPayment = lottieLoadingEditPayment;
    this.refundReceiptButton = refundReceiptButton;
    this.releaseButton = releaseButton;
    this.sendReceiptButton = sendReceiptButton;
    this.statusTextView = statusTextView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.totalFeesTextView = totalFeesTextView;
    this.transactionDateEditText = transactionDateEditText;
    this.transactionIdEditText = transactionIdEditText;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
    this.view8 = view8;
    this.viewBackgroundEditRequest = viewBackgroundEditRequest;
  }

  @NonNull
  public static FragmentPreviousTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as a plain Object and passes it straight to
    // inflateInternal.
    return ViewDataBinding.<FragmentPreviousTransactionDetailBinding>inflateInternal(inflater, R.layout.fragment_previous_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviousTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent's layout parameters are applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviousTransactionDetailBinding>inflateInternal(inflater, R.layout.fragment_previous_transaction_detail, null, false, component);
  }

  public static FragmentPreviousTransactionDetailBinding bind(@NonNull View view) {
    // The view must be the root view of fragment_previous_transaction_detail, since the layout id
    // passed down is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviousTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast here to this type.
    return (FragmentPreviousTransactionDetailBinding)bind(component, view, R.layout.fragment_previous_transaction_detail);
  }
}
