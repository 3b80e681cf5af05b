/*
 * Gives typed access to the transactions screen's layout: four buttons and a header text view
 * under a LinearLayout root. inflate builds the view tree and hands the root to bind. bind looks
 * up each child by id and fails on the first one absent. Otherwise it returns one binding that
 * holds them all, with the root stored as both rootView and main.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExpenses;

  @NonNull
  public final Button btnPayments;

  @NonNull
  public final Button btnSales;

  @NonNull
  public final Button btnStockMovement;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final LinearLayout main;

  private ActivityTransactionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnExpenses,
      @NonNull Button btnPayments, @NonNull Button btnSales, @NonNull Button btnStockMovement,
      @NonNull TextView edtHeader, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnExpenses = btnExpenses;
    this.btnPayments = btnPayments;
    this.btnSales = btnSales;
    this.btnStockMovement = btnStockMovement;
    this.edtHeader = edtHeader;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointed at the layout's own LinearLayout. parent is
    // joined by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are checked before edtHeader, so a layout missing both btnSales and edtHeader
      // reports btnSales.
      id = R.id.btnExpenses;
      Button btnExpenses = ViewBindings.findChildViewById(rootView, id);
      if (btnExpenses == null) {
        break missingId;
      }

      id = R.id.btnPayments;
      Button btnPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnPayments == null) {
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

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // Here the cast comes after every lookup, so a missing child is reported before any
      // ClassCastException for a root of the wrong type.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityTransactionsBinding((LinearLayout) rootView, btnExpenses, btnPayments,
          btnSales, btnStockMovement, edtHeader, main);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
