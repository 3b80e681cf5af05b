/*
 * Holds typed references to the views of the activity_payments layout, so callers reach them
 * through fields instead of looking up IDs. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required view below that root, then either hands every one
 * to the private constructor or throws for the first one it cannot find. The object keeps only
 * these final references and no other state, so it stays tied to the one tree it was bound to. The
 * root is a ScrollView, and the main field and getRoot return that same object.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityPaymentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in main, so the two never differ.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final Button btnPostPayment;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final TextView edtHeader2;

  @NonNull
  public final TextView edtHeader3;

  @NonNull
  public final TextView edtHeader4;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final RecyclerView rvPaymentsDetails;

  @NonNull
  public final RecyclerView rvSalesDetails;

  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final Spinner spnCustomer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * The prefixes do not follow the widget type: tvAmtPaid is an EditText while the edtHeader
   * fields are TextViews, so check the declared type before calling type-specific methods.
   */
  @NonNull
  public final EditText tvAmtPaid;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalPaid;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so the argument order in bind must match this list exactly; a swapped pair still
   * compiles and binds the wrong views.
   */
  private ActivityPaymentsBinding(@NonNull ScrollView rootView, @NonNull Button btnCalendar,
      @NonNull Button btnPostPayment, @NonNull Button btnReceipt, @NonNull EditText edtComment,
      @NonNull TextView edtHeader, @NonNull TextView edtHeader2, @NonNull TextView edtHeader3,
      @NonNull TextView edtHeader4, @NonNull ScrollView main,
      @NonNull RecyclerView rvPaymentsDetails, @NonNull RecyclerView rvSalesDetails,
      @NonNull Spinner spnBatch, @NonNull Spinner spnCustomer, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull EditText tvAmtPaid, @NonNull TextView tvBalance, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvTotalAmt, @NonNull TextView tvTotalPaid) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnPostPayment = btnPostPayment;
    this.btnReceipt = btnReceipt;
    this.edtComment = edtComment;
    this.edtHeader = edtHeader;
    this.edtHeader2 = edtHeader2;
    this.edtHeader3 = edtHeader3;
    this.edtHeader4 = edtHeader4;
    this.main = main;
    this.rvPaymentsDetails = rvPaymentsDetails;
    this.rvSalesDetails = rvSalesDetails;
    this.spnBatch = spnBatch;
    this.spnCustomer = spnCustomer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAmtPaid = tvAmtPaid;
    this.tvBalance = tvBalance;
    this.tvPaymentDate = tvPaymentDate;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalPaid = tvTotalPaid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params for,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent rather than the inflated root, and bind would then search from the wrong view. The
    // parent still goes in so the root's layout params are built for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null this throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // naming the view that was not found. Lookups run in field order and the first miss ends the
    // block, so one call reports only one missing ID even if several are absent. id needs no
    // initial value because every break follows an assignment.
    missingId: {
      id = R.id.btnCalendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnPostPayment;
      Button btnPostPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostPayment == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtHeader2;
      TextView edtHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader2 == null) {
        break missingId;
      }

      id = R.id.edtHeader3;
      TextView edtHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader3 == null) {
        break missingId;
      }

      id = R.id.edtHeader4;
      TextView edtHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader4 == null) {
        break missingId;
      }

      // Not looked up: main is the root cast to ScrollView. A root of another type throws
      // ClassCastException here, but only after the eight lookups above have passed.
      ScrollView main = (ScrollView) rootView;

      id = R.id.rvPaymentsDetails;
      RecyclerView rvPaymentsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentsDetails == null) {
        break missingId;
      }

      id = R.id.rvSalesDetails;
      RecyclerView rvSalesDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesDetails == null) {
        break missingId;
      }

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      id = R.id.spnCustomer;
      Spinner spnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spnCustomer == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvAmtPaid;
      EditText tvAmtPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtPaid == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new ActivityPaymentsBinding((ScrollView) rootView, btnCalendar, btnPostPayment,
          btnReceipt, edtComment, edtHeader, edtHeader2, edtHeader3, edtHeader4, main,
          rvPaymentsDetails, rvSalesDetails, spnBatch, spnCustomer, tv1, tv2, tv3, tv5, tv6,
          tvAmtPaid, tvBalance, tvPaymentDate, tvTotalAmt, tvTotalPaid);
    }
    // Reached only through a break. The ID is turned into its full resource name in
    // package:id/name form, so a missing tvBalance gives a message ending in :id/tvBalance. The
    // failure surfaces as a NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
