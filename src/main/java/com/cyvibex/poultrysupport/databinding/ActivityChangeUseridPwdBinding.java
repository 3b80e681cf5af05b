/*
 * Binds the views of layout activity_change_userid_pwd into typed public fields so callers can
 * reach them without their own id lookups. A caller either uses one of the two inflate methods,
 * which both finish in bind, or passes an already inflated view straight to bind. bind looks up
 * twelve child views by id in a fixed order and throws at the first one that is absent, so a
 * binding that is returned has every field set. The thirteenth field, main, is the root view
 * itself.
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

public final class ActivityChangeUseridPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAvailability;

    @NonNull
    public final Button btnEmailVerification;

    @NonNull
    public final Button btnRegisterUser;

    @NonNull
    public final LinearLayout createLayout;

    @NonNull
    public final EditText edtConfirmPwd;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtNewPwd;

    @NonNull
    public final EditText edtNewUserID;

    /**
     * Not found by id: bind fills it by casting the root, so it is the root view and not one of
     * its children.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LinearLayout pwdLayout;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvPwdMismatch;

    /**
     * Private, so instances come only from bind, and bind reaches this call only after every
     * lookup has returned a view.
     */
    private ActivityChangeUseridPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnAvailability,
                                           @NonNull Button btnEmailVerification, @NonNull Button btnRegisterUser,
                                           @NonNull LinearLayout createLayout, @NonNull EditText edtConfirmPwd,
                                           @NonNull EditText edtEmail, @NonNull EditText edtNewPwd,
                                           @NonNull EditText edtNewUserID, @NonNull LinearLayout main,
                                           @NonNull LinearLayout pwdLayout, @NonNull TextView tvAvailable,
                                           @NonNull TextView tvHeader, @NonNull TextView tvPwdMismatch) {
        this.rootView = rootView;
        this.btnAvailability = btnAvailability;
        this.btnEmailVerification = btnEmailVerification;
        this.btnRegisterUser = btnRegisterUser;
        this.createLayout = createLayout;
        this.edtConfirmPwd = edtConfirmPwd;
        this.edtEmail = edtEmail;
        this.edtNewPwd = edtNewPwd;
        this.edtNewUserID = edtNewUserID;
        this.main = main;
        this.pwdLayout = pwdLayout;
        this.tvAvailable = tvAvailable;
        this.tvHeader = tvHeader;
        this.tvPwdMismatch = tvPwdMismatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeUseridPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is built without layout parameters from
        // any parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeUseridPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attachToParent is true, so the inflater returns the
        // layout's own root and not the parent. The parent still supplies layout parameters when
        // it is non-null, and the attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_change_userid_pwd, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
            // avoids this branch by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeUseridPwdBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so when a lookup fails it still holds the id that was
        // not found, and the code after the block reads it for the message.
        int id;
        // Any break jumps past the return to the throw, so only the first missing view in this
        // order is reported. For example, if edtEmail and tvHeader are both absent, the message
        // names edtEmail and tvHeader is never looked up.
        missingId: {
            id = R.id.btnAvailability;
            Button btnAvailability = ViewBindings.findChildViewById(rootView, id);
            if (btnAvailability == null) {
                break missingId;
            }

            id = R.id.btnEmailVerification;
            Button btnEmailVerification = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailVerification == null) {
                break missingId;
            }

            id = R.id.btnRegisterUser;
            Button btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterUser == null) {
                break missingId;
            }

            id = R.id.createLayout;
            LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
            if (createLayout == null) {
                break missingId;
            }

            id = R.id.edtConfirmPwd;
            EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPwd == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtNewPwd;
            EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtNewPwd == null) {
                break missingId;
            }

            id = R.id.edtNewUserID;
            EditText edtNewUserID = ViewBindings.findChildViewById(rootView, id);
            if (edtNewUserID == null) {
                break missingId;
            }

            // The root itself, not a lookup, so id is left unchanged. This cast throws
            // ClassCastException when the view given to bind is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.pwdLayout;
            LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdLayout == null) {
                break missingId;
            }

            id = R.id.tvAvailable;
            TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvPwdMismatch;
            TextView tvPwdMismatch = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdMismatch == null) {
                break missingId;
            }

            return new ActivityChangeUseridPwdBinding((LinearLayout) rootView, btnAvailability,
                    btnEmailVerification, btnRegisterUser, createLayout, edtConfirmPwd, edtEmail, edtNewPwd,
                    edtNewUserID, main, pwdLayout, tvAvailable, tvHeader, tvPwdMismatch);
        }
        // Converts the numeric id into its full name in package:type/entry form, so the error
        // shows which layout entry is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
