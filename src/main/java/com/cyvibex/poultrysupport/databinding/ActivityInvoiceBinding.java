/*
 * Holds typed references to the invoice layout's root ConstraintLayout, one GridView and thirteen
 * TextViews, so a caller can fill the invoice screen without its own lookups. The inflate
 * overloads turn activity_invoice into a View and pass it to bind. bind resolves each child by id
 * and then calls the private constructor, and it also works alone on a view inflated elsewhere. A
 * single absent child makes bind throw, so a returned binding has every reference set.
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

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final TextView edtHeader2;

  @NonNull
  public final GridView gridview1;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAcctName;

  @NonNull
  public final TextView tvBankAcct1;

  @NonNull
  public final TextView tvBankAcct2;

  @NonNull
  public final TextView tvBankAcct3;

  @NonNull
  public final TextView tvInvoiceMsg;

  @NonNull
  public final TextView tvRef1;

  @NonNull
  public final TextView tvRef2;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtRefNo;

  /**
   * Private, so only bind creates instances, and only after all fourteen child lookups succeed.
   */
  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edtHeader,
      @NonNull TextView edtHeader2, @NonNull GridView gridview1, @NonNull ConstraintLayout main,
      @NonNull TextView tv1, @NonNull TextView tvAcctName, @NonNull TextView tvBankAcct1,
      @NonNull TextView tvBankAcct2, @NonNull TextView tvBankAcct3,
      @NonNull TextView tvInvoiceMsg, @NonNull TextView tvRef1, @NonNull TextView tvRef2,
      @NonNull TextView tvTotalAmt, @NonNull TextView txtCustomerName,
      @NonNull TextView txtRefNo) {
    this.rootView = rootView;
    this.edtHeader = edtHeader;
    this.edtHeader2 = edtHeader2;
    this.gridview1 = gridview1;
    this.main = main;
    this.tv1 = tv1;
    this.tvAcctName = tvAcctName;
    this.tvBankAcct1 = tvBankAcct1;
    this.tvBankAcct2 = tvBankAcct2;
    this.tvBankAcct3 = tvBankAcct3;
    this.tvInvoiceMsg = tvInvoiceMsg;
    this.tvRef1 = tvRef1;
    this.tvRef2 = tvRef2;
    this.tvTotalAmt = tvTotalAmt;
    this.txtCustomerName = txtCustomerName;
    this.txtRefNo = txtRefNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; a non-null
    // parent still provides layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is updated before each lookup, so a break leaves it on the first absent view in this
    // order; later views are not checked.
    missingId: {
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

      id = R.id.gridview1;
      // Null when nothing matches; a view with this id that is not a GridView makes the assignment
      // throw ClassCastException.
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before tv1 and the later views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAcctName;
      TextView tvAcctName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcctName == null) {
        break missingId;
      }

      id = R.id.tvBankAcct1;
      TextView tvBankAcct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAcct1 == null) {
        break missingId;
      }

      id = R.id.tvBankAcct2;
      TextView tvBankAcct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAcct2 == null) {
        break missingId;
      }

      id = R.id.tvBankAcct3;
      TextView tvBankAcct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAcct3 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceMsg;
      TextView tvInvoiceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMsg == null) {
        break missingId;
      }

      id = R.id.tvRef1;
      TextView tvRef1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRef1 == null) {
        break missingId;
      }

      id = R.id.tvRef2;
      TextView tvRef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRef2 == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtRefNo;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null, which matches the constructor's @NonNull
      // parameters.
      return new ActivityInvoiceBinding((ConstraintLayout) rootView, edtHeader, edtHeader2,
          gridview1, main, tv1, tvAcctName, tvBankAcct1, tvBankAcct2, tvBankAcct3, tvInvoiceMsg,
          tvRef1, tvRef2, tvTotalAmt, txtCustomerName, txtRefNo);
    }
    // For example, if tvTotalAmt is absent, id still equals R.id.tvTotalAmt, and getResourceName
    // yields its package:type/entry name ending in id/tvTotalAmt, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
