/*
 * Exposes the views of the fragment_add_location layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a root view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id,
 * and the base class returns the concrete subclass, which fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so callers normally need only inflate(inflater), inflate(inflater, parent, attach) or
 * bind(view).
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;

public abstract class FragmentAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressLine1EditText;

  @NonNull
  public final EditText addressLine2EditText;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final EditText countryEditText;

  /**
   * Holds the binding of an included loading-screen layout, not a plain view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LoadingScreenBinding loadingScreenContainer;

  @NonNull
  public final EditText locationNameEditText;

  @NonNull
  public final LottieAnimationView lottieLoadinAdd;

  @NonNull
  public final EditText postCodeEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView text;

  /**
   * Stores views that the subclass has already located and cast; it does no lookup of its own, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressLine1EditText, EditText addressLine2EditText, EditText cityEditText,
      EditText countryEditText, LoadingScreenBinding loadingScreenContainer,
      EditText locationNameEditText, LottieAnimationView lottieLoadinAdd,
      EditText postCodeEditText, Button saveButton, EditText stateEditText, Spinner stateSpinner,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine2EditText = addressLine2EditText;
    this.cityEditText = cityEditText;
    this.countryEditText = countryEditText;
    this.loadingScreenContainer = loadingScreenContainer;
    this.locationNameEditText = locationNameEditText;
    this.lottieLoadinAdd = lottieLoadinAdd;
    this.postCodeEditText = postCodeEditText;
    this.saveButton = saveButton;
    this.stateEditText = stateEditText;
    this.stateSpinner = stateSpinner;
    this.text = text;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the caller must add it to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, null, false, component);
  }

  /**
   * The view should be the root of a fragment_add_location layout, since the base result is cast
   * to this type.
   */
  public static FragmentAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddLocationBinding)bind(component, view, R.layout.fragment_add_location);
  }
}
