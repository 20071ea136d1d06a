/*
 * Holds typed references to the previous-transactions layout's list and its swipe-to-refresh
 * container, and creates or attaches such a binding through static inflate and bind methods. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the fragment_previous_transactions
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;

public abstract class FragmentPreviousTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPreviousTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A subclass supplies both views in this order; this class declares no variables of its own.
   */
  protected FragmentPreviousTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerPreviousTransactions,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPreviousTransactions = recyclerPreviousTransactions;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentPreviousTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviousTransactionsBinding>inflateInternal(inflater, R.layout.fragment_previous_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviousTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviousTransactionsBinding>inflateInternal(inflater, R.layout.fragment_previous_transactions, null, false, component);
  }

  public static FragmentPreviousTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviousTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_previous_transactions, since the layout id
    // is fixed.
    return (FragmentPreviousTransactionsBinding)bind(component, view, R.layout.fragment_previous_transactions);
  }
}
