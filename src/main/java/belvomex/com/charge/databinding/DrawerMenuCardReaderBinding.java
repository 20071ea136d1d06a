/*
 * Plain view binding for the drawer_menu_card_reader layout, which works without the data-binding
 * runtime. inflate creates the layout without attaching it, adds it to the parent on request, and
 * then passes the root to bind. bind looks up each required child by id. It returns a fully
 * populated instance or throws once an id is absent, so every non-null field points into the same
 * view tree. The root is kept privately and exposed through getRoot.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class DrawerMenuCardReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  /**
   * This is the root view itself and not a child: bind assigns the cast rootView here, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView210;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView319;

  @NonNull
  public final TextView lblAccount3;

  @NonNull
  public final TextView lblAccount5;

  @NonNull
  public final TextView lblAccount6;

  @NonNull
  public final ConstraintLayout orderCardButton;

  private DrawerMenuCardReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout27, @NonNull ImageView imageView21,
      @NonNull ImageView imageView210, @NonNull ImageView imageView22, @NonNull ImageView imageView319,
      @NonNull TextView lblAccount3, @NonNull TextView lblAccount5, @NonNull TextView lblAccount6,
      @NonNull ConstraintLayout orderCardButton) {
    this.rootView = rootView;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout27 = constraintLayout27;
    this.imageView21 = imageView21;
    this.imageView210 = imageView210;
    this.imageView22 = imageView22;
    this.imageView319 = imageView319;
    this.lblAccount3 = lblAccount3;
    this.lblAccount5 = lblAccount5;
    this.lblAccount6 = lblAccount6;
    this.orderCardButton = orderCardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added afterwards only when
    // attachToParent is true. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.drawer_menu_card_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuCardReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the labelled block therefore
    // leaves id naming the first child not found, and the code after the block uses it for the
    // error message.
    missingId: {
      id = R.id.constraintLayout16;
      // findChildViewById searches under rootView. A view with this id but of a different class
      // would throw ClassCastException here instead of reaching the missing-id path.
      ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      // No lookup is needed here because the root carries this id, so it cannot be missing once
      // the cast succeeds.
      ConstraintLayout constraintLayout27 = (ConstraintLayout) rootView;

      id = R.id.imageView21;
      ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView210;
      ImageView imageView210 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView210 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView319;
      ImageView imageView319 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView319 == null) {
        break missingId;
      }

      id = R.id.lbl_account3;
      TextView lblAccount3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAccount3 == null) {
        break missingId;
      }

      id = R.id.lbl_account5;
      TextView lblAccount5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAccount5 == null) {
        break missingId;
      }

      id = R.id.lbl_account6;
      TextView lblAccount6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAccount6 == null) {
        break missingId;
      }

      id = R.id.orderCardButton;
      ConstraintLayout orderCardButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCardButton == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned non-null, so every field of the new
      // instance is set.
      return new DrawerMenuCardReaderBinding((ConstraintLayout) rootView, constraintLayout16,
          constraintLayout19, constraintLayout27, imageView21, imageView210, imageView22, imageView319,
          lblAccount3, lblAccount5, lblAccount6, orderCardButton);
    }
    // For example, if lbl_account5 is absent, id still holds R.id.lbl_account5. Its full resource
    // name is appended to the message, and the lookups for lbl_account6 and orderCardButton never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
