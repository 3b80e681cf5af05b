/*
 * Provides the three text views of the card_item_feed_consumption layout as final fields under a
 * CardView root. inflate builds the layout and passes the root to bind. bind looks up each view
 * and throws when any is absent, so a returned binding is always complete.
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

public final class CardItemFeedConsumptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvFeedConsumed;

  @NonNull
  public final TextView tvOrderQty;

  private CardItemFeedConsumptionBinding(@NonNull CardView rootView,
      @NonNull TextView tvBatchName, @NonNull TextView tvFeedConsumed,
      @NonNull TextView tvOrderQty) {
    this.rootView = rootView;
    this.tvBatchName = tvBatchName;
    this.tvFeedConsumed = tvFeedConsumed;
    this.tvOrderQty = tvOrderQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemFeedConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through addView
   * when requested, which needs a non-null parent.
   */
  @NonNull
  public static CardItemFeedConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_feed_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks batch name, feed consumed and order quantity in that order, and requires the root to be
   * a CardView.
   */
  @NonNull
  public static CardItemFeedConsumptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvFeedConsumed;
      TextView tvFeedConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedConsumed == null) {
        break missingId;
      }

      id = R.id.tvOrderQty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      return new CardItemFeedConsumptionBinding((CardView) rootView, tvBatchName, tvFeedConsumed,
          tvOrderQty);
    }
    // With tvBatchName present but tvFeedConsumed absent, id is R.id.tvFeedConsumed, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
