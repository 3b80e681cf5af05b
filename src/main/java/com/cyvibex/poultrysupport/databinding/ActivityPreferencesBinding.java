/*
 * Binds the views of the activity_preferences layout, whose root is a LinearLayout, into one
 * object of final fields. inflate builds the tree and passes its root to bind. bind finds each
 * required view below the root in declaration order and either returns a binding holding all of
 * them or throws for the first one not found. The main field and the value of getRoot are the same
 * root object.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  /**
   * Set from the same cast root as main, so getRoot and main return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAcctName;

  @NonNull
  public final EditText edtBankAcct1;

  @NonNull
  public final EditText edtBankAcct2;

  @NonNull
  public final EditText edtBankAcct3;

  @NonNull
  public final EditText edtCurrency;

  @NonNull
  public final EditText edtFarmName;

  @NonNull
  public final TextView edtHeader;

  @NonNull
  public final EditText edtInvoiceMsg;

  @NonNull
  public final EditText edtReceiptMsg;

  @NonNull
  public final LinearLayout main;

  /**
   * Only bind calls this, after every lookup has succeeded. Eight parameters are EditText, so the
   * argument order in bind must match this list exactly; a swapped pair compiles and binds the
   * wrong fields.
   */
  private ActivityPreferencesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtAcctName, @NonNull EditText edtBankAcct1,
      @NonNull EditText edtBankAcct2, @NonNull EditText edtBankAcct3, @NonNull EditText edtCurrency,
      @NonNull EditText edtFarmName, @NonNull TextView edtHeader, @NonNull EditText edtInvoiceMsg,
      @NonNull EditText edtReceiptMsg, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAcctName = edtAcctName;
    this.edtBankAcct1 = edtBankAcct1;
    this.edtBankAcct2 = edtBankAcct2;
    this.edtBankAcct3 = edtBankAcct3;
    this.edtCurrency = edtCurrency;
    this.edtFarmName = edtFarmName;
    this.edtHeader = edtHeader;
    this.edtInvoiceMsg = edtInvoiceMsg;
    this.edtReceiptMsg = edtReceiptMsg;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // inflated root. The parent only shapes the root's layout params. Setting attachToParent to
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID whose lookup
    // returned null; the error message below depends on that ordering.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAcctName;
      EditText edtAcctName = ViewBindings.findChildViewById(rootView, id);
      if (edtAcctName == null) {
        break missingId;
      }

      id = R.id.edtBankAcct1;
      EditText edtBankAcct1 = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAcct1 == null) {
        break missingId;
      }

      id = R.id.edtBankAcct2;
      EditText edtBankAcct2 = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAcct2 == null) {
        break missingId;
      }

      id = R.id.edtBankAcct3;
      EditText edtBankAcct3 = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAcct3 == null) {
        break missingId;
      }

      id = R.id.edtCurrency;
      EditText edtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrency == null) {
        break missingId;
      }

      id = R.id.edtFarmName;
      EditText edtFarmName = ViewBindings.findChildViewById(rootView, id);
      if (edtFarmName == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      id = R.id.edtInvoiceMsg;
      EditText edtInvoiceMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceMsg == null) {
        break missingId;
      }

      id = R.id.edtReceiptMsg;
      EditText edtReceiptMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtReceiptMsg == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException, and
      // that happens only after all ten child lookups have passed.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPreferencesBinding((LinearLayout) rootView, btnSave, edtAcctName,
          edtBankAcct1, edtBankAcct2, edtBankAcct3, edtCurrency, edtFarmName, edtHeader,
          edtInvoiceMsg, edtReceiptMsg, main);
    }
    // Reached only by a break. The resource name of the failing ID is appended to the message, and
    // the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
