/*
 * Holds typed references to the notes layout's root LinearLayout and its Button, EditText, Spinner
 * and TextView. The inflate overloads build activity_notes and pass the root to bind. bind finds
 * each child by id and returns a binding only when all are present, throwing on the first absent
 * one.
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

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtNote;

  /**
   * Same object as rootView; bind passes its one cast root view for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnBatch;

  private ActivityNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView edtHeader, @NonNull EditText edtNote, @NonNull LinearLayout main,
      @NonNull Spinner spnBatch) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtHeader = edtHeader;
    this.edtNote = edtNote;
    this.main = main;
    this.spnBatch = spnBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; a non-null parent still supplies
    // layout params, and attachToParent triggers addView below, which needs that parent non-null.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in the order
    // btnSave, edtHeader, edtNote, spnBatch.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      // Because the cast precedes the spnBatch lookup, a root that is not a LinearLayout throws
      // ClassCastException before a missing spnBatch could be reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnBatch;
      Spinner spnBatch = ViewBindings.findChildViewById(rootView, id);
      if (spnBatch == null) {
        break missingId;
      }

      return new ActivityNotesBinding((LinearLayout) rootView, btnSave, edtHeader, edtNote, main,
          spnBatch);
    }
    // For example, with spnBatch absent, id is R.id.spnBatch and the message ends with its full
    // resource name, ending in id/spnBatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
