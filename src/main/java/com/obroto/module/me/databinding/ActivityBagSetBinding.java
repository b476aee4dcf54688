/*
 * Turns an inflated activity_bag_set view tree into one object holding typed references to its
 * CoordinatorLayout root and fourteen required child views. Both inflate overloads build the tree
 * and hand it to bind. bind looks up every view by id and only then calls the constructor, so an
 * instance from this path never holds a missing view. Callers afterwards read the public final
 * fields or getRoot; nothing is looked up again after bind.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityBagSetBinding implements ViewBinding {
@NonNull
public final CoordinatorLayout root;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final CollapsingToolbarLayout collapsingToolbar;

@NonNull
public final EditText detailEdit;

@NonNull
public final EditText nameEdit;

@NonNull
public final EditText noEdit;

@NonNull
public final EditText tokenEdit;

@NonNull
public final ImageView backImage;

@NonNull
public final ImageView scanImage;

@NonNull
public final LinearLayout tokenLayout;

@NonNull
public final TextView distText;

@NonNull
public final TextView submitText;

@NonNull
public final TextView titleText;

@NonNull
public final View noView;

@NonNull
public final View tokenView;

/**
 * Stores each reference exactly as given and does no null check of its own. The non-null guarantee
 * comes from bind, which reaches this call only after every lookup succeeded.
 */
public ActivityBagSetBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
@NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText detailEdit,
@NonNull EditText nameEdit, @NonNull EditText noEdit, @NonNull EditText tokenEdit,
@NonNull ImageView backImage, @NonNull ImageView scanImage, @NonNull LinearLayout tokenLayout,
@NonNull TextView distText, @NonNull TextView submitText, @NonNull TextView titleText,
@NonNull View noView, @NonNull View tokenView) {
this.root = root;
this.appBarLayout = appBarLayout;
this.collapsingToolbar = collapsingToolbar;
this.detailEdit = detailEdit;
this.nameEdit = nameEdit;
this.noEdit = noEdit;
this.tokenEdit = tokenEdit;
this.backImage = backImage;
this.scanImage = scanImage;
this.tokenLayout = tokenLayout;
this.distText = distText;
this.submitText = submitText;
this.titleText = titleText;
this.noView = noView;
this.tokenView = tokenView;
}

/**
 * Returns the rootView that bind received, already cast to CoordinatorLayout.
 */
@Override
@NonNull
public CoordinatorLayout getRoot() {
return root;
}

/**
 * With no parent, the inflated root gets no layout params from a container and is attached
 * nowhere.
 */
@NonNull
public static ActivityBagSetBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * The parent is passed to the inflater with attach set to false, so it only supplies layout params
 * for the root. Attaching, when asked, happens separately through addView. Passing attachToParent
 * as true with a null parent throws a NullPointerException at addView.
 */
@NonNull
public static ActivityBagSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_bag_set, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * Looks up the child views in a fixed order, and id always holds the id of the lookup in progress.
 * A null result breaks out of the labeled block, which skips the constructor. Example: if
 * appbar_layout, mCtlTitle and mEtDetail are found but mEtName is not, id is left as R.id.mEtName
 * and the exception names that id.
 */
@NonNull
public static ActivityBagSetBinding bind(@NonNull View rootView) {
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

id = R.id.mEtDetail;
EditText detailEdit = ViewBindings.findChildViewById(rootView, id);
if (detailEdit == null) {
break missingId;
}

id = R.id.mEtName;
EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
if (nameEdit == null) {
break missingId;
}

id = R.id.mEtNo;
EditText noEdit = ViewBindings.findChildViewById(rootView, id);
if (noEdit == null) {
break missingId;
}

id = R.id.mEtToken;
EditText tokenEdit = ViewBindings.findChildViewById(rootView, id);
if (tokenEdit == null) {
break missingId;
}

id = R.id.mIvBack;
ImageView backImage = ViewBindings.findChildViewById(rootView, id);
if (backImage == null) {
break missingId;
}

id = R.id.mIvScan;
ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
if (scanImage == null) {
break missingId;
}

id = R.id.mLlToken;
LinearLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
if (tokenLayout == null) {
break missingId;
}

id = R.id.mTvDist;
TextView distText = ViewBindings.findChildViewById(rootView, id);
if (distText == null) {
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

id = R.id.mVNo;
View noView = ViewBindings.findChildViewById(rootView, id);
if (noView == null) {
break missingId;
}

id = R.id.mVToken;
View tokenView = ViewBindings.findChildViewById(rootView, id);
if (tokenView == null) {
break missingId;
}

// The cast assumes the layout's root is a CoordinatorLayout; a root of any other type fails here
// with a ClassCastException.
return new ActivityBagSetBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
detailEdit, nameEdit, noEdit, tokenEdit, backImage, scanImage, tokenLayout, distText,
submitText, titleText, noView, tokenView);
}
// Reached only through a break, so id is the first id in lookup order whose view was not found.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
