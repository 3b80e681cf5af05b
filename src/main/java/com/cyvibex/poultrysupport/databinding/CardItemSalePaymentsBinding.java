/*
 * Resolves the card_item_sale_payments layout, a CardView root with tvAmount, tvQty, tvSaleDate
 * and tvUnitPrice, into a binding with one final field per TextView. Inflation and binding share
 * one path: both inflate overloads end in bind, which verifies all four ids before calling the
 * private constructor.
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

public final class CardItemSalePaymentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvUnitPrice;

  private CardItemSalePaymentsBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvQty, @NonNull TextView tvSaleDate, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvQty = tvQty;
    this.tvSaleDate = tvSaleDate;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSalePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the card is left detached and must be added to
    // a parent by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSalePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_sale_payments, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps root pointing at the
    // card for bind; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSalePaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches under rootView for one id; the first null ends the labeled block with
      // id naming it, and no later views are searched.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // All four views were found; the root is cast to CardView, which throws ClassCastException
      // if the layout's root is another type.
      return new CardItemSalePaymentsBinding((CardView) rootView, tvAmount, tvQty, tvSaleDate,
          tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
