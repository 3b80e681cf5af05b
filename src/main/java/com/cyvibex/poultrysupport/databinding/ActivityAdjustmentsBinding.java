/*
 * Holds typed references to the widgets of the activity_adjustments layout, so screen code can
 * reach them without calling findViewById itself. Control enters through one of the two inflate
 * methods, which build the view tree and pass its root to bind, or through bind directly when a
 * tree is already inflated. bind looks up each child view by resource id in a fixed order. It then
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. An instance keeps no state beyond its final view
 * references, and getRoot returns the ScrollView root, which is the same object exposed as main.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor is
 * private, so instances come only from inflate or bind, and every field has been checked non-null
 * before the object exists.
 */
public final class ActivityAdjustmentsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind takes it from its argument by
   * cast rather than by lookup, so it is the same object as the public field main.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Button fields here and below each hold the widget found under the R.id entry of the same
   * name, except btnUpdateStockBatch. Click listeners or enabled state must be set on these
   * references by the owning screen; the binding attaches no behaviour.
   */
  @NonNull
  public final Button btnDeleteExpense;

  @NonNull
  public final Button btnDeletePayment;

  @NonNull
  public final Button btnDeleteSale;

  @NonNull
  public final Button btnDeleteStockMovement;

  @NonNull
  public final Button btnExpenseCalendar;

  @NonNull
  public final Button btnMovementDate;

  @NonNull
  public final Button btnPaymentDate;

  @NonNull
  public final Button btnSaleDate;

  @NonNull
  public final Button btnStockBatchCalendar;

  @NonNull
  public final Button btnUpdateExpense;

  @NonNull
  public final Button btnUpdatePayment;

  @NonNull
  public final Button btnUpdateSale;

  /**
   * Unlike its neighbours, this field is filled from R.id.btn_UpdateStockBatch, with an
   * underscore. A rename in the layout must be matched in bind, or the lookup fails and bind
   * throws.
   */
  @NonNull
  public final Button btnUpdateStockBatch;

  @NonNull
  public final Button btnUpdateStockMovement;

  /**
   * EditText fields expose the user's input through getText(). The binding does no parsing or
   * validation, so empty or non-numeric text reaches whatever code reads these fields unchanged.
   */
  @NonNull
  public final EditText edtAgeAtStock;

  @NonNull
  public final EditText edtAmountPaid;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtExpenseQty;

  @NonNull
  public final EditText edtExpenseUnitCost;

  /**
   * Declared as TextView even though its neighbours are EditText, so only TextView members are
   * reachable through it. The layout element with this id must be a TextView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtMovementComment;

  @NonNull
  public final EditText edtMovementQty;

  @NonNull
  public final EditText edtOrderQty;

  @NonNull
  public final EditText edtPaymentComment;

  @NonNull
  public final EditText edtSaleQty;

  @NonNull
  public final EditText edtSaleUnitPrice;

  @NonNull
  public final EditText edtSupplyQty;

  @NonNull
  public final EditText edtUnitCost;

  @NonNull
  public final LinearLayout expensesLayout;

  /**
   * GridView fields; their adapters are not set here, so each grid stays empty until the owning
   * screen assigns an adapter.
   */
  @NonNull
  public final GridView grdExpenses;

  @NonNull
  public final GridView grdPayments;

  @NonNull
  public final GridView grdSales;

  @NonNull
  public final GridView grdStockMovement;

  /**
   * Same object as rootView: bind casts the root to ScrollView and passes it for both constructor
   * parameters.
   */
  @NonNull
  public final ScrollView main;

  /**
   * LinearLayout containers bound by id. The binding only holds them, so showing, hiding or
   * filling them is left to callers.
   */
  @NonNull
  public final LinearLayout myLayout13;

  @NonNull
  public final LinearLayout myLayout2;

  @NonNull
  public final LinearLayout myLayout3;

  @NonNull
  public final LinearLayout myLayout4;

  @NonNull
  public final LinearLayout myLayout5;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout salesLayout;

  /**
   * Spinner fields. No adapter or selection listener is attached here, so getSelectedItem()
   * returns null until the owning screen supplies data.
   */
  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final Spinner spnHatchery;

  @NonNull
  public final Spinner spnItem;

  @NonNull
  public final Spinner spnMovementType;

  @NonNull
  public final Spinner spnPaymentCustomer;

  @NonNull
  public final Spinner spnSalesCustomer;

  @NonNull
  public final Spinner spnSpecies;

  @NonNull
  public final Spinner spnStockBatchVendor;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final Spinner spnVendor;

  @NonNull
  public final LinearLayout stockBatchLayout;

  @NonNull
  public final LinearLayout stockMovementLayout;

  /**
   * Plain TextView references found by their same-named ids; the lookup in bind requires each id
   * to resolve to a TextView or subclass.
   */
  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Typed as EditText despite its prefix, so the layout element with id tvBatchName must be an
   * EditText, or bind fails at the cast.
   */
  @NonNull
  public final EditText tvBatchName;

  @NonNull
  public final TextView tvExpenseDate;

  @NonNull
  public final TextView tvExpenseID2;

  @NonNull
  public final TextView tvMyMovementDate;

  @NonNull
  public final TextView tvMyMovementID;

  @NonNull
  public final TextView tvMyPaymentDate;

  @NonNull
  public final TextView tvMyPaymentID;

  @NonNull
  public final TextView tvMyPaymentID2;

  @NonNull
  public final TextView tvMySaleDate;

  @NonNull
  public final TextView tvMySaleID;

  @NonNull
  public final TextView tvMySaleID2;

  @NonNull
  public final TextView tvStockBatchDate;

  @NonNull
  public final TextView tvSyncID;

  @NonNull
  public final Button viewExpenses;

  /**
   * Private and called only from bind. Parameters are positional and many share a type, so
   * swapping two Buttons or two TextViews in the call at the end of bind would still compile yet
   * bind the wrong widget to a field. The parameter order and the argument order must stay in
   * step.
   */
  private ActivityAdjustmentsBinding(@NonNull ScrollView rootView, @NonNull Button btnDeleteExpense,
      @NonNull Button btnDeletePayment, @NonNull Button btnDeleteSale,
      @NonNull Button btnDeleteStockMovement, @NonNull Button btnExpenseCalendar,
      @NonNull Button btnMovementDate, @NonNull Button btnPaymentDate, @NonNull Button btnSaleDate,
      @NonNull Button btnStockBatchCalendar, @NonNull Button btnUpdateExpense,
      @NonNull Button btnUpdatePayment, @NonNull Button btnUpdateSale,
      @NonNull Button btnUpdateStockBatch, @NonNull Button btnUpdateStockMovement,
      @NonNull EditText edtAgeAtStock, @NonNull EditText edtAmountPaid, @NonNull EditText edtComment,
      @NonNull EditText edtExpenseQty, @NonNull EditText edtExpenseUnitCost,
      @NonNull TextView edtHeader, @NonNull EditText edtMovementComment,
      @NonNull EditText edtMovementQty, @NonNull EditText edtOrderQty,
      @NonNull EditText edtPaymentComment, @NonNull EditText edtSaleQty,
      @NonNull EditText edtSaleUnitPrice, @NonNull EditText edtSupplyQty,
      @NonNull EditText edtUnitCost, @NonNull LinearLayout expensesLayout,
      @NonNull GridView grdExpenses, @NonNull GridView grdPayments, @NonNull GridView grdSales,
      @NonNull GridView grdStockMovement, @NonNull ScrollView main,
      @NonNull LinearLayout myLayout13, @NonNull LinearLayout myLayout2,
      @NonNull LinearLayout myLayout3, @NonNull LinearLayout myLayout4,
      @NonNull LinearLayout myLayout5, @NonNull LinearLayout paymentLayout,
      @NonNull LinearLayout salesLayout, @NonNull Spinner spnBatch, @NonNull Spinner spnHatchery,
      @NonNull Spinner spnItem, @NonNull Spinner spnMovementType,
      @NonNull Spinner spnPaymentCustomer, @NonNull Spinner spnSalesCustomer,
      @NonNull Spinner spnSpecies, @NonNull Spinner spnStockBatchVendor, @NonNull Spinner spnType,
      @NonNull Spinner spnVendor, @NonNull LinearLayout stockBatchLayout,
      @NonNull LinearLayout stockMovementLayout, @NonNull TextView tv14, @NonNull TextView tv15,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv6,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull EditText tvBatchName,
      @NonNull TextView tvExpenseDate, @NonNull TextView tvExpenseID2,
      @NonNull TextView tvMyMovementDate, @NonNull TextView tvMyMovementID,
      @NonNull TextView tvMyPaymentDate, @NonNull TextView tvMyPaymentID,
      @NonNull TextView tvMyPaymentID2, @NonNull TextView tvMySaleDate, @NonNull TextView tvMySaleID,
      @NonNull TextView tvMySaleID2, @NonNull TextView tvStockBatchDate, @NonNull TextView tvSyncID,
      @NonNull Button viewExpenses) {
    // Plain reference assignment: the binding shares the views with the hierarchy and copies
    // nothing, so changes made through a field show on screen immediately.
    this.rootView = rootView;
    this.btnDeleteExpense = btnDeleteExpense;
    this.btnDeletePayment = btnDeletePayment;
    this.btnDeleteSale = btnDeleteSale;
    this.btnDeleteStockMovement = btnDeleteStockMovement;
    this.btnExpenseCalendar = btnExpenseCalendar;
    this.btnMovementDate = btnMovementDate;
    this.btnPaymentDate = btnPaymentDate;
    this.btnSaleDate = btnSaleDate;
    this.btnStockBatchCalendar = btnStockBatchCalendar;
    this.btnUpdateExpense = btnUpdateExpense;
    this.btnUpdatePayment = btnUpdatePayment;
    this.btnUpdateSale = btnUpdateSale;
    this.btnUpdateStockBatch = btnUpdateStockBatch;
    this.btnUpdateStockMovement = btnUpdateStockMovement;
    this.edtAgeAtStock = edtAgeAtStock;
    this.edtAmountPaid = edtAmountPaid;
    this.edtComment = edtComment;
    this.edtExpenseQty = edtExpenseQty;
    this.edtExpenseUnitCost = edtExpenseUnitCost;
    this.edtHeader = edtHeader;
    this.edtMovementComment = edtMovementComment;
    this.edtMovementQty = edtMovementQty;
    this.edtOrderQty = edtOrderQty;
    this.edtPaymentComment = edtPaymentComment;
    this.edtSaleQty = edtSaleQty;
    this.edtSaleUnitPrice = edtSaleUnitPrice;
    this.edtSupplyQty = edtSupplyQty;
    this.edtUnitCost = edtUnitCost;
    this.expensesLayout = expensesLayout;
    this.grdExpenses = grdExpenses;
    this.grdPayments = grdPayments;
    this.grdSales = grdSales;
    this.grdStockMovement = grdStockMovement;
    this.main = main;
    this.myLayout13 = myLayout13;
    this.myLayout2 = myLayout2;
    this.myLayout3 = myLayout3;
    this.myLayout4 = myLayout4;
    this.myLayout5 = myLayout5;
    this.paymentLayout = paymentLayout;
    this.salesLayout = salesLayout;
    this.spnBatch = spnBatch;
    this.spnHatchery = spnHatchery;
    this.spnItem = spnItem;
    this.spnMovementType = spnMovementType;
    this.spnPaymentCustomer = spnPaymentCustomer;
    this.spnSalesCustomer = spnSalesCustomer;
    this.spnSpecies = spnSpecies;
    this.spnStockBatchVendor = spnStockBatchVendor;
    this.spnType = spnType;
    this.spnVendor = spnVendor;
    this.stockBatchLayout = stockBatchLayout;
    this.stockMovementLayout = stockMovementLayout;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBatchName = tvBatchName;
    this.tvExpenseDate = tvExpenseDate;
    this.tvExpenseID2 = tvExpenseID2;
    this.tvMyMovementDate = tvMyMovementDate;
    this.tvMyMovementID = tvMyMovementID;
    this.tvMyPaymentDate = tvMyPaymentDate;
    this.tvMyPaymentID = tvMyPaymentID;
    this.tvMyPaymentID2 = tvMyPaymentID2;
    this.tvMySaleDate = tvMySaleDate;
    this.tvMySaleID = tvMySaleID;
    this.tvMySaleID2 = tvMySaleID2;
    this.tvStockBatchDate = tvStockBatchDate;
    this.tvSyncID = tvSyncID;
    this.viewExpenses = viewExpenses;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView type, so callers can use ScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view bind received, so getRoot() == main holds for every instance.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. The caller must attach getRoot() somewhere,
   * for example as an activity's content view, before anything is shown.
   */
  @NonNull
  public static ActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not generated against any container
    // during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly and a null parent raises NullPointerException.
   */
  @NonNull
  public static ActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is requested. With false,
    // LayoutInflater returns the inflated layout root rather than the parent, and bind needs that
    // root. Passing parent still lets layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_adjustments, parent, false);
    // Attachment is done by hand after inflation, so the View handed to bind is always the layout
    // root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate paths fail in the
    // same way if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ScrollView root of this layout, since it is cast to
   * ScrollView, and any other root type fails with ClassCastException. Each required child must be
   * a descendant with the expected id and widget type. The first absent id ends the search with a
   * NullPointerException, so no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityAdjustmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block used as a single exit for failures: every break jumps past the return inside
    // it, so the code after the block runs only when a lookup has returned null.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing only the
      // earliest is reported. For example, if both btnDeleteExpense and tvSyncID were absent, the
      // message would name btnDeleteExpense and never reach tvSyncID.
      id = R.id.btnDeleteExpense;
      // findChildViewById is generic in its return type, so the cast to Button happens at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of taking the missing-view path.
      Button btnDeleteExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteExpense == null) {
        break missingId;
      }

      id = R.id.btnDeletePayment;
      Button btnDeletePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePayment == null) {
        break missingId;
      }

      id = R.id.btnDeleteSale;
      Button btnDeleteSale = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSale == null) {
        break missingId;
      }

      id = R.id.btnDeleteStockMovement;
      Button btnDeleteStockMovement = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteStockMovement == null) {
        break missingId;
      }

      id = R.id.btnExpenseCalendar;
      Button btnExpenseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnExpenseCalendar == null) {
        break missingId;
      }

      id = R.id.btnMovementDate;
      Button btnMovementDate = ViewBindings.findChildViewById(rootView, id);
      if (btnMovementDate == null) {
        break missingId;
      }

      id = R.id.btnPaymentDate;
      Button btnPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDate == null) {
        break missingId;
      }

      id = R.id.btnSaleDate;
      Button btnSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleDate == null) {
        break missingId;
      }

      id = R.id.btnStockBatchCalendar;
      Button btnStockBatchCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnStockBatchCalendar == null) {
        break missingId;
      }

      id = R.id.btnUpdateExpense;
      Button btnUpdateExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateExpense == null) {
        break missingId;
      }

      id = R.id.btnUpdatePayment;
      Button btnUpdatePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePayment == null) {
        break missingId;
      }

      id = R.id.btnUpdateSale;
      Button btnUpdateSale = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSale == null) {
        break missingId;
      }

      // The id differs from the field name by an underscore; this is the only lookup where the two
      // do not match.
      id = R.id.btn_UpdateStockBatch;
      Button btnUpdateStockBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStockBatch == null) {
        break missingId;
      }

      id = R.id.btnUpdateStockMovement;
      Button btnUpdateStockMovement = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStockMovement == null) {
        break missingId;
      }

      id = R.id.edtAgeAtStock;
      EditText edtAgeAtStock = ViewBindings.findChildViewById(rootView, id);
      if (edtAgeAtStock == null) {
        break missingId;
      }

      id = R.id.edtAmountPaid;
      EditText edtAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountPaid == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtExpenseQty;
      EditText edtExpenseQty = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseQty == null) {
        break missingId;
      }

      id = R.id.edtExpenseUnitCost;
      EditText edtExpenseUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseUnitCost == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      // The target type is TextView, matching the field declaration, so a plain TextView or an
      // EditText under this id both pass.
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtMovementComment;
      EditText edtMovementComment = ViewBindings.findChildViewById(rootView, id);
      if (edtMovementComment == null) {
        break missingId;
      }

      id = R.id.edtMovementQty;
      EditText edtMovementQty = ViewBindings.findChildViewById(rootView, id);
      if (edtMovementQty == null) {
        break missingId;
      }

      id = R.id.edtOrderQty;
      EditText edtOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderQty == null) {
        break missingId;
      }

      id = R.id.edtPaymentComment;
      EditText edtPaymentComment = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentComment == null) {
        break missingId;
      }

      id = R.id.edtSaleQty;
      EditText edtSaleQty = ViewBindings.findChildViewById(rootView, id);
      if (edtSaleQty == null) {
        break missingId;
      }

      id = R.id.edtSaleUnitPrice;
      EditText edtSaleUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSaleUnitPrice == null) {
        break missingId;
      }

      id = R.id.edtSupplyQty;
      EditText edtSupplyQty = ViewBindings.findChildViewById(rootView, id);
      if (edtSupplyQty == null) {
        break missingId;
      }

      id = R.id.edtUnitCost;
      EditText edtUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitCost == null) {
        break missingId;
      }

      id = R.id.expensesLayout;
      LinearLayout expensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (expensesLayout == null) {
        break missingId;
      }

      id = R.id.grdExpenses;
      GridView grdExpenses = ViewBindings.findChildViewById(rootView, id);
      if (grdExpenses == null) {
        break missingId;
      }

      id = R.id.grdPayments;
      GridView grdPayments = ViewBindings.findChildViewById(rootView, id);
      if (grdPayments == null) {
        break missingId;
      }

      id = R.id.grdSales;
      GridView grdSales = ViewBindings.findChildViewById(rootView, id);
      if (grdSales == null) {
        break missingId;
      }

      id = R.id.grdStockMovement;
      GridView grdStockMovement = ViewBindings.findChildViewById(rootView, id);
      if (grdStockMovement == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, cast to ScrollView, so this step can never
      // take the missing-view path. A non-ScrollView root fails here with ClassCastException.
      ScrollView main = (ScrollView) rootView;

      id = R.id.myLayout13;
      LinearLayout myLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (myLayout13 == null) {
        break missingId;
      }

      id = R.id.myLayout2;
      LinearLayout myLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (myLayout2 == null) {
        break missingId;
      }

      id = R.id.myLayout3;
      LinearLayout myLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (myLayout3 == null) {
        break missingId;
      }

      id = R.id.myLayout4;
      LinearLayout myLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (myLayout4 == null) {
        break missingId;
      }

      id = R.id.myLayout5;
      LinearLayout myLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (myLayout5 == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      id = R.id.spnHatchery;
      Spinner spnHatchery = ViewBindings.findChildViewById(rootView, id);
      if (spnHatchery == null) {
        break missingId;
      }

      id = R.id.spnItem;
      Spinner spnItem = ViewBindings.findChildViewById(rootView, id);
      if (spnItem == null) {
        break missingId;
      }

      id = R.id.spnMovementType;
      Spinner spnMovementType = ViewBindings.findChildViewById(rootView, id);
      if (spnMovementType == null) {
        break missingId;
      }

      id = R.id.spnPaymentCustomer;
      Spinner spnPaymentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spnPaymentCustomer == null) {
        break missingId;
      }

      id = R.id.spnSalesCustomer;
      Spinner spnSalesCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spnSalesCustomer == null) {
        break missingId;
      }

      id = R.id.spnSpecies;
      Spinner spnSpecies = ViewBindings.findChildViewById(rootView, id);
      if (spnSpecies == null) {
        break missingId;
      }

      id = R.id.spnStockBatchVendor;
      Spinner spnStockBatchVendor = ViewBindings.findChildViewById(rootView, id);
      if (spnStockBatchVendor == null) {
        break missingId;
      }

      id = R.id.spnType;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.spnVendor;
      Spinner spnVendor = ViewBindings.findChildViewById(rootView, id);
      if (spnVendor == null) {
        break missingId;
      }

      id = R.id.stockBatchLayout;
      LinearLayout stockBatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockBatchLayout == null) {
        break missingId;
      }

      id = R.id.stockMovementLayout;
      LinearLayout stockMovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockMovementLayout == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvBatchName;
      // The target type is EditText, so a plain TextView under this id fails the cast even though
      // the field name suggests a TextView.
      EditText tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvExpenseDate;
      TextView tvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDate == null) {
        break missingId;
      }

      id = R.id.tvExpenseID2;
      TextView tvExpenseID2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseID2 == null) {
        break missingId;
      }

      id = R.id.tvMyMovementDate;
      TextView tvMyMovementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMovementDate == null) {
        break missingId;
      }

      id = R.id.tvMyMovementID;
      TextView tvMyMovementID = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMovementID == null) {
        break missingId;
      }

      id = R.id.tvMyPaymentDate;
      TextView tvMyPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvMyPaymentID;
      TextView tvMyPaymentID = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPaymentID == null) {
        break missingId;
      }

      id = R.id.tvMyPaymentID2;
      TextView tvMyPaymentID2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPaymentID2 == null) {
        break missingId;
      }

      id = R.id.tvMySaleDate;
      TextView tvMySaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMySaleDate == null) {
        break missingId;
      }

      id = R.id.tvMySaleID;
      TextView tvMySaleID = ViewBindings.findChildViewById(rootView, id);
      if (tvMySaleID == null) {
        break missingId;
      }

      id = R.id.tvMySaleID2;
      TextView tvMySaleID2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMySaleID2 == null) {
        break missingId;
      }

      id = R.id.tvStockBatchDate;
      TextView tvStockBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockBatchDate == null) {
        break missingId;
      }

      id = R.id.tvSyncID;
      TextView tvSyncID = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncID == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required view was found, which is what
      // makes the @NonNull annotations on all fields hold.
      id = R.id.viewExpenses;
      Button viewExpenses = ViewBindings.findChildViewById(rootView, id);
      if (viewExpenses == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. main and the cast
      // rootView are the same object, passed twice.
      return new ActivityAdjustmentsBinding((ScrollView) rootView, btnDeleteExpense,
          btnDeletePayment, btnDeleteSale, btnDeleteStockMovement, btnExpenseCalendar,
          btnMovementDate, btnPaymentDate, btnSaleDate, btnStockBatchCalendar, btnUpdateExpense,
          btnUpdatePayment, btnUpdateSale, btnUpdateStockBatch, btnUpdateStockMovement,
          edtAgeAtStock, edtAmountPaid, edtComment, edtExpenseQty, edtExpenseUnitCost, edtHeader,
          edtMovementComment, edtMovementQty, edtOrderQty, edtPaymentComment, edtSaleQty,
          edtSaleUnitPrice, edtSupplyQty, edtUnitCost, expensesLayout, grdExpenses, grdPayments,
          grdSales, grdStockMovement, main, myLayout13, myLayout2, myLayout3, myLayout4, myLayout5,
          paymentLayout, salesLayout, spnBatch, spnHatchery, spnItem, spnMovementType,
          spnPaymentCustomer, spnSalesCustomer, spnSpecies, spnStockBatchVendor, spnType, spnVendor,
          stockBatchLayout, stockMovementLayout, tv14, tv15, tv2, tv3, tv4, tv6, tv8, tv9,
          tvBatchName, tvExpenseDate, tvExpenseID2, tvMyMovementDate, tvMyMovementID, tvMyPaymentDate,
          tvMyPaymentID, tvMyPaymentID2, tvMySaleDate, tvMySaleID, tvMySaleID2, tvStockBatchDate,
          tvSyncID, viewExpenses);
    }
    // Reached only through a break, so id still holds the value of the lookup that returned null.
    // getResourceName turns it into a package:type/entry string for the message. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, so the failing id can be read from the
    // stack trace. Catching it leaves no binding, since none was built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
