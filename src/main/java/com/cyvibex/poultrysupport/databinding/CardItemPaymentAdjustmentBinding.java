/*
 * Gives typed, final references to the four text views of the card_item_payment_adjustment layout,
 * with a CardView as root. inflate creates the layout and forwards its root to bind. bind finds
 * each required view and throws if any is absent, so callers either get every view or an
 * exception.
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

public final class CardItemPaymentAdjustmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentID;

  /**
   * Private; only bind calls it, after each view has been checked for null.
   */
  private CardItemPaymentAdjustmentBinding(@NonNull CardView rootView,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvComment, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentID) {
    this.rootView = rootView;
    this.tvAmountPaid = tvAmountPaid;
    this.tvComment = tvComment;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentID = tvPaymentID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation but is not attached to there. addView
   * attaches only when asked and then needs a non-null parent.
   */
  @NonNull
  public static CardItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_payment_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up amount paid, comment, payment date and payment ID in that order. The root must be a
   * CardView.
   */
  @NonNull
  public static CardItemPaymentAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentID;
      TextView tvPaymentID = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentID == null) {
        break missingId;
      }

      return new CardItemPaymentAdjustmentBinding((CardView) rootView, tvAmountPaid, tvComment,
          tvPaymentDate, tvPaymentID);
    }
    // If the first two lookups succeed and tvPaymentDate fails, id is R.id.tvPaymentDate, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
