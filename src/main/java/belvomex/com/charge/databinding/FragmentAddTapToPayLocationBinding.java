/*
 * Declares typed handles for the views of the fragment_add_tap_to_pay_location layout plus a
 * bindable ChargeViewModel variable, and supplies the static inflate and bind entry points for
 * that layout. The handles include several ConstraintLayout containers, text inputs, two
 * separately included loading-screen bindings and a Lottie animation view. A concrete subclass
 * locates the views and passes them to the protected constructor. The view model is set afterwards
 * through the abstract setViewModel and read back through getViewModel. Every overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the variant
 * that takes one.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentAddTapToPayLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button addLocationButton;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final ConstraintLayout addressView;

  @NonNull
  public final ConstraintLayout cardReaderView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView9;

  /**
   * This and processingLoadingScreen each hold the binding of an included loading-screen layout,
   * not a plain view, so their inner views are reached through those objects.
   */
  @NonNull
  public final LoadingScreenBinding loadingScreenContainer;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ConstraintLayout noContentButton;

  @NonNull
  public final ConstraintLayout noContentContraintLayout;

  @NonNull
  public final EditText postalCodeEditText;

  @NonNull
  public final LoadingScreenBinding processingLoadingScreen;

  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView titleConnectedTextView;

  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * Only stores views that the subclass has already found and cast; it does no lookup itself, so
   * each argument must match the field type at its position.
   */
  protected FragmentAddTapToPayLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addLocationButton, EditText addressEditText,
      ConstraintLayout addressView, ConstraintLayout cardReaderView, EditText cityEditText,
      Button connectButton, EditText countryEditText, ImageView imageView15, ImageView imageView16,
      ImageView imageView24, ImageView imageView9, LoadingScreenBinding loadingScreenContainer,
      LottieAnimationView lottieLoading, EditText nameEditText, ConstraintLayout noContentButton,
      ConstraintLayout noContentContraintLayout, EditText postalCodeEditText,
      LoadingScreenBinding processingLoadingScreen, EditText stateEditText, TextView textView17,
      TextView textView33, TextView textView34, TextView textView48, TextView textView49,
      TextView titleConnectedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationButton = addLocationButton;
    this.addressEditText = addressEditText;
    this.addressView = addressView;
    this.cardReaderView = cardReaderView;
    this.cityEditText = cityEditText;
    this.connectButton = connectButton;
    this.countryEditText = countryEditText;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView24 = imageView24;
    this.imageView9 = imageView9;
    this.loadingScreenContainer = loadingScreenContainer;
    this.lottieLoading = lottieLoading;
    this.nameEditText = nameEditText;
    this.noContentButton = noContentButton;
    this.noContentContraintLayout = noContentContraintLayout;
    this.postalCodeEditText = postalCodeEditText;
    this.processingLoadingScreen = processingLoadingScreen;
    this.stateEditText = stateEditText;
    this.textView17 = textView17;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.titleConnectedTextView = titleConnectedTextView;
  }

  /**
   * Implemented by the subclass; setVariable called with the viewModel's id is routed here as
   * well.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  /**
   * Returns whatever model was last stored, or null if none has been set yet.
   */
  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddTapToPayLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached and the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddTapToPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTapToPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which concrete binding to
    // return, which the generic type then fixes as this class.
    return ViewDataBinding.<FragmentAddTapToPayLocationBinding>inflateInternal(inflater, R.layout.fragment_add_tap_to_pay_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddTapToPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTapToPayLocationBinding>inflateInternal(inflater, R.layout.fragment_add_tap_to_pay_location, null, false, component);
  }

  /**
   * The view must already be the root of a fragment_add_tap_to_pay_location layout, since the base
   * result is cast to this type.
   */
  public static FragmentAddTapToPayLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTapToPayLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddTapToPayLocationBinding)bind(component, view, R.layout.fragment_add_tap_to_pay_location);
  }
}
