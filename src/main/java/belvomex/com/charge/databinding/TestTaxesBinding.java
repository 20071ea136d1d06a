/*
 * Binds the test_taxes layout to typed fields: a ConstraintLayout root holding a button, a nested
 * ConstraintLayout, an image, a RecyclerView and six text views. inflate builds the view tree and
 * hands it to bind. bind resolves each child by resource id in a fixed order and throws on the
 * first one that is absent, so a returned binding always has every field set.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class TestTaxesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final RecyclerView recyclerTaxesFees;

  @NonNull
  public final TextView textTotalTaxesfees;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  /**
   * Called only from bind, after all ten lookups have succeeded, so none of the final fields is
   * ever null.
   */
  private TestTaxesBinding(@NonNull ConstraintLayout rootView, @NonNull Button button4,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView14,
      @NonNull RecyclerView recyclerTaxesFees, @NonNull TextView textTotalTaxesfees,
      @NonNull TextView textView35, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.button4 = button4;
    this.constraintLayout8 = constraintLayout8;
    this.imageView14 = imageView14;
    this.recyclerTaxesFees = recyclerTaxesFees;
    this.textTotalTaxesfees = textTotalTaxesfees;
    this.textView35 = textView35;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without taking the
    // view yet. addView then runs only when asked, and a null parent combined with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.test_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTaxesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id of the lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. findChildViewById returns null when no view with that
      // id sits under rootView, and the break then skips every later lookup. A view found with a
      // different type fails its cast with ClassCastException instead.
      id = R.id.button4;
      Button button4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.recyclerTaxesFees;
      RecyclerView recyclerTaxesFees = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaxesFees == null) {
        break missingId;
      }

      id = R.id.textTotalTaxesfees;
      TextView textTotalTaxesfees = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalTaxesfees == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root itself is cast rather than looked
      // up.
      return new TestTaxesBinding((ConstraintLayout) rootView, button4, constraintLayout8,
          imageView14, recyclerTaxesFees, textTotalTaxesfees, textView35, textView38, textView39,
          textView40, textView41);
    }
    // Suppose button4, constraintLayout8, imageView14 and recyclerTaxesFees exist but
    // textTotalTaxesfees does not. Then id still equals R.id.textTotalTaxesfees, and the message
    // ends with that id's full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
