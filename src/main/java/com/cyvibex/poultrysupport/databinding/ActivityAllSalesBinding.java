/*
 * Holds typed references into the activity_all_sales layout: a ConstraintLayout root, a GridView,
 * and two TextViews for a batch name and a total. The inflate overloads create the tree and
 * delegate to bind. bind resolves the three children in a fixed order, reuses the root as main,
 * and constructs the binding only once every child has been found.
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

public final class ActivityAllSalesBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityAllSalesBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridview1,
      @NonNull ConstraintLayout main, @NonNull TextView tvBatchName, @NonNull TextView tvTotal) {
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
  public static ActivityAllSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added by hand; parent
    // still supplies its layout parameters and must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_all_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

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

      return new ActivityAllSalesBinding((ConstraintLayout) rootView, gridview1, main, tvBatchName,
          tvTotal);
    }
    // Reached only when a lookup breaks out; for example, if tvTotal is absent, id holds
    // R.id.tvTotal and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
