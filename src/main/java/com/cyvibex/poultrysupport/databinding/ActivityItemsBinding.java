/*
 * Holds typed references to the items layout's root LinearLayout and its eight child views: three
 * Buttons, an EditText, two Spinners and two TextViews. The inflate overloads build activity_items
 * and pass the root to bind. bind looks each child up by id before calling the private
 * constructor, and it throws instead of returning when any child is absent.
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

public final class ActivityItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtItemName;

  /**
   * Same object as rootView; bind casts its argument once and passes it for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnItemName;

  @NonNull
  public final Spinner spnItemType;

  @NonNull
  public final TextView tvItemID;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private ActivityItemsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
      @NonNull Button btnSave, @NonNull Button btnShowAll, @NonNull TextView edtHeader,
      @NonNull EditText edtItemName, @NonNull LinearLayout main, @NonNull Spinner spnItemName,
      @NonNull Spinner spnItemType, @NonNull TextView tvItemID) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.btnShowAll = btnShowAll;
    this.edtHeader = edtHeader;
    this.edtItemName = edtItemName;
    this.main = main;
    this.spnItemName = spnItemName;
    this.spnItemType = spnItemType;
    this.tvItemID = tvItemID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, not the parent, while a non-null parent still
    // lends layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_items, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id tracks the view being sought, so a break leaves it on the first absent child in this
    // order.
    missingId: {
      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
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

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtItemName;
      // A view with this id that is not an EditText makes the assignment throw ClassCastException
      // rather than break.
      EditText edtItemName = ViewBindings.findChildViewById(rootView, id);
      if (edtItemName == null) {
        break missingId;
      }

      // The cast comes before the Spinner lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if those Spinners are also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnItemName;
      Spinner spnItemName = ViewBindings.findChildViewById(rootView, id);
      if (spnItemName == null) {
        break missingId;
      }

      id = R.id.spnItemType;
      Spinner spnItemType = ViewBindings.findChildViewById(rootView, id);
      if (spnItemType == null) {
        break missingId;
      }

      id = R.id.tvItemID;
      TextView tvItemID = ViewBindings.findChildViewById(rootView, id);
      if (tvItemID == null) {
        break missingId;
      }

      return new ActivityItemsBinding((LinearLayout) rootView, btnNew, btnSave, btnShowAll,
          edtHeader, edtItemName, main, spnItemName, spnItemType, tvItemID);
    }
    // For example, with spnItemType absent, id holds R.id.spnItemType and the message ends with
    // its full resource name, ending in id/spnItemType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
