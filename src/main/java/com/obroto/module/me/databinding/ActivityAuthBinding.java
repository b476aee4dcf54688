/*
 * Holds typed references to the views of the auth screen's layout, so callers reach each widget
 * through a final field instead of repeated id lookups. Instances are made through the static
 * entry points: inflate builds the tree from R.layout.activity_auth and passes its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves all 29 child ids and calls the
 * constructor only when each one was found; otherwise it throws and names the first missing id.
 * Every field is set once in the constructor, and the binding keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to this
   * type, so the layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlBirthday;

  @NonNull
  public final LinearLayout mLlClass;

  @NonNull
  public final LinearLayout mLlDept;

  @NonNull
  public final LinearLayout mLlEntryTime;

  @NonNull
  public final LinearLayout mLlIdCard;

  @NonNull
  public final LinearLayout mLlName;

  @NonNull
  public final LinearLayout mLlNumber;

  @NonNull
  public final LinearLayout mLlPn;

  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final NestedScrollView mNsvContent;

  /**
   * Declared as TextView while most neighbouring value fields are EditText, so only TextView
   * methods are reachable through it. The same holds for mTvEntryTime below.
   */
  @NonNull
  public final TextView mTvBirthday;

  /**
   * The three class fields are separate EditText references, each resolved by its own id in bind.
   */
  @NonNull
  public final EditText mTvClass1;

  @NonNull
  public final EditText mTvClass2;

  @NonNull
  public final EditText mTvClass3;

  @NonNull
  public final EditText mTvDept;

  @NonNull
  public final TextView mTvEntryTime;

  @NonNull
  public final EditText mTvIdCard;

  /**
   * Declared as ImageView. The layout must give this id to an ImageView or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView mTvImg;

  @NonNull
  public final TextView mTvLocation;

  @NonNull
  public final EditText mTvName;

  @NonNull
  public final EditText mTvNumber;

  @NonNull
  public final TextView mTvNumberTitle;

  @NonNull
  public final EditText mTvPn;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores each reference as given and checks none of them. The non-null guarantee comes from
   * bind, which calls this only after every lookup returned a view, so a direct caller must
   * provide that guarantee itself.
   */
  public ActivityAuthBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout mCtlTitle, @NonNull ImageView mIvBack, @NonNull LinearLayout mLlBirthday,
      @NonNull LinearLayout mLlClass, @NonNull LinearLayout mLlDept, @NonNull LinearLayout mLlEntryTime,
      @NonNull LinearLayout mLlIdCard, @NonNull LinearLayout mLlName, @NonNull LinearLayout mLlNumber,
      @NonNull LinearLayout mLlPn, @NonNull LinearLayout mLlRoot, @NonNull NestedScrollView mNsvContent,
      @NonNull TextView mTvBirthday, @NonNull EditText mTvClass1, @NonNull EditText mTvClass2, @NonNull EditText mTvClass3,
      @NonNull EditText mTvDept, @NonNull TextView mTvEntryTime, @NonNull EditText mTvIdCard, @NonNull ImageView mTvImg,
      @NonNull TextView mTvLocation, @NonNull EditText mTvName, @NonNull EditText mTvNumber, @NonNull TextView mTvNumberTitle,
      @NonNull EditText mTvPn, @NonNull TextView mTvSubmit, @NonNull TextView mTvTip, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mLlBirthday = mLlBirthday;
    this.mLlClass = mLlClass;
    this.mLlDept = mLlDept;
    this.mLlEntryTime = mLlEntryTime;
    this.mLlIdCard = mLlIdCard;
    this.mLlName = mLlName;
    this.mLlNumber = mLlNumber;
    this.mLlPn = mLlPn;
    this.mLlRoot = mLlRoot;
    this.mNsvContent = mNsvContent;
    this.mTvBirthday = mTvBirthday;
    this.mTvClass1 = mTvClass1;
    this.mTvClass2 = mTvClass2;
    this.mTvClass3 = mTvClass3;
    this.mTvDept = mTvDept;
    this.mTvEntryTime = mTvEntryTime;
    this.mTvIdCard = mTvIdCard;
    this.mTvImg = mTvImg;
    this.mTvLocation = mTvLocation;
    this.mTvName = mTvName;
    this.mTvNumber = mTvNumber;
    this.mTvNumberTitle = mTvNumberTitle;
    this.mTvPn = mTvPn;
    this.mTvSubmit = mTvSubmit;
    this.mTvTip = mTvTip;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. When a lookup fails, the break leaves it at the
    // missing id, which the code after the block turns into a name.
    int id;
    // Labeled block that gives every failed lookup one exit. A null result breaks straight past
    // the constructor call to the exception below, so a partial set of views never becomes a
    // binding.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both appbar_layout and
      // mTvTitle were absent, the exception would name only appbar_layout.
      id = R.id.appbar_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is assigned to the declared type, so a view of another class under this
      // id throws ClassCastException instead of returning null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlBirthday;
      LinearLayout mLlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mLlBirthday == null) {
        break missingId;
      }

      id = R.id.mLlClass;
      LinearLayout mLlClass = ViewBindings.findChildViewById(rootView, id);
      if (mLlClass == null) {
        break missingId;
      }

      id = R.id.mLlDept;
      LinearLayout mLlDept = ViewBindings.findChildViewById(rootView, id);
      if (mLlDept == null) {
        break missingId;
      }

      id = R.id.mLlEntryTime;
      LinearLayout mLlEntryTime = ViewBindings.findChildViewById(rootView, id);
      if (mLlEntryTime == null) {
        break missingId;
      }

      id = R.id.mLlIdCard;
      LinearLayout mLlIdCard = ViewBindings.findChildViewById(rootView, id);
      if (mLlIdCard == null) {
        break missingId;
      }

      id = R.id.mLlName;
      LinearLayout mLlName = ViewBindings.findChildViewById(rootView, id);
      if (mLlName == null) {
        break missingId;
      }

      id = R.id.mLlNumber;
      LinearLayout mLlNumber = ViewBindings.findChildViewById(rootView, id);
      if (mLlNumber == null) {
        break missingId;
      }

      id = R.id.mLlPn;
      LinearLayout mLlPn = ViewBindings.findChildViewById(rootView, id);
      if (mLlPn == null) {
        break missingId;
      }

      id = R.id.mLlRoot;
      LinearLayout mLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mLlRoot == null) {
        break missingId;
      }

      id = R.id.mNsvContent;
      NestedScrollView mNsvContent = ViewBindings.findChildViewById(rootView, id);
      if (mNsvContent == null) {
        break missingId;
      }

      id = R.id.mTvBirthday;
      TextView mTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mTvBirthday == null) {
        break missingId;
      }

      id = R.id.mTvClass1;
      EditText mTvClass1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvClass1 == null) {
        break missingId;
      }

      id = R.id.mTvClass2;
      EditText mTvClass2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvClass2 == null) {
        break missingId;
      }

      id = R.id.mTvClass3;
      EditText mTvClass3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvClass3 == null) {
        break missingId;
      }

      id = R.id.mTvDept;
      EditText mTvDept = ViewBindings.findChildViewById(rootView, id);
      if (mTvDept == null) {
        break missingId;
      }

      id = R.id.mTvEntryTime;
      TextView mTvEntryTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvEntryTime == null) {
        break missingId;
      }

      id = R.id.mTvIdCard;
      EditText mTvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (mTvIdCard == null) {
        break missingId;
      }

      id = R.id.mTvImg;
      ImageView mTvImg = ViewBindings.findChildViewById(rootView, id);
      if (mTvImg == null) {
        break missingId;
      }

      id = R.id.mTvLocation;
      TextView mTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mTvLocation == null) {
        break missingId;
      }

      id = R.id.mTvName;
      EditText mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      EditText mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvNumberTitle;
      TextView mTvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumberTitle == null) {
        break missingId;
      }

      id = R.id.mTvPn;
      EditText mTvPn = ViewBindings.findChildViewById(rootView, id);
      if (mTvPn == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the view given to bind is the
      // CoordinatorLayout at the top of the layout; any other root type throws ClassCastException
      // here.
      return new ActivityAuthBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle, mIvBack,
          mLlBirthday, mLlClass, mLlDept, mLlEntryTime, mLlIdCard, mLlName, mLlNumber, mLlPn,
          mLlRoot, mNsvContent, mTvBirthday, mTvClass1, mTvClass2, mTvClass3, mTvDept, mTvEntryTime,
          mTvIdCard, mTvImg, mTvLocation, mTvName, mTvNumber, mTvNumberTitle, mTvPn, mTvSubmit,
          mTvTip, mTvTitle);
    }
    // id still holds the value that failed. getResourceName turns it into the package:type/entry
    // form, for example one ending in id/mTvPn if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name instead of leaving a null field to be dereferenced
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent is used only to build
    // layout params for the root, and attaching is done below so that inflate returns the layout's
    // own root rather than the parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws after the root may already have
    // been added to parent.
    return bind(root);
  }
}
