/*
 * Gives typed access to the vaccination screen's layout: two buttons, a comment field, a batch
 * spinner and several text views under a LinearLayout root. Both inflate overloads end in bind,
 * which walks the required children in a fixed order and throws on the first one missing. On
 * success it builds one binding of final references, with the root kept as both rootView and main.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityVaccinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final LinearLayout main;

  /**
   * This field holds the Spinner found under R.id.spnBatch. Its items and selection are not set
   * here.
   */
  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvVaccine;

  private ActivityVaccinationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnShowAll, @NonNull EditText edtComment, @NonNull TextView edtHeader,
      @NonNull LinearLayout main, @NonNull Spinner spnBatch, @NonNull TextView tvDay,
      @NonNull TextView tvDone, @NonNull TextView tvSpecies, @NonNull TextView tvVaccine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtComment = edtComment;
    this.edtHeader = edtHeader;
    this.main = main;
    this.spnBatch = spnBatch;
    this.tvDay = tvDay;
    this.tvDone = tvDone;
    this.tvSpecies = tvSpecies;
    this.tvVaccine = tvVaccine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's root. The manual
    // addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. Whichever required view is missing first decides the id
      // reported in the exception.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.edtComment;
      // findChildViewById is generic, so the view is cast to EditText at this assignment. If the
      // view with this id has another type, a ClassCastException is thrown instead of the
      // missing-view error.
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout. It sits between the lookups, so a missing btnSave,
      // btnShowAll, edtComment or edtHeader is reported before a bad root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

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

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvVaccine;
      TextView tvVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccine == null) {
        break missingId;
      }

      // Every required child was found, so the binding holds only non-null views.
      return new ActivityVaccinationBinding((LinearLayout) rootView, btnSave, btnShowAll,
          edtComment, edtHeader, main, spnBatch, tvDay, tvDone, tvSpecies, tvVaccine);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
