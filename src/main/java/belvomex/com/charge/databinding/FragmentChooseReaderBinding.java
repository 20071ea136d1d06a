/*
 * Provides typed access to the reader-choosing layout. inflate builds the view tree from the
 * layout resource, and bind looks up its one required child, a RecyclerView, while keeping the
 * root FrameLayout under two fields.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class FragmentChooseReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chooseReaderRecyclerView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final FrameLayout fragmentChooseReader;

  private FragmentChooseReaderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chooseReaderRecyclerView, @NonNull FrameLayout fragmentChooseReader) {
    this.rootView = rootView;
    this.chooseReaderRecyclerView = chooseReaderRecyclerView;
    this.fragmentChooseReader = fragmentChooseReader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the view is added afterwards when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentChooseReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If no child with the RecyclerView's ID is found, control breaks out of the labelled block and
   * a NullPointerException reports that ID's full resource name. A root that is not a FrameLayout
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static FragmentChooseReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseReaderRecyclerView;
      RecyclerView chooseReaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseReaderRecyclerView == null) {
        break missingId;
      }

      FrameLayout fragmentChooseReader = (FrameLayout) rootView;

      return new FragmentChooseReaderBinding((FrameLayout) rootView, chooseReaderRecyclerView,
          fragmentChooseReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
