/*
 * Declares the typed handle for the fragment_edit_payment_request layout and the static ways to
 * obtain it. Each inflate overload without a component delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin calls inflateInternal with
 * R.layout.fragment_edit_payment_request, and the data binding library builds the concrete
 * subclass. bind goes the same way for a view tree that is already inflated. The constructor only
 * stores the eight views it is given; the subclass supplies them already found and cast.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;

/**
 * Binding for the fragment_edit_payment_request layout: the fields of one payment request,
 * its delete button and the loading overlay. It declares no variable.
 */
public abstract class FragmentEditPaymentRequestBinding extends ViewDataBinding {
  /**
   * The declared type is TextView, so callers get only TextView methods here unless they cast.
   */
  @NonNull
  public final TextView amountEditPaymentEditText;

  @NonNull
  public final TextView currencyEditPaymentEditText;

  @NonNull
  public final Button deleteEditRequestbutton;

  @NonNull
  public final TextView descriptionEditPaymentTextView;

  @NonNull
  public final TextView linkEditPaymentTextView;

  /**
   * The Lottie animation view the layout uses for the loading overlay.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingEditPayment;

  @NonNull
  public final TextView statusEditPaymentTextView;

  /**
   * Typed as plain View, so only generic view properties such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View viewBackgroundEditRequest;

  /**
   * The parameters are in alphabetical order of field name, and a subclass must pass its views in
   * exactly this order. Two neighbouring TextView parameters that were swapped would still compile
   * and would store the wrong view.
   */
  protected FragmentEditPaymentRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountEditPaymentEditText,
      TextView currencyEditPaymentEditText, Button deleteEditRequestbutton,
      TextView descriptionEditPaymentTextView, TextView linkEditPaymentTextView,
      LottieAnimationView lottieLoadingEditPayment, TextView statusEditPaymentTextView,
      View viewBackgroundEditRequest) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditPaymentEditText = amountEditPaymentEditText;
    this.currencyEditPaymentEditText = currencyEditPaymentEditText;
    this.deleteEditRequestbutton = deleteEditRequestbutton;
    this.descriptionEditPaymentTextView = descriptionEditPaymentTextView;
    this.linkEditPaymentTextView = linkEditPaymentTextView;
    this.lottieLoadingEditPayment = lottieLoadingEditPayment;
    this.statusEditPaymentTextView = statusEditPaymentTextView;
    this.viewBackgroundEditRequest = viewBackgroundEditRequest;
  }

  @NonNull
  public static FragmentEditPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left unattached for the caller to add.
    return ViewDataBinding.<FragmentEditPaymentRequestBinding>inflateInternal(inflater, R.layout.fragment_edit_payment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout_ attributes of the root element have no parent to
    // resolve against; use the overload with a ViewGroup when those matter.
    return ViewDataBinding.<FragmentEditPaymentRequestBinding>inflateInternal(inflater, R.layout.fragment_edit_payment_request, null, false, component);
  }

  public static FragmentEditPaymentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPaymentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from fragment_edit_payment_request and casts the
    // result to this type.
    return (FragmentEditPaymentRequestBinding)bind(component, view, R.layout.fragment_edit_payment_request);
  }
}
