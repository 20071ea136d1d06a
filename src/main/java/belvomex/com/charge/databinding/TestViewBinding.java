/*
 * Binds the test_view layout: a LinearLayout root, which also serves as the testView field, and
 * its central_button child. inflate creates the tree and passes it to bind. bind looks up only the
 * button; the root needs no lookup because it is the view passed in.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class TestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button centralButton;

  @NonNull
  public final LinearLayout testView;

  private TestViewBinding(@NonNull LinearLayout rootView, @NonNull Button centralButton,
      @NonNull LinearLayout testView) {
    this.rootView = rootView;
    this.centralButton = centralButton;
    this.testView = testView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestViewBinding bind(@NonNull View rootView) {
    int id;
    // If central_button is absent, the break leaves id at R.id.central_button, so the exception
    // below names that resource.
    missingId: {
      id = R.id.central_button;
      Button centralButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (centralButton == null) {
        break missingId;
      }

      // testView and rootView end up as the same object, so getRoot() and testView are
      // interchangeable. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout testView = (LinearLayout) rootView;

      return new TestViewBinding((LinearLayout) rootView, centralButton, testView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
