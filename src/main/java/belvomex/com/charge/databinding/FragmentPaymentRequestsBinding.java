/*
 * Gives typed access to the payment-request screen's four views (the create button, the
 * empty-state text, the list and its pull-to-refresh container) and to the PaymentRequestViewModel
 * set on it. The static inflate and bind overloads all pass the fragment_payment_requests resource
 * to the ViewDataBinding helpers, which build the layout-specific subclass that fills the view
 * fields through the protected constructor. Reading the view model is done here; storing it is up
 * to the subclass.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.paymentrequest.viewmodels.PaymentRequestViewModel;

/**
 * Binding for the fragment_payment_requests layout: the request list with pull to refresh,
 * the create button and the empty state. Its variable viewModel is a PaymentRequestViewModel.
 */
public abstract class FragmentPaymentRequestsBinding extends ViewDataBinding {
  @NonNull
  public final Button createPaymentRequestButton;

  @NonNull
  public final TextView noInvoiceView;

  @NonNull
  public final RecyclerView recyclerPaymentRequest;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Backing field for the bindable viewModel property; null until a view model is assigned.
   */
  @Bindable
  protected PaymentRequestViewModel mViewModel;

  /**
   * Each view parameter is stored in the final field of the same name; the subclass decides which
   * mapped view goes where.
   */
  protected FragmentPaymentRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createPaymentRequestButton, TextView noInvoiceView,
      RecyclerView recyclerPaymentRequest, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPaymentRequestButton = createPaymentRequestButton;
    this.noInvoiceView = noInvoiceView;
    this.recyclerPaymentRequest = recyclerPaymentRequest;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setViewModel(@Nullable PaymentRequestViewModel viewModel);

  @Nullable
  public PaymentRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, null when none has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentPaymentRequestsBinding>inflateInternal(inflater, R.layout.fragment_payment_requests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentPaymentRequestsBinding>inflateInternal(inflater, R.layout.fragment_payment_requests, null, false, component);
  }

  public static FragmentPaymentRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRequestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view hierarchy for this layout and narrows the result to this binding
    // type.
    return (FragmentPaymentRequestsBinding)bind(component, view, R.layout.fragment_payment_requests);
  }
}
