/*
 * Gives typed access to the views of the summary screen's layout, so callers can read and fill its
 * text views without looking each one up by id. Either inflate overload builds the layout's view
 * tree and passes the root to bind. bind finds each required child in a fixed order and stops at
 * the first one that is absent. If all are found, it builds a single binding holding every
 * reference. The root must be a LinearLayout, and it is stored twice, once as rootView and once as
 * main.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final, so
 * a binding never switches to different views after it is built.
 */
public final class ActivitySummaryViewBinding implements ViewBinding {
  /**
   * This is the same object as main. getRoot hands it out as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtHeader;

  /**
   * This is the root LinearLayout itself, not a child of it. bind fills it by casting rootView, so
   * main and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAgeAtStock;

  @NonNull
  public final TextView tvAgeToDate;

  @NonNull
  public final TextView tvBagsConsumed;

  @NonNull
  public final TextView tvBatchDate;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvCummUnitCost;

  @NonNull
  public final TextView tvHatchery;

  @NonNull
  public final TextView tvMortality;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final TextView tvSoldQty;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvStockLevel;

  @NonNull
  public final TextView tvSupplyQty;

  @NonNull
  public final TextView tvTotalExpenses;

  @NonNull
  public final TextView tvTotalPL;

  @NonNull
  public final TextView tvTotalSales;

  @NonNull
  public final TextView tvUnitCost;

  @NonNull
  public final TextView tvVendor;

  private ActivitySummaryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView edtHeader,
      @NonNull LinearLayout main, @NonNull TextView tvAgeAtStock, @NonNull TextView tvAgeToDate,
      @NonNull TextView tvBagsConsumed, @NonNull TextView tvBatchDate,
      @NonNull TextView tvBatchName, @NonNull TextView tvCummUnitCost,
      @NonNull TextView tvHatchery, @NonNull TextView tvMortality, @NonNull TextView tvOrderQty,
      @NonNull TextView tvSoldQty, @NonNull TextView tvSpecies, @NonNull TextView tvStockLevel,
      @NonNull TextView tvSupplyQty, @NonNull TextView tvTotalExpenses,
      @NonNull TextView tvTotalPL, @NonNull TextView tvTotalSales, @NonNull TextView tvUnitCost,
      @NonNull TextView tvVendor) {
    // The constructor only stores references and does no checks of its own. Every lookup and cast
    // has already been done in bind.
    this.rootView = rootView;
    this.edtHeader = edtHeader;
    this.main = main;
    this.tvAgeAtStock = tvAgeAtStock;
    this.tvAgeToDate = tvAgeToDate;
    this.tvBagsConsumed = tvBagsConsumed;
    this.tvBatchDate = tvBatchDate;
    this.tvBatchName = tvBatchName;
    this.tvCummUnitCost = tvCummUnitCost;
    this.tvHatchery = tvHatchery;
    this.tvMortality = tvMortality;
    this.tvOrderQty = tvOrderQty;
    this.tvSoldQty = tvSoldQty;
    this.tvSpecies = tvSpecies;
    this.tvStockLevel = tvStockLevel;
    this.tvSupplyQty = tvSupplyQty;
    this.tvTotalExpenses = tvTotalExpenses;
    this.tvTotalPL = tvTotalPL;
    this.tvTotalSales = tvTotalSales;
    this.tvUnitCost = tvUnitCost;
    this.tvVendor = tvVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout's own root rather than
    // parent. parent only supplies layout parameters, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_summary_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable mark. Otherwise
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are missing the exception names
      // the earliest. For example, if both tvHatchery and tvVendor are absent, id holds
      // R.id.tvHatchery at the break.
      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // main needs no lookup. If the root is not a LinearLayout, this cast throws
      // ClassCastException, but only after edtHeader was found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvAgeAtStock;
      TextView tvAgeAtStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAtStock == null) {
        break missingId;
      }

      id = R.id.tvAgeToDate;
      TextView tvAgeToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeToDate == null) {
        break missingId;
      }

      id = R.id.tvBagsConsumed;
      TextView tvBagsConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvBagsConsumed == null) {
        break missingId;
      }

      id = R.id.tvBatchDate;
      TextView tvBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDate == null) {
        break missingId;
      }

      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvCummUnitCost;
      TextView tvCummUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCummUnitCost == null) {
        break missingId;
      }

      id = R.id.tvHatchery;
      TextView tvHatchery = ViewBindings.findChildViewById(rootView, id);
      if (tvHatchery == null) {
        break missingId;
      }

      id = R.id.tvMortality;
      TextView tvMortality = ViewBindings.findChildViewById(rootView, id);
      if (tvMortality == null) {
        break missingId;
      }

      id = R.id.tvOrderQty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tvSoldQty;
      TextView tvSoldQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldQty == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvStockLevel;
      TextView tvStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLevel == null) {
        break missingId;
      }

      id = R.id.tvSupplyQty;
      TextView tvSupplyQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyQty == null) {
        break missingId;
      }

      id = R.id.tvTotalExpenses;
      TextView tvTotalExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpenses == null) {
        break missingId;
      }

      id = R.id.tvTotalPL;
      TextView tvTotalPL = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPL == null) {
        break missingId;
      }

      id = R.id.tvTotalSales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      id = R.id.tvUnitCost;
      TextView tvUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCost == null) {
        break missingId;
      }

      id = R.id.tvVendor;
      TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendor == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded.
      return new ActivitySummaryViewBinding((LinearLayout) rootView, edtHeader, main, tvAgeAtStock,
          tvAgeToDate, tvBagsConsumed, tvBatchDate, tvBatchName, tvCummUnitCost, tvHatchery,
          tvMortality, tvOrderQty, tvSoldQty, tvSpecies, tvStockLevel, tvSupplyQty,
          tvTotalExpenses, tvTotalPL, tvTotalSales, tvUnitCost, tvVendor);
    }
    // id still holds the id that failed. getResourceName turns it into its package:type/entry
    // name, such as one ending in id/tvHatchery, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a runtime exception at bind time, not as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
