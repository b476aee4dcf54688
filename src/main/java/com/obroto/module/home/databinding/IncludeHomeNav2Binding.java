/*
 * Binds a second navigation section made of four LinearLayout children under a LinearLayout root.
 * bind looks each one up by id and stops at the first miss with a NullPointerException naming it.
 * Only after all four are found is the root cast and everything handed to the constructor. getRoot
 * returns that root.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/include_home_nav2.xml
 */
public final class IncludeHomeNav2Binding implements ViewBinding {

    /**
     * The inflated layout's root; none of the four child fields refer to it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout mLlAddDevice;

    @NonNull
    public final LinearLayout mLlCard;

    @NonNull
    public final LinearLayout mLlDevice;

    @NonNull
    public final LinearLayout mLlMyDevice;

    public IncludeHomeNav2Binding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llAddDevice,
            @NonNull LinearLayout llCard,
            @NonNull LinearLayout llDevice,
            @NonNull LinearLayout llMyDevice
    ) {
        this.rootView = rootView;
        this.mLlAddDevice = llAddDevice;
        this.mLlCard = llCard;
        this.mLlDevice = llDevice;
        this.mLlMyDevice = llMyDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeNav2Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup for the error message after the block.
        int id;

        missingId:
        {
            id = R.id.mLlAddDevice;
            // A null result breaks out at once, so later ids are not searched after the first
            // miss.
            LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (llAddDevice == null) {
                break missingId;
            }

            id = R.id.mLlCard;
            LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.mLlDevice;
            LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.mLlMyDevice;
            LinearLayout llMyDevice = ViewBindings.findChildViewById(rootView, id);
            if (llMyDevice == null) {
                break missingId;
            }

            // The root cast happens after every lookup, so a non-LinearLayout root that has all
            // four children fails here with ClassCastException.
            return new IncludeHomeNav2Binding(
                    (LinearLayout) rootView,
                    llAddDevice,
                    llCard,
                    llDevice,
                    llMyDevice
            );
        }

        // Example: with mLlAddDevice and mLlCard found but mLlDevice missing, id is
        // R.id.mLlDevice. mLlMyDevice is never searched, and the message names mLlDevice.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
