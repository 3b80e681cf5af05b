/*
 * Holds direct references to the twelve text views of the card_item_batch layout, so one batch
 * card can be filled in without looking views up by id each time. An instance comes only from
 * inflate or bind. inflate builds the view tree from that layout and hands its root to bind, which
 * finds every required view and either returns a complete binding or throws. All fields are final
 * and set once, so a binding stays tied to one view tree.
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

public final class CardItemBatchBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, and typed as CardView because bind casts the layout root to that
   * class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAgeAtStock;

  @NonNull
  public final TextView tvAgeToDate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatchDate;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvCummUnitCost;

  @NonNull
  public final TextView tvHatcheryName;

  @NonNull
  public final TextView tvQtyOrder;

  @NonNull
  public final TextView tvQtySupply;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvUnitCost;

  @NonNull
  public final TextView tvVendor;

  /**
   * Only bind calls this, and only after each of the twelve lookups has returned a non-null view.
   */
  private CardItemBatchBinding(@NonNull CardView rootView, @NonNull TextView tvAgeAtStock,
      @NonNull TextView tvAgeToDate, @NonNull TextView tvAmount, @NonNull TextView tvBatchDate,
      @NonNull TextView tvBatchName, @NonNull TextView tvCummUnitCost,
      @NonNull TextView tvHatcheryName, @NonNull TextView tvQtyOrder,
      @NonNull TextView tvQtySupply, @NonNull TextView tvSpeciesName, @NonNull TextView tvUnitCost,
      @NonNull TextView tvVendor) {
    this.rootView = rootView;
    this.tvAgeAtStock = tvAgeAtStock;
    this.tvAgeToDate = tvAgeToDate;
    this.tvAmount = tvAmount;
    this.tvBatchDate = tvBatchDate;
    this.tvBatchName = tvBatchName;
    this.tvCummUnitCost = tvCummUnitCost;
    this.tvHatcheryName = tvHatcheryName;
    this.tvQtyOrder = tvQtyOrder;
    this.tvQtySupply = tvQtySupply;
    this.tvSpeciesName = tvSpeciesName;
    this.tvUnitCost = tvUnitCost;
    this.tvVendor = tvVendor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container generates layout parameters for
   * the root.
   */
  @NonNull
  public static CardItemBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but is told not to attach, so the root receives layout parameters
   * made by that parent without being added to it. The separate addView step then attaches it only
   * when attachToParent is true, and in that case parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CardItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all twelve views are found under rootView. rootView must itself be a
   * CardView, otherwise the cast at construction throws a ClassCastException.
   */
  @NonNull
  public static CardItemBatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming exactly the view
      // that failed.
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvHatcheryName;
      TextView tvHatcheryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHatcheryName == null) {
        break missingId;
      }

      id = R.id.tvQtyOrder;
      TextView tvQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOrder == null) {
        break missingId;
      }

      id = R.id.tvQtySupply;
      TextView tvQtySupply = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySupply == null) {
        break missingId;
      }

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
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

      return new CardItemBatchBinding((CardView) rootView, tvAgeAtStock, tvAgeToDate, tvAmount,
          tvBatchDate, tvBatchName, tvCummUnitCost, tvHatcheryName, tvQtyOrder, tvQtySupply,
          tvSpeciesName, tvUnitCost, tvVendor);
    }
    // If tvAgeAtStock and tvAgeToDate are found but tvAmount is not, id still holds R.id.tvAmount,
    // and the message ends with a name of the form package:id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
