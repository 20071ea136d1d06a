/*
 * Holds the view fields and factory methods of the connect-card-reader screen's binding. The
 * constructor receives each view already looked up and stores it in a public final field, and a
 * subclass supplies setViewModel. The inflate overloads inflate the fragment_connect_card_reader
 * layout, and the bind overloads attach to an existing view. Overloads without a component fall
 * back to DataBindingUtil's default component, and the component-taking forms are deprecated. The
 * view model sits in mViewModel, which the subclass's setViewModel writes and getViewModel
 * returns.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentConnectCardReaderBinding extends ViewDataBinding {
  @NonNull
  public final Button addLocationButton;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView cardReaderDescriptionTextView;

  @NonNull
  public final ConstraintLayout cardReaderView;

  @NonNull
  public final LinearLayout connectCardReaderLinearLayout;

  @NonNull
  public final Button connectCardReaderOkButton1;

  @NonNull
  public final RecyclerView connectCardReaderRecyclerView;

  @NonNull
  public final TextView connectCardReaderTextView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView disclaimerLinks;

  @NonNull
  public final TextView disclaimerLinksChargestripe;

  @NonNull
  public final TextView disclaimerLinksStripe;

  @NonNull
  public final ConstraintLayout enableLocationServiceConstraintLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout loadingConnectCardReader;

  @NonNull
  public final ImageView loadingReaderImageView;

  /**
   * Nullable because the subclass wraps this included layout only when a view with its ID was
   * found, and passes null otherwise.
   */
  @Nullable
  public final LoadingScreenBinding loadingScreenContainer;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout noCardReadersConstraintLayout;

  @NonNull
  public final ConstraintLayout noContentButton;

  @NonNull
  public final ConstraintLayout noContentContraintLayout;

  /**
   * Wraps the processing screen's included layout, so that layout's child views are reached
   * through this binding object, not through fields of this class.
   */
  @NonNull
  public final LoadingScreenBinding processingLoadingScreen;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; nothing in this class pushes
   * its values into the views.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and the
   * subclass shown passes 0. Views are stored exactly as given, so callers must keep this
   * parameter order. Many parameters share a type, so swapping two of them would still compile but
   * bind the wrong view.
   */
  protected FragmentConnectCardReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addLocationButton, TextView amountTextView,
      TextView cardReaderDescriptionTextView, ConstraintLayout cardReaderView,
      LinearLayout connectCardReaderLinearLayout, Button connectCardReaderOkButton1,
      RecyclerView connectCardReaderRecyclerView, TextView connectCardReaderTextView,
      TextView disclaimer, TextView disclaimerLinks, TextView disclaimerLinksChargestripe,
      TextView disclaimerLinksStripe, ConstraintLayout enableLocationServiceConstraintLayout,
      ImageView imageView16, ImageView imageView4, ImageView imageView9,
      ConstraintLayout loadingConnectCardReader, ImageView loadingReaderImageView,
      LoadingScreenBinding loadingScreenContainer, LottieAnimationView lottieLoading,
      ConstraintLayout noCardReadersConstraintLayout, ConstraintLayout noContentButton,
      ConstraintLayout noContentContraintLayout, LoadingScreenBinding processingLoadingScreen,
      TextView textView11, TextView textView16, TextView textView29, TextView textView33,
      TextView textView34, LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationButton = addLocationButton;
    this.amountTextView = amountTextView;
    this.cardReaderDescriptionTextView = cardReaderDescriptionTextView;
    this.cardReaderView = cardReaderView;
    this.connectCardReaderLinearLayout = connectCardReaderLinearLayout;
    this.connectCardReaderOkButton1 = connectCardReaderOkButton1;
    this.connectCardReaderRecyclerView = connectCardReaderRecyclerView;
    this.connectCardReaderTextView = connectCardReaderTextView;
    this.disclaimer = disclaimer;
    this.disclaimerLinks = disclaimerLinks;
    this.disclaimerLinksChargestripe = disclaimerLinksChargestripe;
    this.disclaimerLinksStripe = disclaimerLinksStripe;
    this.enableLocationServiceConstraintLayout = enableLocationServiceConstraintLayout;
    this.imageView16 = imageView16;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.loadingConnectCardReader = loadingConnectCardReader;
    this.loadingReaderImageView = loadingReaderImageView;
    this.loadingScreenContainer = loadingScreenContainer;
    this.lottieLoading = lottieLoading;
    this.noCardReadersConstraintLayout = noCardReadersConstraintLayout;
    this.noContentButton = noContentButton;
    this.noContentContraintLayout = noContentContraintLayout;
    this.processingLoadingScreen = processingLoadingScreen;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.viewBackground = viewBackground;
  }

  /**
   * The implementation shown stores the value in mViewModel and does nothing else.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static FragmentConnectCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_connect_card_reader under root through inflateInternal and returns the
   * binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectCardReaderBinding>inflateInternal(inflater, R.layout.fragment_connect_card_reader, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated without being attached anywhere.
   */
  @NonNull
  public static FragmentConnectCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectCardReaderBinding>inflateInternal(inflater, R.layout.fragment_connect_card_reader, null, false, component);
  }

  @NonNull
  public static FragmentConnectCardReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class's bind returns for this view and layout ID.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectCardReaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConnectCardReaderBinding)bind(component, view, R.layout.fragment_connect_card_reader);
  }
}
