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

/**
 * Binding for R.layout.fragment_tap_to_pay. It keeps one final reference to each view with an id
 * and declares no layout variables.
 */
public abstract class FragmentTapToPayBinding extends ViewDataBinding {
  @NonNull
  public final Button connectCardReaderOkButton1;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView disclaimerLinks;

  @NonNull
  public final TextView disclaimerLinksChargestripe;

  @NonNull
  public final TextView disclaimerLinksStripe;

  @NonNull
  public final ConstraintLayout enableLocationTapToPayServiceConstraintLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout loadingReaderLocationTapToPay;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LinearLayout tapToPayReaderLocationsLinearLayout;

  @NonNull
  public final TextView tapToPayReaderLocationsTextView;

  @NonNull
  public final RecyclerView tapToPayRecyclerView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * The parameter order is fixed: the subclass passes views by slot in this sequence.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentTapToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectCardReaderOkButton1, TextView disclaimer, TextView disclaimerLinks,
      TextView disclaimerLinksChargestripe, TextView disclaimerLinksStripe,
      ConstraintLayout enableLocationTapToPayServiceConstraintLayout, ImageView imageView4,
      ConstraintLayout loadingReaderLocationTapToPay, LottieAnimationView lottieLoading,
      LinearLayout tapToPayReaderLocationsLinearLayout,
      TextView tapToPayReaderLocationsTextView, RecyclerView tapToPayRecyclerView,
      TextView textView11, TextView textView12, LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectCardReaderOkButton1 = connectCardReaderOkButton1;
    this.disclaimer = disclaimer;
    this.disclaimerLinks = disclaimerLinks;
    this.disclaimerLinksChargestripe = disclaimerLinksChargestripe;
    this.disclaimerLinksStripe = disclaimerLinksStripe;
    this.enableLocationTapToPayServiceConstraintLayout = enableLocationTapToPayServiceConstraintLayout;
    this.imageView4 = imageView4;
    this.loadingReaderLocationTapToPay = loadingReaderLocationTapToPay;
    this.lottieLoading = lottieLoading;
    this.tapToPayReaderLocationsLinearLayout = tapToPayReaderLocationsLinearLayout;
    this.tapToPayReaderLocationsTextView = tapToPayReaderLocationsTextView;
    this.tapToPayRecyclerView = tapToPayRecyclerView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static FragmentTapToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The resulting tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link LayoutInflater} and does not attach to a parent view;
   * from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param inflater a LayoutInflater
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the inflated view.
   */
  @NonNull
  @Deprecated
  public static FragmentTapToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the root element cannot be applied here.
    // The caller attaches the view and sets params.
    return ViewDataBinding.<FragmentTapToPayBinding>inflateInternal(inflater, R.layout.fragment_tap_to_pay, null, false, component);
  }

  @NonNull
  public static FragmentTapToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Otherwise identical to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link LayoutInflater}, {@link ViewGroup parent} and attaches to parent
   * view, from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param inflater a LayoutInflater
   * @param root root layout component.
   * @param attachToRoot whether to attach to root.
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the inflated view.
   */
  @NonNull
  @Deprecated
  public static FragmentTapToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root view even when attachToRoot is
    // false. With true, the tree is also added to root.
    return ViewDataBinding.<FragmentTapToPayBinding>inflateInternal(inflater, R.layout.fragment_tap_to_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTapToPayBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of a fragment_tap_to_pay tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the inflated view containing the layout which needs to be binded,
   * from another Binding class we need to supply the {@link DataBindingComponent} class.
   * @param view the view containing the tree.
   * @param component bindingComponent which should be an instance of
   * {@link DataBindingComponent} and containing the custom bindingAdapters' methods.
   * @return the binding of the view.
   */
  @Deprecated
  public static FragmentTapToPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because this layout id resolves to a subclass of this type.
    return (FragmentTapToPayBinding)bind(component, view, R.layout.fragment_tap_to_pay);
  }
}
