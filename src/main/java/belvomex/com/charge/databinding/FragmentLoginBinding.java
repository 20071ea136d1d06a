/*
 * Declares the binding for the login screen, which holds its title text, two buttons and
 * terms-of-service text as final fields. The static inflate overloads pass fragment_login to
 * ViewDataBinding.inflateInternal. The bind overloads hand an existing root view to the library's
 * bind with the same layout and cast the result back. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones that take an Object component are deprecated
 * but do the same work.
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
 * Binding for the fragment_login layout: the title, the log-in and create-account buttons and
 * the terms link. It declares no variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStripeConnect;

  @NonNull
  public final Button btnStripeCreate;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final TextView termsOfServiceLinkText;

  /**
   * Parameters come in field-name order, not screen order, so the subclass has to pass each mapped
   * view into the matching position.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStripeConnect, Button btnStripeCreate, TextView mainTitleTv,
      TextView termsOfServiceLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStripeConnect = btnStripeConnect;
    this.btnStripeCreate = btnStripeCreate;
    this.mainTitleTv = mainTitleTv;
    this.termsOfServiceLinkText = termsOfServiceLinkText;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both three-argument and four-argument calls end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root keeps no layout params, and attaching it is left to the
    // caller.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_login layout for the library to return a binding
    // of this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
