/*
 * Wraps the activity_all_batchs layout, whose root is a ConstraintLayout holding one GridView, in
 * an object with typed fields. Both inflate overloads build the view tree and hand it to bind,
 * which can also be called on a tree built elsewhere. bind finds the grid, reuses the root as
 * main, and throws if the grid is absent.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityAllBatchsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAllBatchsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridview1, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.gridview1 = gridview1;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBatchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBatchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here, because attaching happens below; so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_batchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBatchsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAllBatchsBinding((ConstraintLayout) rootView, gridview1, main);
    }
    // Reached only via break, with id still naming the failed lookup; for example, a missing grid
    // gives a resource name ending in id/gridview1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
