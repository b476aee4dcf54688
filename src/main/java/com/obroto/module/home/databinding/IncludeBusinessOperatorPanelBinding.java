/*
 * Holds typed references to the views of an inflated business-operator panel, so callers reach
 * them without their own lookups. bind finds eight children by id under the given root and casts
 * the root itself to LinearLayout. It passes all of them to the constructor, and getRoot hands
 * back that same root. Every field is final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/include_business_operator_panel.xml
 */
public final class IncludeBusinessOperatorPanelBinding implements ViewBinding {

    /**
     * Same object as mLlContainer, because bind passes the one root view for both parameters.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout mClCard;

    @NonNull
    public final ConstraintLayout mClPassword;

    @NonNull
    public final ImageView mIvCard;

    @NonNull
    public final ImageView mIvPassword;

    @NonNull
    public final ImageView mIvWarn;

    /**
     * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it always
     * equals rootView.
     */
    @NonNull
    public final LinearLayout mLlContainer;

    @NonNull
    public final TextView mTvCard;

    @NonNull
    public final TextView mTvPassword;

    @NonNull
    public final TextView mTvTip;

    /**
     * Performs no checks of its own. Callers other than bind must pass views
     * that really belong to this layout.
     */
    public IncludeBusinessOperatorPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCard,
            @NonNull ConstraintLayout clPassword,
            @NonNull ImageView ivCard,
            @NonNull ImageView ivPassword,
            @NonNull ImageView ivWarn,
            @NonNull LinearLayout llContainer,
            @NonNull TextView tvCard,
            @NonNull TextView tvPassword,
            @NonNull TextView tvTip
    ) {
        this.rootView = rootView;
        this.mClCard = clCard;
        this.mClPassword = clPassword;
        this.mIvCard = ivCard;
        this.mIvPassword = ivPassword;
        this.mIvWarn = ivWarn;
        this.mLlContainer = llContainer;
        this.mTvCard = tvCard;
        this.mTvPassword = tvPassword;
        this.mTvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view given to the constructor; nothing is looked up again.
        return rootView;
    }

    @NonNull
    public static IncludeBusinessOperatorPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception after the block can name the
        // view that was not found.
        int id;

        // Any failed lookup breaks out of this labelled block; the return inside is reached only
        // when every required view was found.
        missingId:
        {
            id = R.id.mClCard;
            // The result is cast to ConstraintLayout on assignment, so a view with this id but of
            // another class fails with ClassCastException rather than yielding null.
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.mClPassword;
            ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
            if (clPassword == null) {
                break missingId;
            }

            id = R.id.mIvCard;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.mIvPassword;
            ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.mIvWarn;
            ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivWarn == null) {
                break missingId;
            }

            // The cast sits after the first five lookups, so a root that lacks one of those views
            // fails with NullPointerException first. Otherwise a root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.mTvCard;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.mTvPassword;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.mTvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // rootView is cast again for the root field, which leaves rootView and mLlContainer as
            // the same object.
            return new IncludeBusinessOperatorPanelBinding(
                    (LinearLayout) rootView,
                    clCard,
                    clPassword,
                    ivCard,
                    ivPassword,
                    ivWarn,
                    llContainer,
                    tvCard,
                    tvPassword,
                    tvTip
            );
        }

        // Reached only through break, with id still holding the last id tried. Example: if mClCard
        // and mClPassword are found but mIvCard is not, id is R.id.mIvCard and the message carries
        // that resource's name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
