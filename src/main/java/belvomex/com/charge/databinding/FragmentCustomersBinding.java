/*
 * Holds typed references to the customer list screen's views and provides static factories that
 * inflate R.layout.fragment_customers or bind an existing root. No layout variable is declared, so
 * list data, search handling and refresh callbacks are all attached by the code that owns the
 * binding.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvomex.com.charge.R;

public abstract class FragmentCustomersBinding extends ViewDataBinding {
  /**
   * Button that starts adding a customer; its click listener is set from outside.
   */
  @NonNull
  public final Button addCustomerButton;

  /**
   * List of customers; the owner supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerCustomers;

  /**
   * AppCompat SearchView; the owner registers the query listener.
   */
  @NonNull
  public final SearchView searchViewCustomer;

  /**
   * Pull-to-refresh container; the owner must stop the refreshing indicator when loading ends.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Only stores the views it is given; the subclass decides which binding slot feeds each one.
   */
  protected FragmentCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCustomerButton, RecyclerView recyclerCustomers, SearchView searchViewCustomer,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomerButton = addCustomerButton;
    this.recyclerCustomers = recyclerCustomers;
    this.searchViewCustomer = searchViewCustomer;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCustomersBinding>inflateInternal(inflater, R.layout.fragment_customers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<FragmentCustomersBinding>inflateInternal(inflater, R.layout.fragment_customers, null, false, component);
  }

  public static FragmentCustomersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_customers layout.
    return (FragmentCustomersBinding)bind(component, view, R.layout.fragment_customers);
  }
}
