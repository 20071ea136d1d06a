/*
 * Typed holder for the views of the dialog_information layout: an OK button, a title and a
 * description text, and a left and a right guideline. Instances come from the static inflate and
 * bind methods. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching component variant, which
 * passes the layout id to the ViewDataBinding base. The view fields are assigned once in the
 * constructor and are final afterwards.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class DialogInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogOkApprover;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView informationDescriptionText;

  /**
   * Subclasses pass views already found in the inflated tree; the base constructor receives the
   * binding component, the root and the count of observed local fields before any view reference
   * is stored.
   */
  protected DialogInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogOkApprover, TextView dialogTitle, Guideline guidelineLeft,
      Guideline guidelineRight, TextView informationDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogOkApprover = btnDialogOkApprover;
    this.dialogTitle = dialogTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.informationDescriptionText = informationDescriptionText;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_information into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<DialogInformationBinding>inflateInternal(inflater, R.layout.dialog_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogInformationBinding>inflateInternal(inflater, R.layout.dialog_information, null, false, component);
  }

  public static DialogInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding that belongs to the dialog_information
    // layout id.
    return (DialogInformationBinding)bind(component, view, R.layout.dialog_information);
  }
}
