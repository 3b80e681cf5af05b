/*
 * Gives typed access to the vendors screen's layout: three buttons, three vendor EditTexts, a
 * vendor spinner, an id text view and a header, all under a LinearLayout root. Either inflate
 * overload builds the tree and calls bind. bind finds each required child in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise it returns a binding whose
 * root serves as both rootView and main.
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

public final class ActivityVendorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtVendorAddress;

  @NonNull
  public final EditText edtVendorName;

  @NonNull
  public final EditText edtVendorPhone;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnVendors;

  @NonNull
  public final TextView tvVendorID;

  private ActivityVendorsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
      @NonNull Button btnSave, @NonNull Button btnShowAll, @NonNull TextView edtHeader,
      @NonNull EditText edtVendorAddress, @NonNull EditText edtVendorName,
      @NonNull EditText edtVendorPhone, @NonNull LinearLayout main, @NonNull Spinner spnVendors,
      @NonNull TextView tvVendorID) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtHeader = edtHeader;
    this.edtVendorAddress = edtVendorAddress;
    this.edtVendorName = edtVendorName;
    this.edtVendorPhone = edtVendorPhone;
    this.main = main;
    this.spnVendors = spnVendors;
    this.tvVendorID = tvVendorID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the LinearLayout root, which bind needs. If
    // requested, parent.addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are looked up first, then the header and the vendor fields. For example, a
      // layout lacking both btnShowAll and spnVendors reports btnShowAll.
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

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtVendorAddress;
      EditText edtVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtVendorAddress == null) {
        break missingId;
      }

      id = R.id.edtVendorName;
      EditText edtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (edtVendorName == null) {
        break missingId;
      }

      id = R.id.edtVendorPhone;
      EditText edtVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtVendorPhone == null) {
        break missingId;
      }

      // The cast sits after the EditText lookups. A wrong root type is noticed only once btnNew
      // through edtVendorPhone have all been found.
      LinearLayout main = (LinearLayout) rootView;

      // The spinner is only located here. Its adapter and contents are left to the caller.
      id = R.id.spnVendors;
      Spinner spnVendors = ViewBindings.findChildViewById(rootView, id);
      if (spnVendors == null) {
        break missingId;
      }

      id = R.id.tvVendorID;
      TextView tvVendorID = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorID == null) {
        break missingId;
      }

      // Reached only when all nine required child lookups succeeded.
      return new ActivityVendorsBinding((LinearLayout) rootView, btnNew, btnSave, btnShowAll,
          edtHeader, edtVendorAddress, edtVendorName, edtVendorPhone, main, spnVendors, tvVendorID);
    }
    // id still holds the id that failed. Its resource name makes the exception message point at
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
