/*
 * Holds typed references to the main layout's root LinearLayout, one Button and two EditTexts.
 * inflate builds activity_main and hands the root to bind. bind finds each child by id, throws on
 * the first one absent, and otherwise calls the private constructor.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateDb;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserID;

  /**
   * Same object as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateDb,
      @NonNull EditText edtPwd, @NonNull EditText edtUserID, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnCreateDb = btnCreateDb;
    this.edtPwd = edtPwd;
    this.edtUserID = edtUserID;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run btnCreateDb, edtPwd, edtUserID in that order; id holds whichever was sought when
    // a lookup returns null.
    missingId: {
      id = R.id.btnCreateDb;
      Button btnCreateDb = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDb == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edtUserID;
      EditText edtUserID = ViewBindings.findChildViewById(rootView, id);
      if (edtUserID == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, btnCreateDb, edtPwd, edtUserID, main);
    }
    // For example, with edtPwd absent, the message ends with the full resource name of
    // R.id.edtPwd, ending in id/edtPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
