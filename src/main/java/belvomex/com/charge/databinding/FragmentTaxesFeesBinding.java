package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

/**
 * Binding for R.layout.fragment_taxes_fees. It holds one final reference per view with an id, plus
 * one layout variable, viewModel.
 */
public abstract class FragmentTaxesFeesBinding extends ViewDataBinding {
  @NonNull
  public final Button addTaxFeeButton;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button btnAddTaxesFees;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout noContentButton;

  @NonNull
  public final ConstraintLayout noContentContraintLayout;

  @NonNull
  public final RecyclerView recyclerTaxesFees;

  @NonNull
  public final TextView textTotalTaxesfees;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView totalFeesTextView;

  /**
   * Stays null until setViewModel or setVariable stores a model.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * Arguments must keep this order. The subclass fills them by slot index, so any reordering has
   * to be mirrored there.
   */
  protected FragmentTaxesFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTaxFeeButton, TextView amountTextView, Button btnAddTaxesFees,
      ConstraintLayout constraintLayout8, ImageView imageView14, ImageView imageView9,
      ConstraintLayout noContentButton, ConstraintLayout noContentContraintLayout,
      RecyclerView recyclerTaxesFees, TextView textTotalTaxesfees, TextView textView33,
      TextView textView34, TextView textView35, TextView textView38, TextView textView39,
      TextView totalFeesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaxFeeButton = addTaxFeeButton;
    this.amountTextView = amountTextView;
    this.btnAddTaxesFees = btnAddTaxesFees;
    this.constraintLayout8 = constraintLayout8;
    this.imageView14 = imageView14;
    this.imageView9 = imageView9;
    this.noContentButton = noContentButton;
    this.noContentContraintLayout = noContentContraintLayout;
    this.recyclerTaxesFees = recyclerTaxesFees;
    this.textTotalTaxesfees = textTotalTaxesfees;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.totalFeesTextView = totalFeesTextView;
  }

  /**
   * Implemented by the subclass. Passing null clears the stored model.
   */
  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    // Null before a model is set or after null was passed in.
    return mViewModel;
  }

  @NonNull
  public static FragmentTaxesFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The tree is returned without a parent.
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
  public static FragmentTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params cannot be resolved. The caller must add
    // the view and supply params.
    return ViewDataBinding.<FragmentTaxesFeesBinding>inflateInternal(inflater, R.layout.fragment_taxes_fees, null, false, component);
  }

  @NonNull
  public static FragmentTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in. Otherwise the same as the four-argument form.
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
  public static FragmentTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root still supplies layout params when attachToRoot is false. When true, the tree
    // is also added to root.
    return ViewDataBinding.<FragmentTaxesFeesBinding>inflateInternal(inflater, R.layout.fragment_taxes_fees, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaxesFeesBinding bind(@NonNull View view) {
    // For a view that is already inflated. It must be the root of a fragment_taxes_fees tree.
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
  public static FragmentTaxesFeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this type.
    return (FragmentTaxesFeesBinding)bind(component, view, R.layout.fragment_taxes_fees);
  }
}
