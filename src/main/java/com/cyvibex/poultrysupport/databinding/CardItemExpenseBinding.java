/*
 * Exposes the seven text views of the card_item_expense layout as final fields so an expense card
 * can be filled in without id lookups. inflate creates the view tree from the layout and calls
 * bind on its root. bind finds each required view in a set order and returns a binding only when
 * all are present, otherwise it throws. Once built, a binding always refers to the same card.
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

public final class CardItemExpenseBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as CardView because bind casts the layout root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvExpenseDate;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnitCost;

  @NonNull
  public final TextView tvVendor;

  private CardItemExpenseBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBatchName, @NonNull TextView tvExpenseDate, @NonNull TextView tvItem,
      @NonNull TextView tvQty, @NonNull TextView tvUnitCost, @NonNull TextView tvVendor) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBatchName = tvBatchName;
    this.tvExpenseDate = tvExpenseDate;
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

  @NonNull
  public static CardItemExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater while not attaching yields layout parameters from that
   * parent. addView attaches afterwards only if attachToParent is true, and then parent must not
   * be null.
   */
  @NonNull
  public static CardItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all seven ids are found beneath a CardView root. A different root class
   * makes the cast throw a ClassCastException.
   */
  @NonNull
  public static CardItemExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before every lookup keeps it equal to the view being searched, so a break
      // reports the right one.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvExpenseDate;
      TextView tvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDate == null) {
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

      return new CardItemExpenseBinding((CardView) rootView, tvAmount, tvBatchName, tvExpenseDate,
          tvItem, tvQty, tvUnitCost, tvVendor);
    }
    // If the first five lookups succeed and tvUnitCost fails, id is R.id.tvUnitCost, and the
    // message ends with package:id/tvUnitCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
