/*
 * Binds the activity_cancel_account layout to a CoordinatorLayout root and nine required child
 * views held in public final fields. Both inflate overloads create the tree and delegate to bind.
 * bind finds each view by id and constructs the object only when all nine were found. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
@NonNull
public final CoordinatorLayout root;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final CollapsingToolbarLayout collapsingToolbar;

@NonNull
public final ImageView backImage;

@NonNull
public final LinearLayout tipLayout;

@NonNull
public final TextView agreementText;

@NonNull
public final TextView phoneText;

@NonNull
public final TextView submitText;

@NonNull
public final TextView tipText;

@NonNull
public final TextView titleText;

/**
 * Assigns the references without validation; the guarantee that none is missing comes from bind.
 */
public ActivityCancelAccountBinding(@NonNull CoordinatorLayout root,
@NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
@NonNull ImageView backImage, @NonNull LinearLayout tipLayout,
@NonNull TextView agreementText, @NonNull TextView phoneText, @NonNull TextView submitText,
@NonNull TextView tipText, @NonNull TextView titleText) {
this.root = root;
this.appBarLayout = appBarLayout;
this.collapsingToolbar = collapsingToolbar;
this.backImage = backImage;
this.tipLayout = tipLayout;
this.agreementText = agreementText;
this.phoneText = phoneText;
this.submitText = submitText;
this.tipText = tipText;
this.titleText = titleText;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
return root;
}

@NonNull
public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
// No parent means the root keeps only the layout params the inflater gives it without a container,
// and stays detached.
return inflate(inflater, null, false);
}

/**
 * attach is always false for the inflater, so the parent only shapes layout params and addView
 * does the attaching. attachToParent true with a null parent fails at addView with a
 * NullPointerException.
 */
@NonNull
public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * Each step sets id first, then searches, then breaks out on null, so a failure leaves id pointing
 * at the failed lookup. For example, with every view present except mTvTip, the first seven
 * lookups pass, id stays R.id.mTvTip, and the exception names mTvTip rather than any later id such
 * as mTvTitle.
 */
@NonNull
public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
int id;
missingId: {
id = R.id.appbar_layout;
AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
if (appBarLayout == null) {
break missingId;
}

id = R.id.mCtlTitle;
CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
if (collapsingToolbar == null) {
break missingId;
}

id = R.id.mIvBack;
ImageView backImage = ViewBindings.findChildViewById(rootView, id);
if (backImage == null) {
break missingId;
}

id = R.id.mLlTip;
LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
if (tipLayout == null) {
break missingId;
}

id = R.id.mTvAgreement;
TextView agreementText = ViewBindings.findChildViewById(rootView, id);
if (agreementText == null) {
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

id = R.id.mTvTip;
TextView tipText = ViewBindings.findChildViewById(rootView, id);
if (tipText == null) {
break missingId;
}

id = R.id.mTvTitle;
TextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) {
break missingId;
}

// A layout whose root is not a CoordinatorLayout fails this cast with a ClassCastException.
return new ActivityCancelAccountBinding((CoordinatorLayout) rootView, appBarLayout,
collapsingToolbar, backImage, tipLayout, agreementText, phoneText, submitText, tipText,
titleText);
}
// Only a break reaches this point; a successful bind has already returned.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
