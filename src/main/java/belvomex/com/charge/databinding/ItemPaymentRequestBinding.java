/*
 * Binds the item_payment_request layout, exposing its ConstraintLayout root with four TextViews
 * and statusPayImageView as final fields. inflate inflates the layout, attaches it only when
 * asked, and passes the root to bind. bind resolves the five children by id in a fixed order and
 * returns a binding only when all are found; otherwise it throws a NullPointerException that names
 * the first missing view.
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

public final class ItemPaymentRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView statusPayImageView;

    @NonNull
    public final TextView statusTextView;

    /**
     * bind is the only caller of this private constructor, so every field it sets is already known
     * to be non-null.
     */
    private ItemPaymentRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountTextView, @NonNull TextView dateTextView,
            @NonNull TextView descriptionTextView, @NonNull ImageView statusPayImageView,
            @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.statusPayImageView = statusPayImageView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the explicit addView attaches when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_payment_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentRequestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is overwritten before each lookup, so a break reports the current one. If
            // amountTextView and dateTextView exist but descriptionTextView does not, the message
            // names descriptionTextView and the last two views are not searched.
            id = R.id.amountTextView;
            TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.statusPayImageView;
            ImageView statusPayImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusPayImageView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new ItemPaymentRequestBinding((ConstraintLayout) rootView, amountTextView,
                    dateTextView, descriptionTextView, statusPayImageView, statusTextView);
        }
        // The resource name rather than the numeric id ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
