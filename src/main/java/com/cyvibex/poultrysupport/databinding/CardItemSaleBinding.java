/*
 * Wraps the card_item_sale layout, a CardView holding eight TextViews, and exposes each as a final
 * field named after its id. inflate builds the layout and delegates to bind. bind walks the ids in
 * alphabetical field order, tvAgeAtSaleInWords through tvUnitPrice, and constructs the binding
 * only when all eight were found; otherwise it throws NullPointerException with the missing id's
 * resource name. Because every field is set once in the private constructor, a binding keeps
 * pointing at the same views for the life of its root.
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

public final class CardItemSaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAgeAtSaleInWords;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvUnitPrice;

  private CardItemSaleBinding(@NonNull CardView rootView, @NonNull TextView tvAgeAtSaleInWords,
      @NonNull TextView tvAmount, @NonNull TextView tvBatchName, @NonNull TextView tvComment,
      @NonNull TextView tvCustomer, @NonNull TextView tvQty, @NonNull TextView tvSaleDate,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvAgeAtSaleInWords = tvAgeAtSaleInWords;
    this.tvAmount = tvAmount;
    this.tvBatchName = tvBatchName;
    this.tvComment = tvComment;
    this.tvCustomer = tvCustomer;
    this.tvQty = tvQty;
    this.tvSaleDate = tvSaleDate;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind was given; it is the card itself even when inflate attached
    // it to a parent.
    return rootView;
  }

  @NonNull
  public static CardItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card rather than the parent; attaching, if asked
    // for, happens separately on the next line.
    View root = inflater.inflate(R.layout.card_item_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each of the eight lookups so that, on a break, the code after the
      // block knows which one failed; a layout lacking only tvCustomer passes the first four
      // checks and stops with id equal to R.id.tvCustomer.
      id = R.id.tvAgeAtSaleInWords;
      TextView tvAgeAtSaleInWords = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAtSaleInWords == null) {
        break missingId;
      }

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

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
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

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new CardItemSaleBinding((CardView) rootView, tvAgeAtSaleInWords, tvAmount, tvBatchName,
          tvComment, tvCustomer, tvQty, tvSaleDate, tvUnitPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
