/*
 * Gives typed access to the four customer text views of the card_item_customer layout, with a
 * CardView as the root. inflate creates the view tree and passes its root to bind. bind resolves
 * each view by id in a fixed order and builds the binding only when none is missing. The fields
 * are final, so each binding refers to one inflated card for its whole life.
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

public final class CardItemCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCustAddress;

  @NonNull
  public final TextView tvCustID;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustPhone;

  /**
   * Private, so bind is the only way in, and it supplies views it has already checked for null.
   */
  private CardItemCustomerBinding(@NonNull CardView rootView, @NonNull TextView tvCustAddress,
      @NonNull TextView tvCustID, @NonNull TextView tvCustName, @NonNull TextView tvCustPhone) {
    this.rootView = rootView;
    this.tvCustAddress = tvCustAddress;
    this.tvCustID = tvCustID;
    this.tvCustName = tvCustName;
    this.tvCustPhone = tvCustPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the parent supply layout parameters.
   * addView then attaches the root only on request, which needs a non-null parent.
   */
  @NonNull
  public static CardItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvCustAddress;
      TextView tvCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustAddress == null) {
        break missingId;
      }

      id = R.id.tvCustID;
      TextView tvCustID = ViewBindings.findChildViewById(rootView, id);
      if (tvCustID == null) {
        break missingId;
      }

      id = R.id.tvCustName;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tvCustPhone;
      TextView tvCustPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustPhone == null) {
        break missingId;
      }

      return new CardItemCustomerBinding((CardView) rootView, tvCustAddress, tvCustID, tvCustName,
          tvCustPhone);
    }
    // If, say, only tvCustName is absent, id is R.id.tvCustName here, and that name appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
