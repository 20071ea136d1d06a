/*
 * Binds the drawer_test layout, which has one icon and one title under a ConstraintLayout root.
 * bind finds the two children by ID and wraps them together with the root. If either child is
 * absent, it throws naming that child, so an instance never holds a null field.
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

public final class DrawerTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuOptionIcon;

  @NonNull
  public final TextView menuOptionTitle;

  /**
   * Private, so instances only come from bind, after both views were found.
   */
  private DrawerTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuOptionIcon,
      @NonNull TextView menuOptionTitle) {
    this.rootView = rootView;
    this.menuOptionIcon = menuOptionIcon;
    this.menuOptionTitle = menuOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root is returned. The parent only
    // shapes layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the title, so if both are absent the message names
   * menu_option_icon.
   */
  @NonNull
  public static DrawerTestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_option_icon;
      ImageView menuOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIcon == null) {
        break missingId;
      }

      id = R.id.menu_option_title;
      TextView menuOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when both children exist.
      return new DrawerTestBinding((ConstraintLayout) rootView, menuOptionIcon, menuOptionTitle);
    }
    // Only a break reaches this point, so id is the ID of whichever child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
