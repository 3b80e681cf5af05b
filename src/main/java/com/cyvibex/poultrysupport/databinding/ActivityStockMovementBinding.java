/*
 * Binds the stock movement layout: three buttons, two EditText fields, two TextViews, two Spinners
 * and the root LinearLayout. Either inflate overload ends in bind, which resolves the nine
 * children one after another. bind throws a NullPointerException naming the first absent id, so a
 * binding object exists only when the layout supplies all nine.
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

public final class ActivityStockMovementBinding implements ViewBinding {
  /**
   * getRoot() returns this view, and main holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final EditText edtComment;

  /**
   * Typed TextView, so EditText members are not reachable through this field.
   */
  @NonNull
  public final TextView edtDate;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final Spinner spnMoveType;

  /**
   * Private, with parameters in bind's lookup order. A view added to the binding needs a field, a
   * parameter and a lookup kept in matching positions.
   */
  private ActivityStockMovementBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalendar,
      @NonNull Button btnSave, @NonNull Button btnShowAll, @NonNull EditText edtComment,
      @NonNull TextView edtDate, @NonNull TextView edtHeader, @NonNull EditText edtQty,
      @NonNull LinearLayout main, @NonNull Spinner spnBatch, @NonNull Spinner spnMoveType) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtComment = edtComment;
    this.edtDate = edtDate;
    this.edtHeader = edtHeader;
    this.edtQty = edtQty;
    this.main = main;
    this.spnBatch = spnBatch;
    this.spnMoveType = spnMoveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left for the caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false, so the inflater never attaches the view. The parent, if any,
    // only provides layout parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_stock_movement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The end of this block is reached only through a break, so the statements after it form the
    // failure path.
    missingId: {
      id = R.id.btnCalendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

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
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtDate;
      TextView edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      // The root is cast as main before the spinner lookups, so a wrong root type fails with
      // ClassCastException even if the spinners are missing too.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      id = R.id.spnMoveType;
      Spinner spnMoveType = ViewBindings.findChildViewById(rootView, id);
      if (spnMoveType == null) {
        break missingId;
      }

      return new ActivityStockMovementBinding((LinearLayout) rootView, btnCalendar, btnSave,
          btnShowAll, edtComment, edtDate, edtHeader, edtQty, main, spnBatch, spnMoveType);
    }
    // For example, if spnMoveType is the only absent view, eight lookups succeed, the ninth breaks
    // with id holding R.id.spnMoveType, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
