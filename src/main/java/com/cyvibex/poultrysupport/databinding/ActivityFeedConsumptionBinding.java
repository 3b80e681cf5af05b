/*
 * Binds the views of layout activity_feed_consumption, whose root is a ConstraintLayout, into
 * typed fields. Both inflate methods end in bind, which finds the header text and gridview1 by id
 * and throws at the first one that is absent. The field main is the root itself, so a returned
 * binding always has all three fields set.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityFeedConsumptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id as a TextView, so the view with this id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView edtHeader;

    @NonNull
    public final GridView gridview1;

    /**
     * Set by casting the root, so it is the same ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityFeedConsumptionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView edtHeader, @NonNull GridView gridview1,
                                           @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.edtHeader = edtHeader;
        this.gridview1 = gridview1;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the caller gets a root that is
        // not yet attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedConsumptionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that the layout root is returned; when attachToParent is true,
        // addView attaches it, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_feed_consumption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedConsumptionBinding bind(@NonNull View rootView) {
        int id;
        // The header is checked before gridview1, so when both are absent only the header's id is
        // reported.
        missingId: {
            id = R.id.edtHeader;
            TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
            if (edtHeader == null) {
                break missingId;
            }

            id = R.id.gridview1;
            GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
            if (gridview1 == null) {
                break missingId;
            }

            // Throws ClassCastException when the view given to bind is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityFeedConsumptionBinding((ConstraintLayout) rootView, edtHeader, gridview1,
                    main);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
