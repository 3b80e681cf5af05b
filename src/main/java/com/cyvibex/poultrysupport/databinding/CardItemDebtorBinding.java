/*
 * Binds the three text views of the card_item_debtor layout to final fields, so a debtor card can
 * be filled in directly. Instances come from inflate, which builds the layout and then calls bind,
 * or from bind on an already inflated root. bind fails with an exception rather than returning a
 * partial binding.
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

public final class CardItemDebtorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOutstandingAmt;

  private CardItemDebtorBinding(@NonNull CardView rootView, @NonNull TextView tvBatchName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOutstandingAmt) {
    this.rootView = rootView;
    this.tvBatchName = tvBatchName;
    this.tvCustomerName = tvCustomerName;
    this.tvOutstandingAmt = tvOutstandingAmt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDebtorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. With false, the returned
   * root stays detached even though its layout parameters came from parent.
   */
  @NonNull
  public static CardItemDebtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_debtor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up batch name, customer name and outstanding amount in that order. All three must exist
   * under a CardView root.
   */
  @NonNull
  public static CardItemDebtorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAmt;
      TextView tvOutstandingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmt == null) {
        break missingId;
      }

      return new CardItemDebtorBinding((CardView) rootView, tvBatchName, tvCustomerName,
          tvOutstandingAmt);
    }
    // id still holds the first id whose lookup failed. For example, with only tvOutstandingAmt
    // absent, the message names that id as package:id/tvOutstandingAmt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
