/*
 * View binding for the splash screen layout: it inflates that layout and resolves three child
 * views by ID into final fields, with the ConstraintLayout root returned by getRoot. Both inflate
 * overloads end in bind, which looks up each child in turn and throws if any is absent. A
 * constructed binding therefore holds non-null views.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imageView3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView, @NonNull View imageView3,
      @NonNull TextView textView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the method
    // returns the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id before searching, so a break carries the
    // first missing ID out to the error below. Reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.imageView3;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, imageView3, textView,
          textView3);
    }
    // Turns the numeric ID into its resource name so the exception message names the view the
    // layout lacks, for example the imageView3 entry if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
