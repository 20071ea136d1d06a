/*
 * Declares the abstract binding for the fragment_charge layout: public final references to its
 * views, a nested binding for an included layout, and a view-model slot filled through
 * setViewModel. The constructor copies each argument into the field of the same name, so the
 * subclass that maps the inflated tree is responsible for the order and the casts. Static inflate
 * overloads build the binding from fragment_charge, and bind overloads attach one to a tree that
 * already exists. Overloads without a component argument pass the library's default component to
 * the deprecated forms, which call into ViewDataBinding.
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

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentChargeBinding extends ViewDataBinding {
    @Bindable
    protected ChargeViewModel mViewModel;

    public final Button chargeButton;

    public final Button closeTipsDialogButton;

    public final ImageView countryFlagImageView;

    public final Button currencyButton;

    public final TextView currencyTextView;

    /**
     * customAmountButton, fifteenPercentButton, tenPercentButton and zeroButton are
     * ConstraintLayouts rather than Buttons, so code using them gets only ViewGroup and View
     * methods, not Button ones.
     */
    public final ConstraintLayout customAmountButton;

    public final EditText editAmount;

    public final ConstraintLayout fifteenPercentButton;

    public final TextView fifteenPercentValueTextView;

    public final ImageView imageView13;

    public final ImageView imageView6;

    public final Button keyboard0;

    public final Button keyboard1;

    public final Button keyboard2;

    public final Button keyboard3;

    public final Button keyboard4;

    public final Button keyboard5;

    public final Button keyboard6;

    public final Button keyboard7;

    public final Button keyboard8;

    public final Button keyboard9;

    public final Button keyboardBackSpace;

    public final Button keyboardDot;

    /**
     * Typed as LoadingScreenBinding rather than as a View, so its views are reached through that
     * object and not through fields here.
     */
    public final LoadingScreenBinding loadingScreenContainer;

    public final ConstraintLayout opaqueView;

    public final Button saveButton;

    public final Button taxFeeButton;

    public final ImageView taxFeeImageView;

    public final View taxFeeView;

    public final ConstraintLayout tenPercentButton;

    public final TextView tenPercentValueTextView;

    public final TextView textView20;

    public final TextView textView25;

    public final TextView textView30;

    public final TextView textView42;

    public final TextView textView43;

    public final TextView textView44;

    public final TextView textView45;

    public final TextView textView46;

    public final Button tipsButton;

    public final ConstraintLayout tipsConstraintLayout;

    public final ImageView tipsImageView;

    public final View tipsView;

    public final TextView totalTaxesTextView;

    public final TextView totalTipsTextView;

    public final View view;

    public final ConstraintLayout zeroButton;

    public final TextView zeroTextView;


    /**
     * Takes 48 references after the local field count, in field declaration order, with the nested
     * binding in 24th place. Many share a type, so a caller that swaps two of the same type
     * compiles yet wires the wrong view into a field.
     */
    protected FragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button chargeButton, Button closeTipsDialogButton, ImageView countryFlagImageView
        , Button currencyButton, TextView currencyTextView, ConstraintLayout customAmountButton
        , EditText editAmount, ConstraintLayout fifteenPercentButton, TextView fifteenPercentValueTextView
        , ImageView imageView13, ImageView imageView6, Button keyboard0, Button keyboard1
        , Button keyboard2, Button keyboard3, Button keyboard4, Button keyboard5, Button keyboard6
        , Button keyboard7, Button keyboard8, Button keyboard9, Button keyboardBackSpace
        , Button keyboardDot, LoadingScreenBinding loadingScreenContainer, ConstraintLayout opaqueView
        , Button saveButton, Button taxFeeButton, ImageView taxFeeImageView, View taxFeeView
        , ConstraintLayout tenPercentButton, TextView tenPercentValueTextView, TextView textView20
        , TextView textView25, TextView textView30, TextView textView42, TextView textView43
        , TextView textView44, TextView textView45, TextView textView46, Button tipsButton
        , ConstraintLayout tipsConstraintLayout, ImageView tipsImageView, View tipsView
        , TextView totalTaxesTextView, TextView totalTipsTextView, View view, ConstraintLayout zeroButton
        , TextView zeroTextView
    ) {
        // Java requires the superclass call first. It receives the component, the root and the
        // count of observed fields, and every view field is set after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeButton = chargeButton;
        this.closeTipsDialogButton = closeTipsDialogButton;
        this.countryFlagImageView = countryFlagImageView;
        this.currencyButton = currencyButton;
        this.currencyTextView = currencyTextView;
        this.customAmountButton = customAmountButton;
        this.editAmount = editAmount;
        this.fifteenPercentButton = fifteenPercentButton;
        this.fifteenPercentValueTextView = fifteenPercentValueTextView;
        this.imageView13 = imageView13;
        this.imageView6 = imageView6;
        this.keyboard0 = keyboard0;
        this.keyboard1 = keyboard1;
        this.keyboard2 = keyboard2;
        this.keyboard3 = keyboard3;
        this.keyboard4 = keyboard4;
        this.keyboard5 = keyboard5;
        this.keyboard6 = keyboard6;
        this.keyboard7 = keyboard7;
        this.keyboard8 = keyboard8;
        this.keyboard9 = keyboard9;
        this.keyboardBackSpace = keyboardBackSpace;
        this.keyboardDot = keyboardDot;
        this.loadingScreenContainer = loadingScreenContainer;
        this.opaqueView = opaqueView;
        this.saveButton = saveButton;
        this.taxFeeButton = taxFeeButton;
        this.taxFeeImageView = taxFeeImageView;
        this.taxFeeView = taxFeeView;
        this.tenPercentButton = tenPercentButton;
        this.tenPercentValueTextView = tenPercentValueTextView;
        this.textView20 = textView20;
        this.textView25 = textView25;
        this.textView30 = textView30;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.tipsButton = tipsButton;
        this.tipsConstraintLayout = tipsConstraintLayout;
        this.tipsImageView = tipsImageView;
        this.tipsView = tipsView;
        this.totalTaxesTextView = totalTaxesTextView;
        this.totalTipsTextView = totalTipsTextView;
        this.view = view;
        this.zeroButton = zeroButton;
        this.zeroTextView = zeroTextView;
    }

    /**
     * Each subclass decides what storing the model does, for instance whether any view is
     * refreshed.
     */
    public abstract void setViewModel(@Nullable ChargeViewModel viewModel);
    public ChargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. root gives layout parameters to the
        // inflated tree and takes it as a child only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_charge; the returned object is the subclass the library
        // creates for that layout, typed as this class.
        return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container, and
        // the caller must add it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, null, false, component);
    }
    /**
     * For a view tree that was inflated from fragment_charge without going through this class;
     * delegates with the default component.
     */
    public static FragmentChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of this view under fragment_charge and casts the result
        // to this class.
        return (FragmentChargeBinding)bind(component, view, R.layout.fragment_charge);
    }
}
