/*
 * Binds the item_choose_reader layout, exposing its ConstraintLayout root and a single
 * readerTextView. inflate inflates the layout and passes the root to bind. With only one child to
 * find, bind checks it directly instead of using a labeled block.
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

public final class ItemChooseReaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView readerTextView;

    private ItemChooseReaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView readerTextView) {
        this.rootView = rootView;
        this.readerTextView = readerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_choose_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseReaderBinding bind(@NonNull View rootView) {
      int id = R.id.readerTextView;
      TextView readerTextView = ViewBindings.findChildViewById(rootView, id);
      // A missing readerTextView ends binding with a NullPointerException carrying the view's
      // resource name.
      if (readerTextView == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ItemChooseReaderBinding((ConstraintLayout) rootView, readerTextView);
    }
}
