/*
 * Binds the activity_benefits_redeem layout to typed references for its CoordinatorLayout root and
 * seven required child views. inflate builds the tree and calls bind, which checks every id before
 * constructing the object. A layout lacking any of these views makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityBenefitsRedeemBinding implements ViewBinding {
@NonNull
public final CoordinatorLayout root;

@NonNull
public final CollapsingToolbarLayout collapsingToolbar;

@NonNull
public final EditText codeEdit;

@NonNull
public final ImageView backImage;

@NonNull
public final LinearLayout contentLayout;

@NonNull
public final TextView phoneText;

@NonNull
public final TextView submitText;

@NonNull
public final TextView titleText;

/**
 * Plain assignment with no checks; bind is the caller that ensures every argument was actually
 * found.
 */
public ActivityBenefitsRedeemBinding(@NonNull CoordinatorLayout root,
@NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText codeEdit,
@NonNull ImageView backImage, @NonNull LinearLayout contentLayout,
@NonNull TextView phoneText, @NonNull TextView submitText, @NonNull TextView titleText) {
this.root = root;
this.collapsingToolbar = collapsingToolbar;
this.codeEdit = codeEdit;
this.backImage = backImage;
this.contentLayout = contentLayout;
this.phoneText = phoneText;
this.submitText = submitText;
this.titleText = titleText;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
return root;
}

@NonNull
public static ActivityBenefitsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * The inflater gets the parent only for layout params, since attach is false; addView attaches the
 * root afterwards when attachToParent is true, which then requires a non-null parent.
 */
@NonNull
public static ActivityBenefitsRedeemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_benefits_redeem, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * The seven lookups run in order, each recording its id before searching, so the id that fails is
 * the one reported. Unlike the other screens' bindings, this one has no appbar_layout lookup;
 * mCtlTitle comes first.
 */
@NonNull
public static ActivityBenefitsRedeemBinding bind(@NonNull View rootView) {
int id;
missingId: {
id = R.id.mCtlTitle;
CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
if (collapsingToolbar == null) {
break missingId;
}

id = R.id.mEtCode;
EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
if (codeEdit == null) {
break missingId;
}

id = R.id.mIvBack;
ImageView backImage = ViewBindings.findChildViewById(rootView, id);
if (backImage == null) {
break missingId;
}

id = R.id.mLl;
LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
if (contentLayout == null) {
break missingId;
}

id = R.id.mTvPhone;
TextView phoneText = ViewBindings.findChildViewById(rootView, id);
if (phoneText == null) {
break missingId;
}

id = R.id.mTvSubmit;
TextView submitText = ViewBindings.findChildViewById(rootView, id);
if (submitText == null) {
break missingId;
}

id = R.id.mTvTitle;
TextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) {
break missingId;
}

// Casting rootView requires the layout root to be a CoordinatorLayout, otherwise a
// ClassCastException is thrown here.
return new ActivityBenefitsRedeemBinding((CoordinatorLayout) rootView, collapsingToolbar,
codeEdit, backImage, contentLayout, phoneText, submitText, titleText);
}
// Converts the recorded numeric id into its resource name so the message identifies the view by
// name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
