/*
 * Binds the setups layout, a LinearLayout root with five buttons and a header TextView. The
 * inflate overloads produce the root view and hand it to bind. bind resolves the six children in
 * field order and stops at the first absent one with a NullPointerException naming its id, so an
 * instance always carries every field.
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

public final class ActivitySetupsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public main field points at this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomerSetup;

  @NonNull
  public final Button btnItemSetup;

  @NonNull
  public final Button btnPreferencesSetup;

  @NonNull
  public final Button btnVaccinationProgramSetup;

  @NonNull
  public final Button btnVendorSetup;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final LinearLayout main;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ActivitySetupsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustomerSetup,
      @NonNull Button btnItemSetup, @NonNull Button btnPreferencesSetup,
      @NonNull Button btnVaccinationProgramSetup, @NonNull Button btnVendorSetup,
      @NonNull TextView edtHeader, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnCustomerSetup = btnCustomerSetup;
    this.btnItemSetup = btnItemSetup;
    this.btnPreferencesSetup = btnPreferencesSetup;
    this.btnVaccinationProgramSetup = btnVaccinationProgramSetup;
    this.btnVendorSetup = btnVendorSetup;
    this.edtHeader = edtHeader;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only informs the layout parameters; with attachToRoot false, the view is
    // attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setups, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Leaving this block by break skips the return inside it, which sends a failed lookup to the
    // exception below.
    missingId: {
      id = R.id.btnCustomerSetup;
      Button btnCustomerSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSetup == null) {
        break missingId;
      }

      id = R.id.btnItemSetup;
      Button btnItemSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnItemSetup == null) {
        break missingId;
      }

      id = R.id.btnPreferencesSetup;
      Button btnPreferencesSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferencesSetup == null) {
        break missingId;
      }

      id = R.id.btnVaccinationProgramSetup;
      Button btnVaccinationProgramSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccinationProgramSetup == null) {
        break missingId;
      }

      id = R.id.btnVendorSetup;
      Button btnVendorSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnVendorSetup == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException before the
      // return, without the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivitySetupsBinding((LinearLayout) rootView, btnCustomerSetup, btnItemSetup,
          btnPreferencesSetup, btnVaccinationProgramSetup, btnVendorSetup, edtHeader, main);
    }
    // If btnVaccinationProgramSetup were absent, the fourth lookup breaks with id still set to it,
    // and getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
