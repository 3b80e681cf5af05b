/*
 * Gives typed access to the tvAmt, tvComment and tvPaymentDate TextViews inside the
 * card_item_payment_details layout, whose root must be a CardView. Both inflate overloads build
 * the tree and pass it to bind. Since the constructor is private, bind is the only way to get an
 * instance, and it fails with a NullPointerException if any of the three ids is absent, so the
 * public fields are never null.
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

public final class CardItemPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPaymentDate;

  private CardItemPaymentDetailsBinding(@NonNull CardView rootView, @NonNull TextView tvAmt,
      @NonNull TextView tvComment, @NonNull TextView tvPaymentDate) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvComment = tvComment;
    this.tvPaymentDate = tvPaymentDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card itself, not the parent, which
    // is what bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.card_item_payment_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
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

      return new CardItemPaymentDetailsBinding((CardView) rootView, tvAmt, tvComment,
          tvPaymentDate);
    }
    // Reached only through a break, so id still holds the first id not found, for example
    // R.id.tvComment when tvAmt exists but tvComment does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
