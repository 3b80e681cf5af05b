/*
 * Wraps the inflated receipt layout with a typed reference to each of its sixteen identified child
 * views, plus the root ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * resolves every view once, in a fixed order, and fails on the first one that is absent. Fields
 * are assigned only from views that bind has already checked for null, and nothing is looked up
 * again after creation.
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

public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public field main is assigned this same ConstraintLayout, so the
   * two are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final TextView edtHeader2;

  @NonNull
  public final TextView edtHeader3;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final GridView gridview2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvReceiptMsg;

  @NonNull
  public final TextView tvRef1;

  @NonNull
  public final TextView tvRef2;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalPaid;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtRefNo;

  /**
   * Private so that instances come only from bind, after all sixteen lookups have succeeded.
   */
  private ActivityReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edtHeader,
      @NonNull TextView edtHeader2, @NonNull TextView edtHeader3, @NonNull GridView gridview1,
      @NonNull GridView gridview2, @NonNull ConstraintLayout main, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBalance,
      @NonNull TextView tvReceiptMsg, @NonNull TextView tvRef1, @NonNull TextView tvRef2,
      @NonNull TextView tvTotalAmt, @NonNull TextView tvTotalPaid,
      @NonNull TextView txtCustomerName, @NonNull TextView txtRefNo) {
    this.rootView = rootView;
    this.edtHeader = edtHeader;
    this.edtHeader2 = edtHeader2;
    this.edtHeader3 = edtHeader3;
    this.gridview1 = gridview1;
    this.gridview2 = gridview2;
    this.main = main;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalance = tvBalance;
    this.tvReceiptMsg = tvReceiptMsg;
    this.tvRef1 = tvRef1;
    this.tvRef2 = tvRef2;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalPaid = tvTotalPaid;
    this.txtCustomerName = txtCustomerName;
    this.txtRefNo = txtRefNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout parameters
    // from the parent without adding the view yet. Attaching is done explicitly below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      // parent is used unchecked, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    // Both overloads end here, so a layout lacking any required id fails at inflation rather than
    // on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this labeled block and skips the return inside it, so the
    // statements after the block run only when a view is missing.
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

      id = R.id.edtHeader3;
      TextView edtHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader3 == null) {
        break missingId;
      }

      id = R.id.gridview1;
      GridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      id = R.id.gridview2;
      GridView gridview2 = ViewBindings.findChildViewById(rootView, id);
      if (gridview2 == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Lookups stop at the first missing view: if tv2 and txtRefNo are both absent, the break at
      // this seventh lookup reports only tv2, and txtRefNo is never checked.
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvReceiptMsg;
      TextView tvReceiptMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptMsg == null) {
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

      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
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

      return new ActivityReceiptBinding((ConstraintLayout) rootView, edtHeader, edtHeader2,
          edtHeader3, gridview1, gridview2, main, tv1, tv2, tv3, tvBalance, tvReceiptMsg, tvRef1,
          tvRef2, tvTotalAmt, tvTotalPaid, txtCustomerName, txtRefNo);
    }
    // id still holds the value from the lookup that returned null, and getResourceName turns it
    // into a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads get either a fully populated binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
