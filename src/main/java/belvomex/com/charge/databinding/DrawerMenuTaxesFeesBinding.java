/*
 * Binds the drawer_menu_taxes_fees layout. inflate builds the tree and hands its root to bind,
 * which casts the root, looks up constraintLayout15, two images and two labels by ID, and returns
 * an instance with every field filled. If any child is missing, bind throws instead of returning a
 * partial binding, so callers can use the fields without null checks.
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

public final class DrawerMenuTaxesFeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  /**
   * Assigned from the root view itself, so it is identical to getRoot() and never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView lblAccount2;

  @NonNull
  public final TextView lblAccount4;

  /**
   * Called only by bind once each lookup has succeeded. Arguments are stored in declaration order.
   */
  private DrawerMenuTaxesFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull TextView lblAccount2, @NonNull TextView lblAccount4) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.lblAccount2 = lblAccount2;
    this.lblAccount4 = lblAccount4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuTaxesFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuTaxesFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, whatever the flag, so root stays the layout's top view.
    // The parent only supplies layout parameters, and when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.drawer_menu_taxes_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in order: constraintLayout15, the root cast, imageView19, imageView20,
   * lbl_account2, lbl_account4. It stops at the first null, so that view alone is reported.
   */
  @NonNull
  public static DrawerMenuTaxesFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id untouched. That is harmless, because the
      // next lookup sets id before its own break.
      ConstraintLayout constraintLayout16 = (ConstraintLayout) rootView;

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      // Lookups use the underscored IDs, while the fields are camel case. A renamed layout ID has
      // to be matched here.
      id = R.id.lbl_account2;
      TextView lblAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount2 == null) {
        break missingId;
      }

      id = R.id.lbl_account4;
      TextView lblAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount4 == null) {
        break missingId;
      }

      return new DrawerMenuTaxesFeesBinding((ConstraintLayout) rootView, constraintLayout15,
          constraintLayout16, imageView19, imageView20, lblAccount2, lblAccount4);
    }
    // Reached only via break, with id holding the ID that failed. Its resource name becomes part
    // of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
