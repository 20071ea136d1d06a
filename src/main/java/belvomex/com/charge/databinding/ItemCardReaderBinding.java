/*
 * Binds the item_card_reader layout: a ConstraintLayout root with two ImageViews and two TextViews
 * exposed as final public fields. inflate inflates the layout, attaches it to the parent only on
 * request, and delegates to bind. bind resolves each child by id in declaration order and throws
 * NullPointerException naming the first one absent.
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

public final class ItemCardReaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView disconnectReaderImageView;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final TextView readerDetailTextView;

    @NonNull
    public final TextView readerTextView;

    private ItemCardReaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView disconnectReaderImageView, @NonNull ImageView imageView25,
            @NonNull TextView readerDetailTextView, @NonNull TextView readerTextView) {
        this.rootView = rootView;
        this.disconnectReaderImageView = disconnectReaderImageView;
        this.imageView25 = imageView25;
        this.readerDetailTextView = readerDetailTextView;
        this.readerTextView = readerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout parameters
        // without adding it; the addView below does that only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.item_card_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardReaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order disconnectReaderImageView, imageView25,
            // readerDetailTextView, readerTextView. If the first two are found and
            // readerDetailTextView is not, the break leaves id at R.id.readerDetailTextView and
            // readerTextView is never searched.
            id = R.id.disconnectReaderImageView;
            ImageView disconnectReaderImageView = ViewBindings.findChildViewById(rootView, id);
            if (disconnectReaderImageView == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.readerDetailTextView;
            TextView readerDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (readerDetailTextView == null) {
                break missingId;
            }

            id = R.id.readerTextView;
            TextView readerTextView = ViewBindings.findChildViewById(rootView, id);
            if (readerTextView == null) {
                break missingId;
            }

            // Only reached when all four children exist; the cast requires the root itself to be a
            // ConstraintLayout.
            return new ItemCardReaderBinding((ConstraintLayout) rootView, disconnectReaderImageView,
                    imageView25, readerDetailTextView, readerTextView);
        }
        // The resource name, not the raw integer id, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
