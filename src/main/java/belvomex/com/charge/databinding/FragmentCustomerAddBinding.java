/*
 * Declares typed view references and a CustomerViewModel variable for the fragment_customer_add
 * layout, which collects a customer's name, email, description and card details. The static
 * factories either inflate R.layout.fragment_customer_add or bind an existing root, and the result
 * is a concrete subclass that wires the model to the views. The constructor only stores the views
 * it receives; the subclass's binding array decides the order. The usual sequence is to inflate,
 * set the model, and let the pending binding pass run before the first frame.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stripe.android.view.CardInputWidget;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel;

public abstract class FragmentCustomerAddBinding extends ViewDataBinding {
  /**
   * Declared as a ConstraintLayout rather than a Button, so click listeners must be attached to
   * the container itself.
   */
  @NonNull
  public final ConstraintLayout btnScanCard;

  @NonNull
  public final ConstraintLayout btnScanCard1;

  /**
   * Card entry widget from the Stripe SDK; reading card data from it is left to the owner of this
   * binding.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editEmail;

  /**
   * Name field; the subclass installs a text watcher on it that forwards each edit to the model.
   */
  @NonNull
  public final EditText editName;

  /**
   * Loading animation whose visibility the subclass ties to the model's isLoading flag.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final Button saveCustomerButton;

  @NonNull
  public final TextView textView13;

  /**
   * Backing overlay that follows the same isLoading flag as lottieLoading.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Null until setViewModel is called; getViewModel returns it as it stands.
   */
  @Bindable
  protected CustomerViewModel mViewModel;

  /**
   * The subclass passes 1 here for the single observable flag it tracks.
   */
  protected FragmentCustomerAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnScanCard, ConstraintLayout btnScanCard1, CardInputWidget cardInputWidget,
      EditText editDesc, EditText editEmail, EditText editName, LottieAnimationView lottieLoading,
      ConstraintLayout relativeLayout, Button saveCustomerButton, TextView textView13,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanCard = btnScanCard;
    this.btnScanCard1 = btnScanCard1;
    this.cardInputWidget = cardInputWidget;
    this.editDesc = editDesc;
    this.editEmail = editEmail;
    this.editName = editName;
    this.lottieLoading = lottieLoading;
    this.relativeLayout = relativeLayout;
    this.saveCustomerButton = saveCustomerButton;
    this.textView13 = textView13;
    this.viewBackground = viewBackground;
  }

  /**
   * The concrete version also marks the binding dirty and schedules a rebind, so visibilities
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable CustomerViewModel viewModel);

  @Nullable
  public CustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<FragmentCustomerAddBinding>inflateInternal(inflater, R.layout.fragment_customer_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentCustomerAddBinding>inflateInternal(inflater, R.layout.fragment_customer_add, null, false, component);
  }

  public static FragmentCustomerAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_customer_add layout.
    return (FragmentCustomerAddBinding)bind(component, view, R.layout.fragment_customer_add);
  }
}
