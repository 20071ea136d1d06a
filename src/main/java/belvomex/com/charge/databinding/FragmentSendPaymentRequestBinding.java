/*
 * Declares the typed handle for the fragment_send_payment_request layout. It holds public
 * references to a title, amount, description and link text and to share and done buttons, with no
 * bindable variable. Every field is final and set once in the constructor. The static inflate and
 * bind methods pass the layout id to ViewDataBinding to build the concrete subclass. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

import belvomex.com.charge.R;

/**
 * Binding for the fragment_send_payment_request layout: a payment request's amount,
 * description and link, with share and done buttons. It declares no variable.
 */
public abstract class FragmentSendPaymentRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The view parameters run alphabetically by field name. The implementation picks each one from
   * its slot in the bindings array, so a new view needs a parameter here and a matching argument
   * there.
   */
  protected FragmentSendPaymentRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, TextView descriptionTextView,
      Button doneButton, TextView linkTextView, Button shareButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.descriptionTextView = descriptionTextView;
    this.doneButton = doneButton;
    this.linkTextView = linkTextView;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSendPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSendPaymentRequestBinding>inflateInternal(inflater, R.layout.fragment_send_payment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes that need a parent are not applied to the root
    // view.
    return ViewDataBinding.<FragmentSendPaymentRequestBinding>inflateInternal(inflater, R.layout.fragment_send_payment_request, null, false, component);
  }

  public static FragmentSendPaymentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendPaymentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_send_payment_request layout for the cast to hold.
    return (FragmentSendPaymentRequestBinding)bind(component, view, R.layout.fragment_send_payment_request);
  }
}
