/*
 * Binds the dlg_ad layout: a LinearLayout root holding a ConvenientBanner, a CheckBox and a close
 * ImageView. Callers either inflate the layout with one of the two inflate overloads, which both
 * end in bind, or pass an already inflated view to bind directly. bind looks up each child by id
 * and throws as soon as one is absent, so an instance returned by bind holds non-null references
 * to all three views.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obroto.lib.common.R;

public final class DlgAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConvenientBanner mCBAd;

    @NonNull
    public final CheckBox mCbCheck;

    @NonNull
    public final ImageView mIvClose;

    public DlgAdBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner mCBAd,
            @NonNull CheckBox mCbCheck, @NonNull ImageView mIvClose) {
        this.rootView = rootView;
        this.mCBAd = mCBAd;
        this.mCbCheck = mCbCheck;
        this.mIvClose = mIvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when a parent is given, so the parent only supplies
        // layout params; addView below attaches the root, and a true attachToParent with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.dlg_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgAdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // If mCBAd is found but mCbCheck is not, id still holds R.id.mCbCheck at the break, so the
        // message names that id and mIvClose is never looked up.
        missingId: {
            id = R.id.mCBAd;
            ConvenientBanner mCBAd = ViewBindings.findChildViewById(rootView, id);
            if (mCBAd == null) {
                break missingId;
            }

            id = R.id.mCbCheck;
            CheckBox mCbCheck = ViewBindings.findChildViewById(rootView, id);
            if (mCbCheck == null) {
                break missingId;
            }

            id = R.id.mIvClose;
            ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
            if (mIvClose == null) {
                break missingId;
            }

            return new DlgAdBinding((LinearLayout) rootView, mCBAd, mCbCheck, mIvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
