/*
 * Binds the drawer_menu_referrals layout. inflate builds the view tree, and bind resolves its
 * children by ID into the final fields of a new instance, throwing if any is absent. Callers read
 * fields such as inputReferralButton and the lblAccount labels instead of calling findViewById,
 * and use getRoot to place the tree on screen.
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

public final class DrawerMenuReferralsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout125;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  /**
   * Holds the root view rather than a child, because bind fills this slot with the cast root and
   * never looks it up by ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout273;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView221;

  @NonNull
  public final ImageView imageView320;

  @NonNull
  public final ImageView imageView322;

  /**
   * A ConstraintLayout container rather than a Button, so any click handling is set on the whole
   * container.
   */
  @NonNull
  public final ConstraintLayout inputReferralButton;

  @NonNull
  public final TextView lblAccount13;

  @NonNull
  public final TextView lblAccount15;

  @NonNull
  public final TextView lblAccount7;

  /**
   * Reachable only from bind, after every view has passed its null check. Parameters map onto the
   * fields in the order listed.
   */
  private DrawerMenuReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout125, @NonNull ConstraintLayout constraintLayout17,
      @NonNull ConstraintLayout constraintLayout273, @NonNull ImageView imageView119,
      @NonNull ImageView imageView221, @NonNull ImageView imageView320,
      @NonNull ImageView imageView322, @NonNull ConstraintLayout inputReferralButton,
      @NonNull TextView lblAccount13, @NonNull TextView lblAccount15, @NonNull TextView lblAccount7) {
    this.rootView = rootView;
    this.constraintLayout125 = constraintLayout125;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout273 = constraintLayout273;
    this.imageView119 = imageView119;
    this.imageView221 = imageView221;
    this.imageView320 = imageView320;
    this.imageView322 = imageView322;
    this.inputReferralButton = inputReferralButton;
    this.lblAccount13 = lblAccount13;
    this.lblAccount15 = lblAccount15;
    this.lblAccount7 = lblAccount7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without a parent, so the caller supplies layout parameters when
   * adding it.
   */
  @NonNull
  public static DrawerMenuReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. Attaching is
    // done separately below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.drawer_menu_referrals, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: constraintLayout125, constraintLayout17, the four images,
   * inputReferralButton, then the three labels. The first one that is missing decides the message.
   * A root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public static DrawerMenuReferralsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout125;
      ConstraintLayout constraintLayout125 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout125 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no ID is recorded and this step can
      // never trigger the missing-view path.
      ConstraintLayout constraintLayout273 = (ConstraintLayout) rootView;

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView221;
      ImageView imageView221 = ViewBindings.findChildViewById(rootView, id);
      if (imageView221 == null) {
        break missingId;
      }

      id = R.id.imageView320;
      ImageView imageView320 = ViewBindings.findChildViewById(rootView, id);
      if (imageView320 == null) {
        break missingId;
      }

      id = R.id.imageView322;
      ImageView imageView322 = ViewBindings.findChildViewById(rootView, id);
      if (imageView322 == null) {
        break missingId;
      }

      id = R.id.inputReferralButton;
      ConstraintLayout inputReferralButton = ViewBindings.findChildViewById(rootView, id);
      if (inputReferralButton == null) {
        break missingId;
      }

      // Resource IDs use underscores (lbl_account13) while the fields are camel case. Edits to the
      // layout must keep the underscored names that these lookups expect.
      id = R.id.lbl_account13;
      TextView lblAccount13 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount13 == null) {
        break missingId;
      }

      id = R.id.lbl_account15;
      TextView lblAccount15 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount15 == null) {
        break missingId;
      }

      id = R.id.lbl_account7;
      TextView lblAccount7 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount7 == null) {
        break missingId;
      }

      return new DrawerMenuReferralsBinding((ConstraintLayout) rootView, constraintLayout125,
          constraintLayout17, constraintLayout273, imageView119, imageView221, imageView320,
          imageView322, inputReferralButton, lblAccount13, lblAccount15, lblAccount7);
    }
    // id here is always the last ID assigned before a break, which is the one that failed.
    // getResourceName converts it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
