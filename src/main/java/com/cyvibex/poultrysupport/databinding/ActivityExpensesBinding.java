/*
 * Binds the views of layout activity_expenses into typed public fields: three buttons, two text
 * views, two edit texts and three spinners, plus the root as main. The inflate methods build the
 * view tree and pass its root to bind, which looks up ten children by id in a fixed order. At the
 * first absent view it throws with that view's resource name, so a returned binding has every
 * field set.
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

public final class ActivityExpensesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCalendar;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShowAll;

    /**
     * Declared and looked up as a TextView, so this view is bound for reading and setting text as
     * a plain TextView.
     */
    @NonNull
    public final TextView edtDate;

    @NonNull
    public final TextView edtHeader;

    @NonNull
    public final EditText edtQty;

    @NonNull
    public final EditText edtUnitCost;

    /**
     * Filled by casting the root in bind, not by a lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final Spinner spnBatch;

    @NonNull
    public final Spinner spnItem;

    @NonNull
    public final Spinner spnVendor;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only once every
     * lookup has succeeded.
     */
    private ActivityExpensesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalendar,
                                    @NonNull Button btnSave, @NonNull Button btnShowAll,
                                    @NonNull TextView edtDate, @NonNull TextView edtHeader,
                                    @NonNull EditText edtQty, @NonNull EditText edtUnitCost,
                                    @NonNull LinearLayout main, @NonNull Spinner spnBatch,
                                    @NonNull Spinner spnItem, @NonNull Spinner spnVendor) {
        this.rootView = rootView;
        this.btnCalendar = btnCalendar;
        this.btnSave = btnSave;
        this.btnShowAll = btnShowAll;
        this.edtDate = edtDate;
        this.edtHeader = edtHeader;
        this.edtQty = edtQty;
        this.edtUnitCost = edtUnitCost;
        this.main = main;
        this.spnBatch = spnBatch;
        this.spnItem = spnItem;
        this.spnVendor = spnVendor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and carries no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so the layout root is returned; the
        // parent, which must be non-null if attaching, receives it through addView.
        View root = inflater.inflate(R.layout.activity_expenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpensesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // A break from any check skips the return and goes to the throw. For example, if spnItem
        // and spnVendor are both absent, the message names spnItem and spnVendor is never searched
        // for.
        missingId: {
            id = R.id.btnCalendar;
            Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnCalendar == null) {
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

            id = R.id.edtDate;
            TextView edtDate = ViewBindings.findChildViewById(rootView, id);
            if (edtDate == null) {
                break missingId;
            }

            id = R.id.edtHeader;
            TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
            if (edtHeader == null) {
                break missingId;
            }

            id = R.id.edtQty;
            EditText edtQty = ViewBindings.findChildViewById(rootView, id);
            if (edtQty == null) {
                break missingId;
            }

            id = R.id.edtUnitCost;
            EditText edtUnitCost = ViewBindings.findChildViewById(rootView, id);
            if (edtUnitCost == null) {
                break missingId;
            }

            // Casts the root itself; a root that is not a LinearLayout throws ClassCastException
            // here, after the first seven lookups and before the spinners are checked.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.spnBatch;
            Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
            if (spnBatch == null) {
                break missingId;
            }

            id = R.id.spnItem;
            Spinner spnItem = ViewBindings.findChildViewById(rootView, id);
            if (spnItem == null) {
                break missingId;
            }

            id = R.id.spnVendor;
            Spinner spnVendor = ViewBindings.findChildViewById(rootView, id);
            if (spnVendor == null) {
                break missingId;
            }

            return new ActivityExpensesBinding((LinearLayout) rootView, btnCalendar, btnSave, btnShowAll,
                    edtDate, edtHeader, edtQty, edtUnitCost, main, spnBatch, spnItem, spnVendor);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
