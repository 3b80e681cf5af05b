/*
 * Holds typed references to the home layout's root LinearLayout and its fourteen buttons, so a
 * caller can reach each view without its own lookups. Either inflate overload turns activity_home
 * into a View and hands it to bind. bind resolves every button by id and then calls the private
 * constructor, and it can also be used alone on a view inflated elsewhere. Every reference is
 * fixed at construction, and bind throws rather than return a partly filled object.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdjustments;

  @NonNull
  public final Button btnBatchSummary;

  @NonNull
  public final Button btnBatchUpdate;

  @NonNull
  public final Button btnCreateDb;

  @NonNull
  public final Button btnCustomers;

  @NonNull
  public final Button btnItems;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnPayments;

  @NonNull
  public final Button btnProfitLoss;

  @NonNull
  public final Button btnPurchases;

  @NonNull
  public final Button btnSales;

  @NonNull
  public final Button btnStockMovement;

  @NonNull
  public final Button btnVaccination;

  @NonNull
  public final Button btnVendors;

  /**
   * Same object as rootView, since bind passes the one cast root view for both.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdjustments,
      @NonNull Button btnBatchSummary, @NonNull Button btnBatchUpdate,
      @NonNull Button btnCreateDb, @NonNull Button btnCustomers, @NonNull Button btnItems,
      @NonNull Button btnNotes, @NonNull Button btnPayments, @NonNull Button btnProfitLoss,
      @NonNull Button btnPurchases, @NonNull Button btnSales, @NonNull Button btnStockMovement,
      @NonNull Button btnVaccination, @NonNull Button btnVendors, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnAdjustments = btnAdjustments;
    this.btnBatchSummary = btnBatchSummary;
    this.btnBatchUpdate = btnBatchUpdate;
    this.btnCreateDb = btnCreateDb;
    this.btnCustomers = btnCustomers;
    this.btnItems = btnItems;
    this.btnNotes = btnNotes;
    this.btnPayments = btnPayments;
    this.btnProfitLoss = btnProfitLoss;
    this.btnPurchases = btnPurchases;
    this.btnSales = btnSales;
    this.btnStockMovement = btnStockMovement;
    this.btnVaccination = btnVaccination;
    this.btnVendors = btnVendors;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; the next lines do the attaching.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step stores its id before the lookup, so at any break id names the view that was
    // absent. Checks stop at the first miss in this order, so only one missing id is reported.
    missingId: {
      id = R.id.btnAdjustments;
      // Yields null when no view below rootView has the id; if the id belongs to a view that is
      // not a Button, the assignment throws ClassCastException instead.
      Button btnAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustments == null) {
        break missingId;
      }

      id = R.id.btnBatchSummary;
      Button btnBatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchSummary == null) {
        break missingId;
      }

      id = R.id.btnBatchUpdate;
      Button btnBatchUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchUpdate == null) {
        break missingId;
      }

      id = R.id.btnCreateDb;
      Button btnCreateDb = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDb == null) {
        break missingId;
      }

      id = R.id.btnCustomers;
      Button btnCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomers == null) {
        break missingId;
      }

      id = R.id.btnItems;
      Button btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      Button btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnPayments;
      Button btnPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnPayments == null) {
        break missingId;
      }

      id = R.id.btnProfitLoss;
      Button btnProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnProfitLoss == null) {
        break missingId;
      }

      id = R.id.btnPurchases;
      Button btnPurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchases == null) {
        break missingId;
      }

      id = R.id.btnSales;
      Button btnSales = ViewBindings.findChildViewById(rootView, id);
      if (btnSales == null) {
        break missingId;
      }

      id = R.id.btnStockMovement;
      Button btnStockMovement = ViewBindings.findChildViewById(rootView, id);
      if (btnStockMovement == null) {
        break missingId;
      }

      id = R.id.btnVaccination;
      Button btnVaccination = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccination == null) {
        break missingId;
      }

      id = R.id.btnVendors;
      Button btnVendors = ViewBindings.findChildViewById(rootView, id);
      if (btnVendors == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but the cast throws ClassCastException
      // when the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityHomeBinding((LinearLayout) rootView, btnAdjustments, btnBatchSummary,
          btnBatchUpdate, btnCreateDb, btnCustomers, btnItems, btnNotes, btnPayments,
          btnProfitLoss, btnPurchases, btnSales, btnStockMovement, btnVaccination, btnVendors,
          main);
    }
    // For example, with btnSales absent, id still holds R.id.btnSales, and getResourceName returns
    // its full package:type/entry name ending in id/btnSales, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
