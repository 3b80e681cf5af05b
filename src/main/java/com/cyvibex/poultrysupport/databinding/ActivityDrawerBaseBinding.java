/*
 * Binds the layout activity_drawer_base, whose root is a DrawerLayout holding a NavigationView
 * with the id nav_view. The inflate methods build the layout and hand its root to bind. bind casts
 * the root to fill main, then looks up the navigation view and throws if it is absent.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDrawerBaseBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Set from the root by a cast, so it is the same DrawerLayout that getRoot returns.
     */
    @NonNull
    public final DrawerLayout main;

    @NonNull
    public final NavigationView navView;

    private ActivityDrawerBaseBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout main,
                                      @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.main = main;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drawer_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawerBaseBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
        // nav_view is searched for.
        DrawerLayout main = (DrawerLayout) rootView;

        int id;
        missingId: {
            // The resource id is nav_view while the field is navView; code that changes the layout
            // must keep this id for bind to succeed.
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityDrawerBaseBinding((DrawerLayout) rootView, main, navView);
        }
        // The only way to get here is the break above, so the message always names nav_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
