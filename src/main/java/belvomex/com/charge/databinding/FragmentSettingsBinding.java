/*
 * Declares the typed handle for the fragment_settings layout. It holds public references to the
 * currency row with its flag image and country text, seven buttons and a version text, plus a
 * bindable ChargeViewModel slot. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the constructor
 * and stores the view model through setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

/**
 * Binding for the fragment_settings layout: the currency row and the settings buttons. Its
 * variable viewModel is a ChargeViewModel.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button addAnotherAccountButton;

  /**
   * This field is typed as LinearLayout, unlike the other btn fields, which are Buttons.
   */
  @NonNull
  public final LinearLayout btnCurrency;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnHelpFeedback;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnRateApp;

  @NonNull
  public final Button btnSuggestFeature;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView txtVersionId;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel. The layout binds no
   * expression to it, so changing it does not alter any view by itself.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * The view parameters run alphabetically by field name. The implementation picks each one from
   * its slot in the bindings array, so a new view needs a parameter here and a matching argument
   * there.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAnotherAccountButton, LinearLayout btnCurrency, Button btnFaq,
      Button btnHelpFeedback, Button btnLogout, Button btnRateApp, Button btnSuggestFeature,
      Button btnTerms, ImageView countryFlagImageView, TextView countryTextView,
      TextView txtVersionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherAccountButton = addAnotherAccountButton;
    this.btnCurrency = btnCurrency;
    this.btnFaq = btnFaq;
    this.btnHelpFeedback = btnHelpFeedback;
    this.btnLogout = btnLogout;
    this.btnRateApp = btnRateApp;
    this.btnSuggestFeature = btnSuggestFeature;
    this.btnTerms = btnTerms;
    this.countryFlagImageView = countryFlagImageView;
    this.countryTextView = countryTextView;
    this.txtVersionId = txtVersionId;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes that need a parent are not applied to the root
    // view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_settings layout for the cast to hold.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
