/*
 * Binds the card_item_vaccination layout, a CardView root with the TextViews tvComment, tvDay,
 * tvDone and tvVaccine, to one final field each. bind resolves and checks all four ids before the
 * private constructor runs. Both inflate overloads hand their newly built tree to bind, so every
 * instance has all four views.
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

public final class CardItemVaccinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvVaccine;

  private CardItemVaccinationBinding(@NonNull CardView rootView, @NonNull TextView tvComment,
      @NonNull TextView tvDay, @NonNull TextView tvDone, @NonNull TextView tvVaccine) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvDay = tvDay;
    this.tvDone = tvDone;
    this.tvVaccine = tvVaccine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself; attachment to parent is done
    // explicitly below so that bind still receives the card.
    View root = inflater.inflate(R.layout.card_item_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemVaccinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Second of four checks, reached only if tvComment was found; a miss here leaves id at
      // R.id.tvDay for the error message.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvVaccine;
      TextView tvVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccine == null) {
        break missingId;
      }

      // The fields are assigned once here and never change, so the binding stays tied to this
      // rootView's children.
      return new CardItemVaccinationBinding((CardView) rootView, tvComment, tvDay, tvDone,
          tvVaccine);
    }
    // The message is the fixed prefix followed by the resource name, for example ending in
    // id/tvVaccine when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
