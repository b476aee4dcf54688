/*
 * Binds the views of the layout R.layout.activity_add_address to typed public fields, so callers
 * reach them without their own ID lookups. Callers either use an inflate overload, which inflates
 * the layout and passes its root to bind, or call bind on a view tree they already hold. bind
 * looks up fourteen child views in a fixed order and builds the binding only when every one is
 * found. Otherwise it throws, naming the first ID that was not found. Each field is final and set
 * once by the constructor, so a binding always refers to a single view tree.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so the layout's top
   * element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final CardView addressLabelCardView;

  @NonNull
  public final CardView contactCardView;

  @NonNull
  public final EditText detailAddressEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout addressSelectLayout;

  @NonNull
  public final LMRecyclerView addressLabelRecyclerView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView submitTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each view as given and checks none of them for null. Only the path through bind
   * guarantees that every argument was actually found.
   */
  public ActivityAddAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CardView addressCardView, @NonNull CardView addressLabelCardView,
      @NonNull CardView contactCardView, @NonNull EditText detailAddressEditText,
      @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull ImageView backImageView, @NonNull LinearLayout addressSelectLayout,
      @NonNull LMRecyclerView addressLabelRecyclerView, @NonNull TextView addressTextView,
      @NonNull TextView submitTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.addressCardView = addressCardView;
    this.addressLabelCardView = addressLabelCardView;
    this.contactCardView = contactCardView;
    this.detailAddressEditText = detailAddressEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.backImageView = backImageView;
    this.addressSelectLayout = addressSelectLayout;
    this.addressLabelRecyclerView = addressLabelRecyclerView;
    this.addressTextView = addressTextView;
    this.submitTextView = submitTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // and bind receives the right view. Attaching is done by hand in the next step. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Each step assigns this before its search. When a lookup fails and the block is left, it
    // still holds the ID of the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below.
    // The order of the lookups decides which ID is reported when several are missing.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mCvAddress;
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.mCvAddressLabel;
      CardView addressLabelCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelCardView == null) {
        break missingId;
      }

      // For example, if the layout lacks mCvContact, the five earlier lookups succeed, id is left
      // at R.id.mCvContact, and the exception names that ID. The views after it are never
      // searched.
      id = R.id.mCvContact;
      CardView contactCardView = ViewBindings.findChildViewById(rootView, id);
      if (contactCardView == null) {
        break missingId;
      }

      id = R.id.mEtDetailAddress;
      EditText detailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEditText == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.mEtpPhone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.mLlAddressSelect;
      LinearLayout addressSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectLayout == null) {
        break missingId;
      }

      id = R.id.mRvAddressLabel;
      // The declared type is LMRecyclerView, so the view under this ID must be of that class. A
      // view of another class fails with a ClassCastException at this assignment, not with the
      // missing-ID error.
      LMRecyclerView addressLabelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast throws a
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityAddAddressBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, addressCardView, addressLabelCardView, contactCardView,
          detailAddressEditText, nameEditText, phoneEditText, backImageView, addressSelectLayout,
          addressLabelRecyclerView, addressTextView, submitTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. The message then ends
    // in, for example, id/mTvTitle instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
