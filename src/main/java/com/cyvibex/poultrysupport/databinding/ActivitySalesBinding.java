/*
 * Binds the sales entry layout: four buttons, three EditText inputs, two TextViews, two Spinners
 * and the LinearLayout root. Both inflate overloads inflate the layout and pass it to bind. bind
 * finds the eleven child views in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Only a fully resolved set of views reaches the private constructor.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivitySalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final EditText edtComment;

  /**
   * Typed TextView like edtHeader, unlike the EditText fields, so only TextView members are
   * reachable through it.
   */
  @NonNull
  public final TextView edtDate;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText edtUnitPrice;

  /**
   * The same object as the private rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final Spinner spnCustomer;

  /**
   * Private. Its parameters follow the order of the lookups in bind and the arguments of bind's
   * return statement, and all three must stay in step.
   */
  private ActivitySalesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalendar,
      @NonNull Button btnInvoice, @NonNull Button btnSave, @NonNull Button btnShowAll,
      @NonNull EditText edtComment, @NonNull TextView edtDate, @NonNull TextView edtHeader,
      @NonNull EditText edtQty, @NonNull EditText edtUnitPrice, @NonNull LinearLayout main,
      @NonNull Spinner spnBatch, @NonNull Spinner spnCustomer) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnInvoice = btnInvoice;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtComment = edtComment;
    this.edtDate = edtDate;
    this.edtHeader = edtHeader;
    this.edtQty = edtQty;
    this.edtUnitPrice = edtUnitPrice;
    this.main = main;
    this.spnBatch = spnBatch;
    this.spnCustomer = spnCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the view nor takes layout parameters from a parent; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added at most once, by the addView below,
    // and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_sales, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each lookup below either passes or breaks out; the return inside the block is reached only
    // when all eleven pass.
    missingId: {
      id = R.id.btnCalendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtDate;
      TextView edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.edtUnitPrice;
      EditText edtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitPrice == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it can never trigger the
      // missing-view path.
      LinearLayout main = (LinearLayout) rootView;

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

      return new ActivitySalesBinding((LinearLayout) rootView, btnCalendar, btnInvoice, btnSave,
          btnShowAll, edtComment, edtDate, edtHeader, edtQty, edtUnitPrice, main, spnBatch,
          spnCustomer);
    }
    // For example, with only spnCustomer absent, ten lookups succeed and the eleventh breaks out
    // with id set to R.id.spnCustomer; that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
