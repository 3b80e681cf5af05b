/*
 * Binds the views of layout activity_customers into typed public fields. The inflate methods build
 * the view tree and hand its root to bind, and a caller can also call bind directly on a view it
 * already has. bind finds nine children by id, checks them in a fixed order and stops with an
 * exception at the first one that is missing. The field main is filled from the root itself, so it
 * is never looked up by id.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityCustomersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNew;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShowAll;

    @NonNull
    public final EditText edtCustomerAddress;

    @NonNull
    public final EditText edtCustomerName;

    @NonNull
    public final EditText edtCustomerPhone;

    /**
     * Declared and looked up as a TextView, so the view with this id must be a TextView or one of
     * its subclasses for the binding to work.
     */
    @NonNull
    public final TextView edtHeader;

    /**
     * Filled by casting the root in bind, not by a lookup, so it is the root LinearLayout itself.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final Spinner spnCustomers;

    @NonNull
    public final TextView tvCustomerID;

    /**
     * Private; bind is the only caller and reaches it only after all nine lookups have returned a
     * view.
     */
    private ActivityCustomersBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
                                     @NonNull Button btnSave, @NonNull Button btnShowAll,
                                     @NonNull EditText edtCustomerAddress, @NonNull EditText edtCustomerName,
                                     @NonNull EditText edtCustomerPhone, @NonNull TextView edtHeader,
                                     @NonNull LinearLayout main, @NonNull Spinner spnCustomers,
                                     @NonNull TextView tvCustomerID) {
        this.rootView = rootView;
        this.btnNew = btnNew;
        this.btnSave = btnSave;
        this.btnShowAll = btnShowAll;
        this.edtCustomerAddress = edtCustomerAddress;
        this.edtCustomerName = edtCustomerName;
        this.edtCustomerPhone = edtCustomerPhone;
        this.edtHeader = edtHeader;
        this.main = main;
        this.spnCustomers = spnCustomers;
        this.tvCustomerID = tvCustomerID;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no parent layout parameters
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the returned view is the layout root. When attachToParent is
        // true, the addView call below attaches it to the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomersBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw after the block can name the view that failed.
        int id;
        // A break from any check skips the return and falls through to the throw. Order decides
        // the report: if btnSave and spnCustomers are both absent, only btnSave is named.
        missingId: {
            id = R.id.btnNew;
            Button btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShowAll;
            Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
            if (btnShowAll == null) {
                break missingId;
            }

            id = R.id.edtCustomerAddress;
            EditText edtCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomerAddress == null) {
                break missingId;
            }

            id = R.id.edtCustomerName;
            EditText edtCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomerName == null) {
                break missingId;
            }

            id = R.id.edtCustomerPhone;
            EditText edtCustomerPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomerPhone == null) {
                break missingId;
            }

            id = R.id.edtHeader;
            TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
            if (edtHeader == null) {
                break missingId;
            }

            // Casts the root instead of searching for it; a root that is not a LinearLayout causes
            // a ClassCastException here, before spnCustomers or tvCustomerID are checked.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.spnCustomers;
            Spinner spnCustomers = ViewBindings.findChildViewById(rootView, id);
            if (spnCustomers == null) {
                break missingId;
            }

            id = R.id.tvCustomerID;
            TextView tvCustomerID = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerID == null) {
                break missingId;
            }

            return new ActivityCustomersBinding((LinearLayout) rootView, btnNew, btnSave, btnShowAll,
                    edtCustomerAddress, edtCustomerName, edtCustomerPhone, edtHeader, main, spnCustomers,
                    tvCustomerID);
        }
        // Reached only by a break, with id still holding the failed lookup's value;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
