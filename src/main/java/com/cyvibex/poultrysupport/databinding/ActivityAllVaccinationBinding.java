/*
 * Gives typed access to the activity_all_vaccination layout: a ConstraintLayout root with a
 * GridView and a TextView for a batch name. Inflation hands the new tree to bind, which looks up
 * the grid and then the text view. bind reuses the root as main and throws, naming the first
 * required view it cannot find.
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

public final class ActivityAllVaccinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBatchName;

  /**
   * Private: only bind creates instances, after confirming that the grid and the text view exist.
   */
  private ActivityAllVaccinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridview1, @NonNull ConstraintLayout main, @NonNull TextView tvBatchName) {
    this.rootView = rootView;
    this.gridview1 = gridview1;
    this.main = main;
    this.tvBatchName = tvBatchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; when attachToParent is true the root is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVaccinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is overwritten only after the grid has been found, so a failure here reports
      // tvBatchName rather than gridview1.
      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      return new ActivityAllVaccinationBinding((ConstraintLayout) rootView, gridview1, main,
          tvBatchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
