/*
 * Maps the card_item_stock_movement_adjustment layout onto a CardView root and five TextViews:
 * tvComment, tvMoveDate, tvMoveID, tvMoveType and tvQty. Instances come only from bind, reached
 * directly with an existing view or through either inflate overload. bind either finds all five
 * views or throws, so the fields are never null.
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

public final class CardItemStockMovementAdjustmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoveDate;

  @NonNull
  public final TextView tvMoveID;

  @NonNull
  public final TextView tvMoveType;

  @NonNull
  public final TextView tvQty;

  private CardItemStockMovementAdjustmentBinding(@NonNull CardView rootView,
      @NonNull TextView tvComment, @NonNull TextView tvMoveDate, @NonNull TextView tvMoveID,
      @NonNull TextView tvMoveType, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvMoveDate = tvMoveDate;
    this.tvMoveID = tvMoveID;
    this.tvMoveType = tvMoveType;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemStockMovementAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemStockMovementAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here; the inflater never attaches, so the
    // returned root is always the card.
    View root = inflater.inflate(R.layout.card_item_stock_movement_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemStockMovementAdjustmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // shared error path below, while keeping the last assigned id.
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMoveDate;
      TextView tvMoveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDate == null) {
        break missingId;
      }

      // If tvComment and tvMoveDate exist but tvMoveID is absent, the block exits here with id
      // equal to R.id.tvMoveID, and tvMoveType and tvQty are never looked up.
      id = R.id.tvMoveID;
      TextView tvMoveID = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveID == null) {
        break missingId;
      }

      id = R.id.tvMoveType;
      TextView tvMoveType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveType == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      return new CardItemStockMovementAdjustmentBinding((CardView) rootView, tvComment, tvMoveDate,
          tvMoveID, tvMoveType, tvQty);
    }
    // Only one missing id is reported per call, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
