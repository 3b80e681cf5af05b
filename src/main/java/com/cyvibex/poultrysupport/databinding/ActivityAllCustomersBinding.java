/*
 * Wraps the activity_all_customers layout, a ConstraintLayout root holding one GridView, in an
 * object with typed fields. The inflate overloads create the tree and pass it to bind, which also
 * accepts a tree inflated elsewhere. bind finds the grid below the root, reuses the root itself as
 * main, and throws if the grid is missing.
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

public final class ActivityAllCustomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAllCustomersBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAllCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the root's layout parameters; the addView
    // below is the sole attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCustomersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAllCustomersBinding((ConstraintLayout) rootView, gridview1, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
