/*
 * Wraps the vaccination-medication layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind performs no child lookups; it only
 * checks the root and casts it to ConstraintLayout.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvibex.poultrysupport.R;

public final class ActivityVaccinationMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVaccinationMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccinationMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccinationMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vaccination_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccinationMedicationBinding bind(@NonNull View rootView) {
    // The root is checked explicitly because no child lookup would catch a null root. Despite the
    // @NonNull mark, a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same ConstraintLayout. A root of another type throws
    // ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityVaccinationMedicationBinding((ConstraintLayout) rootView, main);
  }
}
