/*
 * Binds the activity_all_items layout, a ConstraintLayout root containing one GridView, to typed
 * fields so callers avoid repeated view lookups. Either inflate overload produces the tree and
 * passes it to bind, which may also wrap a tree inflated elsewhere. The grid is required, and if
 * it is absent bind throws a NullPointerException naming it.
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

public final class ActivityAllItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAllItemsBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridview1,
      @NonNull ConstraintLayout main) {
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
  public static ActivityAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: with no parent, the root gets no parent-derived layout parameters,
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      // No lookup is needed for main because it is the root itself, cast to ConstraintLayout; a
      // layout with another root type fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAllItemsBinding((ConstraintLayout) rootView, gridview1, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
