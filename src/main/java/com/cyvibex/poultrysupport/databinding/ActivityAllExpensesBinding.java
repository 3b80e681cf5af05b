/*
 * Gives typed access to the activity_all_expenses layout: a ConstraintLayout root holding a
 * GridView and two TextViews for a batch name and a total. Inflating routes the new tree through
 * bind, which checks each required child in turn. It returns a binding only when all three are
 * found; otherwise it throws, naming the first one missing.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityAllExpensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvTotal;

  private ActivityAllExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridview1, @NonNull ConstraintLayout main, @NonNull TextView tvBatchName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.gridview1 = gridview1;
    this.main = main;
    this.tvBatchName = tvBatchName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllExpensesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it still holds the id that was not
    // found. Lookups run gridview1, tvBatchName, tvTotal, so with both text views absent only
    // tvBatchName is reported.
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      // main is the root cast, not a looked-up child, so it is the same object getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityAllExpensesBinding((ConstraintLayout) rootView, gridview1, main,
          tvBatchName, tvTotal);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
