/*
 * Connects the card_item_stock_movement layout to code through six TextView fields, held with
 * their CardView root: tvAgeAtMoveInWords, tvBatchName, tvComment, tvMoveDate, tvMoveType and
 * tvQty. Inflation delegates to bind, which looks up the six ids in order and only then builds the
 * binding through the private constructor. If any id is missing, the call ends in
 * NullPointerException naming that id, so a caller never sees a partly bound card.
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

public final class CardItemStockMovementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAgeAtMoveInWords;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoveDate;

  @NonNull
  public final TextView tvMoveType;

  @NonNull
  public final TextView tvQty;

  private CardItemStockMovementBinding(@NonNull CardView rootView,
      @NonNull TextView tvAgeAtMoveInWords, @NonNull TextView tvBatchName,
      @NonNull TextView tvComment, @NonNull TextView tvMoveDate, @NonNull TextView tvMoveType,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.tvAgeAtMoveInWords = tvAgeAtMoveInWords;
    this.tvBatchName = tvBatchName;
    this.tvComment = tvComment;
    this.tvMoveDate = tvMoveDate;
    this.tvMoveType = tvMoveType;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemStockMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container for layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemStockMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; if it were true, the inflater would return the parent and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.card_item_stock_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemStockMovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The six lookups follow field order; a layout missing both tvBatchName and tvQty reports
      // only tvBatchName, since the block is left at the first miss.
      id = R.id.tvAgeAtMoveInWords;
      TextView tvAgeAtMoveInWords = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAtMoveInWords == null) {
        break missingId;
      }

      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded; the cast to CardView can still throw
      // ClassCastException if the root has another type.
      return new CardItemStockMovementBinding((CardView) rootView, tvAgeAtMoveInWords, tvBatchName,
          tvComment, tvMoveDate, tvMoveType, tvQty);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
