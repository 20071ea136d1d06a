/*
 * Holds typed references to the views of the reader-locations layout and provides static inflate
 * and bind entry points. All of them route through ViewDataBinding with the
 * fragment_reader_locations layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones accept the component as a plain
 * Object. The constructor assigns each field once from views a subclass supplies.
 * loadingScreenContainer is a LoadingScreenBinding for a nested layout rather than a view, so the
 * views inside it are reached through that object.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;

public abstract class FragmentReaderLocationsBinding extends ViewDataBinding {
  @NonNull
  public final Button addLocationButton;

  @NonNull
  public final ConstraintLayout cardReaderView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button connectCardReaderOkButton;

  @NonNull
  public final ConstraintLayout enableLocationServiceConstraintLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout loadingReaderLocation;

  /**
   * Typed as a binding rather than a view: use its getRoot for the container view, or its own
   * fields for the views inside it.
   */
  @NonNull
  public final LoadingScreenBinding loadingScreenContainer;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout noContentButton;

  @NonNull
  public final ConstraintLayout noLocationsConstraintLayout;

  @NonNull
  public final LinearLayout readerLocationsLinearLayout;

  @NonNull
  public final RecyclerView readerLocationsRecyclerView;

  @NonNull
  public final TextView readerLocationsTextView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * A subclass must pass the views in exactly this order. Parameters of the same type, such as the
   * ImageViews or the TextViews, can be swapped without a compile error and would bind the wrong
   * views to these fields. _localFieldCount tells the base class how many observed fields to
   * track.
   */
  protected FragmentReaderLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addLocationButton, ConstraintLayout cardReaderView,
      ImageView closeButton, Button connectCardReaderOkButton,
      ConstraintLayout enableLocationServiceConstraintLayout, ImageView imageView16,
      ImageView imageView5, ImageView imageView9, ConstraintLayout loadingReaderLocation,
      LoadingScreenBinding loadingScreenContainer, LottieAnimationView lottieLoading,
      ConstraintLayout noContentButton, ConstraintLayout noLocationsConstraintLayout,
      LinearLayout readerLocationsLinearLayout, RecyclerView readerLocationsRecyclerView,
      TextView readerLocationsTextView, TextView textView12, TextView textView13,
      TextView textView17, TextView textView18, TextView textView33, TextView textView34,
      LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationButton = addLocationButton;
    this.cardReaderView = cardReaderView;
    this.closeButton = closeButton;
    this.connectCardReaderOkButton = connectCardReaderOkButton;
    this.enableLocationServiceConstraintLayout = enableLocationServiceConstraintLayout;
    this.imageView16 = imageView16;
    this.imageView5 = imageView5;
    this.imageView9 = imageView9;
    this.loadingReaderLocation = loadingReaderLocation;
    this.loadingScreenContainer = loadingScreenContainer;
    this.lottieLoading = lottieLoading;
    this.noContentButton = noContentButton;
    this.noLocationsConstraintLayout = noLocationsConstraintLayout;
    this.readerLocationsLinearLayout = readerLocationsLinearLayout;
    this.readerLocationsRecyclerView = readerLocationsRecyclerView;
    this.readerLocationsTextView = readerLocationsTextView;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static FragmentReaderLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form hands the component, typed as Object, straight to inflateInternal.
    return ViewDataBinding.<FragmentReaderLocationsBinding>inflateInternal(inflater, R.layout.fragment_reader_locations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no parent layout parameters are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderLocationsBinding>inflateInternal(inflater, R.layout.fragment_reader_locations, null, false, component);
  }

  public static FragmentReaderLocationsBinding bind(@NonNull View view) {
    // The view must be the root view of fragment_reader_locations, since the layout id used is
    // fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderLocationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast here to this type.
    return (FragmentReaderLocationsBinding)bind(component, view, R.layout.fragment_reader_locations);
  }
}
