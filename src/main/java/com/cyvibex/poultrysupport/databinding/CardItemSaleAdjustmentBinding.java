/*
 * Binds the five TextViews of the card_item_sale_adjustment layout (tvComment, tvQty, tvSaleDate,
 * tvSaleID and tvUnitPrice) to final fields under a CardView root. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which checks every id before calling the private constructor, so a half-filled binding
 * never exists.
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

public final class CardItemSaleAdjustmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvSaleID;

  @NonNull
  public final TextView tvUnitPrice;

  private CardItemSaleAdjustmentBinding(@NonNull CardView rootView, @NonNull TextView tvComment,
      @NonNull TextView tvQty, @NonNull TextView tvSaleDate, @NonNull TextView tvSaleID,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvQty = tvQty;
    this.tvSaleDate = tvSaleDate;
    this.tvSaleID = tvSaleID;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSaleAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSaleAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_sale_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSaleAdjustmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are missing
      // only the earliest in this sequence, here tvComment, is named in the error.
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSaleDate;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tvSaleID;
      TextView tvSaleID = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleID == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast happens after all five lookups, so a layout whose root is not a CardView fails
      // with ClassCastException rather than with the missing-view error.
      return new CardItemSaleAdjustmentBinding((CardView) rootView, tvComment, tvQty, tvSaleDate,
          tvSaleID, tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
