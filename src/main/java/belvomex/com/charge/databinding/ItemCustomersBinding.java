/*
 * Binds the item_customers layout, whose RelativeLayout root holds four TextViews, including one
 * named imgArrow. inflate inflates the layout, attaches it to a parent only on request, and calls
 * bind. bind finds each child by id in order and either builds the binding with all four or throws
 * NullPointerException naming the first missing id.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belvomex.com.charge.R;

public final class ItemCustomersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView imgArrow;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textEmail;

    @NonNull
    public final TextView textName;

    private ItemCustomersBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgArrow,
            @NonNull TextView textDescription, @NonNull TextView textEmail,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.textDescription = textDescription;
        this.textEmail = textEmail;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only contributes layout parameters; attaching is the
        // separate addView step, which dereferences parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The result is assigned to a TextView, so the view carrying this id must be a
            // TextView or the assignment fails with ClassCastException.
            id = R.id.imgArrow;
            TextView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            // If imgArrow is present but textDescription is not, id already holds
            // R.id.textDescription when the block is left, so that name appears in the message.
            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textEmail;
            TextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout.
            return new ItemCustomersBinding((RelativeLayout) rootView, imgArrow, textDescription,
                    textEmail, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
