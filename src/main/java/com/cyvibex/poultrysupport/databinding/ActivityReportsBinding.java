/*
 * Binds the reports layout, a LinearLayout root holding four buttons and one header TextView. Both
 * inflate overloads end in bind, which looks up the five child views in order and throws on the
 * first one that is absent. Callers therefore get either an instance with every field set or no
 * instance at all.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityReportsBinding implements ViewBinding {
  /**
   * Kept private behind getRoot(); main is assigned the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDebtors;

  @NonNull
  public final Button btnFeedConsumption;

  @NonNull
  public final Button btnProfitLoss;

  @NonNull
  public final Button btnSummary;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final LinearLayout main;

  private ActivityReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDebtors,
      @NonNull Button btnFeedConsumption, @NonNull Button btnProfitLoss, @NonNull Button btnSummary,
      @NonNull TextView edtHeader, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnDebtors = btnDebtors;
    this.btnFeedConsumption = btnFeedConsumption;
    this.btnProfitLoss = btnProfitLoss;
    this.btnSummary = btnSummary;
    this.edtHeader = edtHeader;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; attaching happens
    // once, in the addView call below.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.btnDebtors;
      Button btnDebtors = ViewBindings.findChildViewById(rootView, id);
      if (btnDebtors == null) {
        break missingId;
      }

      id = R.id.btnFeedConsumption;
      Button btnFeedConsumption = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedConsumption == null) {
        break missingId;
      }

      id = R.id.btnProfitLoss;
      Button btnProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnProfitLoss == null) {
        break missingId;
      }

      id = R.id.btnSummary;
      Button btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a root of another type fails with
      // ClassCastException instead of the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityReportsBinding((LinearLayout) rootView, btnDebtors, btnFeedConsumption,
          btnProfitLoss, btnSummary, edtHeader, main);
    }
    // For example, a layout without btnProfitLoss stops at the third lookup and is reported under
    // that name, leaving btnSummary and edtHeader unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
