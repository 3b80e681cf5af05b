/*
 * Binds the summary layout, a LinearLayout root with a save button and a batch spinner. Both
 * inflate overloads route through bind, which looks up the two children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnBatch;

  private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout main, @NonNull Spinner spnBatch) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.main = main;
    this.spnBatch = spnBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // main is the root by cast, so getRoot() and main return one object; a root of another type
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      return new ActivitySummaryBinding((LinearLayout) rootView, btnSave, main, spnBatch);
    }
    // If only spnBatch is absent, btnSave passes, the second lookup breaks with id equal to
    // R.id.spnBatch, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
