/*
 * Binds the activity_cancel_account_by_sms layout to typed references for its CoordinatorLayout
 * root and ten required child views. The inflate overloads produce the view tree and pass it to
 * bind. bind looks up each view by id in a fixed order and builds the object only if every lookup
 * succeeds. The first failed lookup ends in a NullPointerException naming that id, so a returned
 * binding has all ten views.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityCancelAccountBySmsBinding implements ViewBinding {
@NonNull
public final CoordinatorLayout root;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final CollapsingToolbarLayout collapsingToolbar;

@NonNull
public final EditText imgCodeEdit;

@NonNull
public final EditText smsCodeEdit;

@NonNull
public final ImageView backImage;

/**
 * Holds the view found under the id mIvImgCode; the field name differs from the id.
 */
@NonNull
public final ImageView captchaImage;

@NonNull
public final TextView phoneText;

@NonNull
public final TextView smsCodeText;

@NonNull
public final TextView submitText;

@NonNull
public final TextView titleText;

/**
 * Copies the arguments into the final fields unchecked; bind supplies only views it has confirmed
 * exist.
 */
public ActivityCancelAccountBySmsBinding(@NonNull CoordinatorLayout root,
@NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
@NonNull EditText imgCodeEdit, @NonNull EditText smsCodeEdit, @NonNull ImageView backImage,
@NonNull ImageView captchaImage, @NonNull TextView phoneText, @NonNull TextView smsCodeText,
@NonNull TextView submitText, @NonNull TextView titleText) {
this.root = root;
this.appBarLayout = appBarLayout;
this.collapsingToolbar = collapsingToolbar;
this.imgCodeEdit = imgCodeEdit;
this.smsCodeEdit = smsCodeEdit;
this.backImage = backImage;
this.captchaImage = captchaImage;
this.phoneText = phoneText;
this.smsCodeText = smsCodeText;
this.submitText = submitText;
this.titleText = titleText;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
return root;
}

@NonNull
public static ActivityCancelAccountBySmsBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * Attach is false when inflating, so the parent contributes only layout params; the root is added
 * to it afterwards if attachToParent is true. Passing true with a null parent throws a
 * NullPointerException at addView.
 */
@NonNull
public static ActivityCancelAccountBySmsBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_cancel_account_by_sms, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * Ten lookups run in sequence, and id is updated before each one so it always names the lookup in
 * progress. On the first null, control jumps past the constructor call to the code that reports
 * id. Example: if only mIvImgCode is missing, the five earlier lookups succeed, id remains
 * R.id.mIvImgCode, and the message names it.
 */
@NonNull
public static ActivityCancelAccountBySmsBinding bind(@NonNull View rootView) {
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

id = R.id.mEtImgCode;
EditText imgCodeEdit = ViewBindings.findChildViewById(rootView, id);
if (imgCodeEdit == null) {
break missingId;
}

id = R.id.mEtSmsCode;
EditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
if (smsCodeEdit == null) {
break missingId;
}

id = R.id.mIvBack;
ImageView backImage = ViewBindings.findChildViewById(rootView, id);
if (backImage == null) {
break missingId;
}

id = R.id.mIvImgCode;
ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
if (captchaImage == null) {
break missingId;
}

id = R.id.mTvPhone;
TextView phoneText = ViewBindings.findChildViewById(rootView, id);
if (phoneText == null) {
break missingId;
}

id = R.id.mTvSmsCode;
TextView smsCodeText = ViewBindings.findChildViewById(rootView, id);
if (smsCodeText == null) {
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

// The root must be a CoordinatorLayout; any other type makes this cast throw a ClassCastException.
return new ActivityCancelAccountBySmsBinding((CoordinatorLayout) rootView, appBarLayout,
collapsingToolbar, imgCodeEdit, smsCodeEdit, backImage, captchaImage, phoneText,
smsCodeText, submitText, titleText);
}
// The numeric id is turned into its resource name before building the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
