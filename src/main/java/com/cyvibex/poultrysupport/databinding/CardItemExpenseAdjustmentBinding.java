/*
 * Ties the six text views of the card_item_expense_adjustment layout to final fields under a
 * CardView root. inflate builds the layout and forwards its root to bind. bind checks each
 * required view in turn and constructs the binding only when every one is present, otherwise it
 * throws naming the first absent id. A binding never changes which views it points at.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class CardItemExpenseAdjustmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpenseID;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnitCost;

  @NonNull
  public final TextView tvVendor;

  /**
   * Reached only from bind, after all six views were found, so none of these fields can be null.
   */
  private CardItemExpenseAdjustmentBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvExpenseID, @NonNull TextView tvItem, @NonNull TextView tvQty,
      @NonNull TextView tvUnitCost, @NonNull TextView tvVendor) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvExpenseID = tvExpenseID;
    this.tvItem = tvItem;
    this.tvQty = tvQty;
    this.tvUnitCost = tvUnitCost;
    this.tvVendor = tvVendor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static CardItemExpenseAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach step is done by addView rather than by the inflater. Asking to attach with a null
   * parent makes that call throw a NullPointerException.
   */
  @NonNull
  public static CardItemExpenseAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_expense_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported when several views are absent. The root must
   * be a CardView for the final cast.
   */
  @NonNull
  public static CardItemExpenseAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvExpenseID;
      TextView tvExpenseID = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseID == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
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

      return new CardItemExpenseAdjustmentBinding((CardView) rootView, tvAmount, tvExpenseID,
          tvItem, tvQty, tvUnitCost, tvVendor);
    }
    // If tvAmount and tvExpenseID are found but tvItem is not, id is R.id.tvItem here, and the
    // NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
