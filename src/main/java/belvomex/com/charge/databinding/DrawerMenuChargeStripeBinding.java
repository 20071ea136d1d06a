/*
 * Holds typed references to the views of the drawer_menu_charge_stripe layout, so callers can use
 * fields instead of repeated ID lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called on a view inflated elsewhere. bind looks up each required
 * child by ID and hands them all to the private constructor. An instance exists only when every
 * lookup succeeded, so each public field is non-null and stays fixed for the object's life.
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

/**
 * Fields are final and set once in the constructor, and there is no other state. A binding
 * therefore keeps pointing at the views found during bind, even if the tree is later changed.
 */
public final class DrawerMenuChargeStripeBinding implements ViewBinding {
  /**
   * Refers to the same object as constraintLayout16. It is private because callers reach it
   * through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  /**
   * Not found by ID: bind stores the root view itself here, so this field is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView211;

  @NonNull
  public final ImageView imageView222;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView90;

  /**
   * Typed as a ConstraintLayout container rather than a Button, so click listeners and state go on
   * the whole container.
   */
  @NonNull
  public final ConstraintLayout subscriptionButton;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView386;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView89;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected null
   * views. Arguments are assigned to the fields one-to-one in declaration order.
   */
  private DrawerMenuChargeStripeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ImageView imageView117, @NonNull ImageView imageView118,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView imageView211, @NonNull ImageView imageView222,
      @NonNull ImageView imageView27, @NonNull ImageView imageView40, @NonNull ImageView imageView50,
      @NonNull ImageView imageView90, @NonNull ConstraintLayout subscriptionButton,
      @NonNull TextView textView136, @NonNull TextView textView36, @NonNull TextView textView386,
      @NonNull TextView textView50, @NonNull TextView textView70, @NonNull TextView textView89) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout16 = constraintLayout16;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView211 = imageView211;
    this.imageView222 = imageView222;
    this.imageView27 = imageView27;
    this.imageView40 = imageView40;
    this.imageView50 = imageView50;
    this.imageView90 = imageView90;
    this.subscriptionButton = subscriptionButton;
    this.textView136 = textView136;
    this.textView36 = textView36;
    this.textView386 = textView386;
    this.textView50 = textView50;
    this.textView70 = textView70;
    this.textView89 = textView89;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root. The
   * root's layout_ attributes are ignored until the caller adds it with parameters of its own.
   */
  @NonNull
  public static DrawerMenuChargeStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuChargeStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // that parent, while leaving attachment to the step below. As a result, root is always the
    // layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.drawer_menu_charge_stripe, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so only the earliest missing view is
   * reported. For example, if imageView17 and textView89 are both absent, the message names
   * imageView17. rootView must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static DrawerMenuChargeStripeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // This labeled block has a single failure exit: every break lands on the throw after it, and
    // the only normal way out is the return at its end. A new lookup must assign id before its
    // break, or reading id after the block will not compile.
    missingId: {
      id = R.id.constraintLayout10;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // nothing carries the ID. That null result is what each check below relies on.
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      // No ID is assigned for this field because it is the root itself. id still holds the
      // previous ID, which does no harm because it is reassigned before the next break.
      ConstraintLayout constraintLayout16 = (ConstraintLayout) rootView;

      id = R.id.imageView117;
      ImageView imageView117 = ViewBindings.findChildViewById(rootView, id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imageView118;
      ImageView imageView118 = ViewBindings.findChildViewById(rootView, id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView211;
      ImageView imageView211 = ViewBindings.findChildViewById(rootView, id);
      if (imageView211 == null) {
        break missingId;
      }

      id = R.id.imageView222;
      ImageView imageView222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView222 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView50;
      ImageView imageView50 = ViewBindings.findChildViewById(rootView, id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = ViewBindings.findChildViewById(rootView, id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      ConstraintLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView386;
      TextView textView386 = ViewBindings.findChildViewById(rootView, id);
      if (textView386 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as constraintLayout16. Both
      // slots end up holding the same object.
      return new DrawerMenuChargeStripeBinding((ConstraintLayout) rootView, constraintLayout10,
          constraintLayout11, constraintLayout12, constraintLayout13, constraintLayout14,
          constraintLayout16, imageView117, imageView118, imageView17, imageView18, imageView211,
          imageView222, imageView27, imageView40, imageView50, imageView90, subscriptionButton,
          textView136, textView36, textView386, textView50, textView70, textView89);
    }
    // Reached only through a break, so id names the view that was not found. The name is
    // package-qualified, e.g. "belvomex.com.charge:id/textView89".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
