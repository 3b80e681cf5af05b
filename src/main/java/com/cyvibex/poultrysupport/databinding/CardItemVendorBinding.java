/*
 * Gives typed access to the card_item_vendor layout: a CardView root holding tvVendorAddress,
 * tvVendorID, tvVendorName and tvVendorPhone. Whether a caller inflates through either overload or
 * binds an existing view, control ends in bind. bind finds every child by id and throws
 * NullPointerException naming the first absent one instead of returning a partial binding.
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

public final class CardItemVendorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvVendorAddress;

  @NonNull
  public final TextView tvVendorID;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView tvVendorPhone;

  private CardItemVendorBinding(@NonNull CardView rootView, @NonNull TextView tvVendorAddress,
      @NonNull TextView tvVendorID, @NonNull TextView tvVendorName, @NonNull TextView tvVendorPhone) {
    this.rootView = rootView;
    this.tvVendorAddress = tvVendorAddress;
    this.tvVendorID = tvVendorID;
    this.tvVendorName = tvVendorName;
    this.tvVendorPhone = tvVendorPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_vendor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemVendorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go address, ID, name, phone; the first one returning null ends the block with id
      // still set to it.
      id = R.id.tvVendorAddress;
      TextView tvVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorAddress == null) {
        break missingId;
      }

      id = R.id.tvVendorID;
      TextView tvVendorID = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorID == null) {
        break missingId;
      }

      id = R.id.tvVendorName;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.tvVendorPhone;
      TextView tvVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorPhone == null) {
        break missingId;
      }

      // Only reached once all four TextViews are non-null; the root cast throws ClassCastException
      // if the layout root is not a CardView.
      return new CardItemVendorBinding((CardView) rootView, tvVendorAddress, tvVendorID, tvVendorName,
          tvVendorPhone);
    }
    // Because the message uses the resolved resource name, a layout lacking tvVendorPhone yields a
    // message ending in id/tvVendorPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
