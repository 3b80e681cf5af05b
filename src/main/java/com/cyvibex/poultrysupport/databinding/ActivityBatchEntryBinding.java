/*
 * Gives typed access to every required view of the activity_batch_entry layout, whose root is a
 * LinearLayout: three buttons, a header TextView, three spinners and six EditText fields. The
 * inflate overloads create the tree and hand it to bind. bind resolves thirteen children in a
 * fixed order, stops at the first one absent, and throws naming it. A binding exists only when all
 * thirteen were found.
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

public final class ActivityBatchEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  /**
   * Declared and looked up as a plain TextView, unlike the tv-prefixed fields, which are EditText.
   */
  @NonNull
  public final TextView edtHeader;

  /**
   * Same object as rootView; main is not looked up but taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spnHatchery;

  @NonNull
  public final Spinner spnSpecies;

  @NonNull
  public final EditText tvAgeAtStock;

  @NonNull
  public final EditText tvDate;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvOrderQty;

  @NonNull
  public final EditText tvSupplyQty;

  @NonNull
  public final EditText tvUnitCost;

  /**
   * Arguments follow the field order; bind passes the root first and main, the same view, fifth.
   */
  private ActivityBatchEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalendar,
      @NonNull Button btnSave, @NonNull Button btnShowAll, @NonNull TextView edtHeader,
      @NonNull LinearLayout main, @NonNull Spinner spinner1, @NonNull Spinner spnHatchery,
      @NonNull Spinner spnSpecies, @NonNull EditText tvAgeAtStock, @NonNull EditText tvDate,
      @NonNull EditText tvName, @NonNull EditText tvOrderQty, @NonNull EditText tvSupplyQty,
      @NonNull EditText tvUnitCost) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtHeader = edtHeader;
    this.main = main;
    this.spinner1 = spinner1;
    this.spnHatchery = spnHatchery;
    this.spnSpecies = spnSpecies;
    this.tvAgeAtStock = tvAgeAtStock;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderQty = tvOrderQty;
    this.tvSupplyQty = tvSupplyQty;
    this.tvUnitCost = tvUnitCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout parameters; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that failed. The order is
    // btnCalendar, btn_Save, btn_ShowAll, edtHeader, the three spinners, then the six EditText
    // fields. So if btn_Save and tv_Name are both absent, only btn_Save is reported.
    missingId: {
      id = R.id.btnCalendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      // The resource id btn_Save maps to the field btnSave; the tv_ ids likewise become camel-case
      // tv fields.
      id = R.id.btn_Save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_ShowAll;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // This cast sits among the lookups but cannot break out; a root that is not a LinearLayout
      // throws ClassCastException here, before the spinners are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spnHatchery;
      Spinner spnHatchery = ViewBindings.findChildViewById(rootView, id);
      if (spnHatchery == null) {
        break missingId;
      }

      id = R.id.spnSpecies;
      Spinner spnSpecies = ViewBindings.findChildViewById(rootView, id);
      if (spnSpecies == null) {
        break missingId;
      }

      id = R.id.tv_AgeAtStock;
      EditText tvAgeAtStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAtStock == null) {
        break missingId;
      }

      id = R.id.tv_Date;
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_OrderQty;
      EditText tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tv_SupplyQty;
      EditText tvSupplyQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyQty == null) {
        break missingId;
      }

      id = R.id.tv_UnitCost;
      EditText tvUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCost == null) {
        break missingId;
      }

      return new ActivityBatchEntryBinding((LinearLayout) rootView, btnCalendar, btnSave,
          btnShowAll, edtHeader, main, spinner1, spnHatchery, spnSpecies, tvAgeAtStock, tvDate,
          tvName, tvOrderQty, tvSupplyQty, tvUnitCost);
    }
    // getResourceName gives a package:id/name string, so a missing tv_UnitCost yields a message
    // ending in id/tv_UnitCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
