/*
 * Binds the views of the activity_profit_loss layout, rooted in a ConstraintLayout, into a single
 * object of final fields. Besides the root, it holds one Spinner and seventeen TextViews. inflate
 * builds the tree and hands its root to bind. bind casts the root first, then finds each child in
 * declaration order, and either builds the binding or throws naming the first ID it could not
 * find. The class only stores the views; it sets no text or listeners, so callers fill in the
 * figures.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityProfitLossBinding implements ViewBinding {
  /**
   * getRoot returns this object, which bind also stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spnBatch;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv1;

  /**
   * Like the other TextView fields, this is only stored here; no text is written to it in this
   * class, so whatever it shows comes from the caller.
   */
  @NonNull
  public final TextView tvClosingStock;

  @NonNull
  public final TextView tvCostOfGoodsSold;

  @NonNull
  public final TextView tvExpenses;

  @NonNull
  public final TextView tvGrossProfit;

  @NonNull
  public final TextView tvNetProfit;

  @NonNull
  public final TextView tvOpeningStock;

  @NonNull
  public final TextView tvPurchases;

  @NonNull
  public final TextView tvSales;

  /**
   * Reachable only through bind, after every lookup succeeded. Most parameters are TextView, so
   * the argument order in bind must match this list exactly; a swapped pair compiles but puts
   * views in the wrong fields.
   */
  private ActivityProfitLossBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull Spinner spnBatch, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView tv1, @NonNull TextView tvClosingStock,
      @NonNull TextView tvCostOfGoodsSold, @NonNull TextView tvExpenses,
      @NonNull TextView tvGrossProfit, @NonNull TextView tvNetProfit,
      @NonNull TextView tvOpeningStock, @NonNull TextView tvPurchases, @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.main = main;
    this.spnBatch = spnBatch;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv1 = tv1;
    this.tvClosingStock = tvClosingStock;
    this.tvCostOfGoodsSold = tvCostOfGoodsSold;
    this.tvExpenses = tvExpenses;
    this.tvGrossProfit = tvGrossProfit;
    this.tvNetProfit = tvNetProfit;
    this.tvOpeningStock = tvOpeningStock;
    this.tvPurchases = tvPurchases;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the new root rather than
    // the parent. The parent is passed only for the root's layout params, and it must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_profit_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitLossBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the ID of the current lookup out of this block on a break. It needs no initial
    // value because every break follows an assignment; a break placed before the first assignment
    // would not compile.
    missingId: {
      // The cast runs before any lookup here, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, and no child search happens.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvClosingStock;
      TextView tvClosingStock = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingStock == null) {
        break missingId;
      }

      id = R.id.tvCostOfGoodsSold;
      TextView tvCostOfGoodsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvCostOfGoodsSold == null) {
        break missingId;
      }

      id = R.id.tvExpenses;
      TextView tvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenses == null) {
        break missingId;
      }

      id = R.id.tvGrossProfit;
      TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfit == null) {
        break missingId;
      }

      id = R.id.tvNetProfit;
      TextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tvOpeningStock;
      TextView tvOpeningStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningStock == null) {
        break missingId;
      }

      id = R.id.tvPurchases;
      TextView tvPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchases == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view, so every field of the binding is
      // non-null.
      return new ActivityProfitLossBinding((ConstraintLayout) rootView, main, spnBatch, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, tv1,
          tvClosingStock, tvCostOfGoodsSold, tvExpenses, tvGrossProfit, tvNetProfit, tvOpeningStock,
          tvPurchases, tvSales);
    }
    // Reached only through a break. The failing ID becomes its full resource name, such as one
    // ending in :id/tvSales, and the error is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
