/*
 * Wraps the rv_contact_cell LinearLayout row in a holder for one nested LinearLayout and four
 * TextViews. Inflation and binding are separate steps: inflate builds the view tree, and bind
 * finds the five children by id. bind returns the holder, or throws with the name of the first id
 * it could not find.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_contact_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvContactCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlAbbr;

  @NonNull
  public final TextView mTvAbbr;

  @NonNull
  public final TextView mTvBalance;

  @NonNull
  public final TextView mTvContact;

  @NonNull
  public final TextView mTvName;

  /**
   * Private; bind is the only caller, passing the five views in this exact order after checking
   * that each is non-null.
   */
  private RvContactCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlAbbr,
      @NonNull TextView mTvAbbr,
      @NonNull TextView mTvBalance,
      @NonNull TextView mTvContact,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mLlAbbr = mLlAbbr;
    this.mTvAbbr = mTvAbbr;
    this.mTvBalance = mTvBalance;
    this.mTvContact = mTvContact;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvContactCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvContactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.rv_contact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvContactCellBinding bind(@NonNull View rootView) {
    int id;
    // After this block, id holds whichever lookup failed first, with mLlAbbr checked first and
    // mTvName last.
    missingId: {
      id = R.id.mLlAbbr;
      // Typed as LinearLayout, so a view of another class with this id makes the assignment throw
      // ClassCastException.
      LinearLayout mLlAbbr = ViewBindings.findChildViewById(rootView, id);
      if (mLlAbbr == null) {
        break missingId;
      }

      id = R.id.mTvAbbr;
      TextView mTvAbbr = ViewBindings.findChildViewById(rootView, id);
      if (mTvAbbr == null) {
        break missingId;
      }

      id = R.id.mTvBalance;
      TextView mTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (mTvBalance == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView mTvContact = ViewBindings.findChildViewById(rootView, id);
      if (mTvContact == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new RvContactCellBinding((LinearLayout) rootView, mLlAbbr, mTvAbbr, mTvBalance, mTvContact, mTvName);
    }
    // For example, if mTvBalance is missing but mLlAbbr and mTvAbbr exist, the message names
    // mTvBalance and mTvContact is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
