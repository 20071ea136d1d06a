/*
 * Binds the drawer_menu_settings layout, whose root is itself a ConstraintLayout exposed as
 * constraintLayout16. bind casts the root, resolves two images, a label and settingsButton by ID,
 * and builds an instance only if all are present. Otherwise it throws with the missing view's
 * resource name.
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

public final class DrawerMenuSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view, the same object as getRoot. bind does no ID lookup for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView lblAccount4;

  /**
   * A clickable area of type ConstraintLayout rather than a Button, so listeners go on this
   * container.
   */
  @NonNull
  public final ConstraintLayout settingsButton;

  private DrawerMenuSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull TextView lblAccount4,
      @NonNull ConstraintLayout settingsButton) {
    this.rootView = rootView;
    this.constraintLayout16 = constraintLayout16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.lblAccount4 = lblAccount4;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the view is added to it directly.
   */
  @NonNull
  public static DrawerMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout parameters. Adding the view is handled by the branch
    // below, so the root layout is what gets returned.
    View root = inflater.inflate(R.layout.drawer_menu_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is imageView19, imageView20, lbl_account4, settingsButton. The earliest absent
   * view is the one named in the exception.
   */
  @NonNull
  public static DrawerMenuSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any child is searched. No break can occur before id is set.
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

      id = R.id.lbl_account4;
      TextView lblAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount4 == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ConstraintLayout settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new DrawerMenuSettingsBinding((ConstraintLayout) rootView, constraintLayout16,
          imageView19, imageView20, lblAccount4, settingsButton);
    }
    // Only a failed lookup gets here, and id holds that lookup's ID. It is turned into a resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
