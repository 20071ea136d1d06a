/*
 * Gives typed access to the root ConstraintLayout and five child views (four TextViews and one
 * ImageView) of the item_balance layout. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only once every lookup succeeds. All fields are final and set once in the
 * private constructor, so a binding instance never changes which views it refers to.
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

public final class ItemBalanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountBalanceTextView;

    @NonNull
    public final TextView bankBalanceTextView;

    @NonNull
    public final TextView descriptionBalanceTextView;

    @NonNull
    public final ImageView statusImageView;

    @NonNull
    public final TextView textView37;

    private ItemBalanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountBalanceTextView, @NonNull TextView bankBalanceTextView,
            @NonNull TextView descriptionBalanceTextView, @NonNull ImageView statusImageView,
            @NonNull TextView textView37) {
        this.rootView = rootView;
        this.amountBalanceTextView = amountBalanceTextView;
        this.bankBalanceTextView = bankBalanceTextView;
        this.descriptionBalanceTextView = descriptionBalanceTextView;
        this.statusImageView = statusImageView;
        this.textView37 = textView37;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // attaching; the explicit addView then attaches only when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it names the view that failed:
            // if amountBalanceTextView and bankBalanceTextView are found but
            // descriptionBalanceTextView is not, id still holds R.id.descriptionBalanceTextView
            // and the later views are not searched.
            id = R.id.amountBalanceTextView;
            TextView amountBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountBalanceTextView == null) {
                break missingId;
            }

            id = R.id.bankBalanceTextView;
            TextView bankBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankBalanceTextView == null) {
                break missingId;
            }

            id = R.id.descriptionBalanceTextView;
            TextView descriptionBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBalanceTextView == null) {
                break missingId;
            }

            // The layout id is status_imageView while the field is statusImageView, so renaming
            // either one means updating this lookup.
            id = R.id.status_imageView;
            ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ItemBalanceBinding((ConstraintLayout) rootView, amountBalanceTextView,
                    bankBalanceTextView, descriptionBalanceTextView, statusImageView, textView37);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message identifies the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
