/*
 * Binds the activity_card_bag layout to a CoordinatorLayout root and seven required child views,
 * including a CommonTabLayout and a ViewPager2. inflate creates the tree and hands it to bind.
 * bind resolves every view by id before calling the constructor, so a returned binding holds all
 * seven. If any view is absent, bind throws a NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityCardBagBinding implements ViewBinding {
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
public final CommonTabLayout tabLayout;

@NonNull
public final TextView titleText;

@NonNull
public final ViewPager2 pager;

/**
 * Assigns the fields as passed with no checks; bind is what guarantees they all exist.
 */
public ActivityCardBagBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
@NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backImage,
@NonNull LinearLayout tipLayout, @NonNull CommonTabLayout tabLayout,
@NonNull TextView titleText, @NonNull ViewPager2 pager) {
this.root = root;
this.appBarLayout = appBarLayout;
this.collapsingToolbar = collapsingToolbar;
this.backImage = backImage;
this.tipLayout = tipLayout;
this.tabLayout = tabLayout;
this.titleText = titleText;
this.pager = pager;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
return root;
}

@NonNull
public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * The parent reaches the inflater with attach false, only to provide layout params; attaching is
 * done by addView when attachToParent is true, which needs a non-null parent.
 */
@NonNull
public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * Lookups proceed in a fixed order with id set before each, and the first null breaks out to the
 * report below. For example, if mVpPager is absent, the six earlier lookups pass and the exception
 * names mVpPager.
 */
@NonNull
public static ActivityCardBagBinding bind(@NonNull View rootView) {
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

id = R.id.mTlCb;
// findChildViewById is generic, so a view under mTlCb that is not a CommonTabLayout fails with a
// ClassCastException on this assignment instead of being reported as missing.
CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
if (tabLayout == null) {
break missingId;
}

id = R.id.mTvTitle;
TextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) {
break missingId;
}

id = R.id.mVpPager;
ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
if (pager == null) {
break missingId;
}

// The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
return new ActivityCardBagBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
backImage, tipLayout, tabLayout, titleText, pager);
}
// Reached only by a break, with id still set to the lookup that returned null.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
