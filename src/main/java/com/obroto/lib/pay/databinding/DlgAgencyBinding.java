/*
 * Holds the root LinearLayout of R.layout.dlg_agency and four required child views, found once in
 * bind() and reached afterwards as fields with no further lookups. Both inflate overloads end in
 * bind(), which either returns a complete binding or throws naming the first missing view.
 */
package com.obroto.lib.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obroto.lib.common.view.widget.LMRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.pay.R;

/**
 * Binds R.layout.dlg_agency: the views its callers use, under a LinearLayout root.
 */
public final class DlgAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mEmptyView;

  @NonNull
  public final ImageView mIvClose;

  /**
   * Typed as LMRecyclerView; a view of another class under this id makes the assignment in bind()
   * throw ClassCastException.
   */
  @NonNull
  public final LMRecyclerView mRvSign;

  @NonNull
  public final TextView mTvAgreement;

  private DlgAgencyBinding(@NonNull LinearLayout rootView,
      @NonNull View mEmptyView,
      @NonNull ImageView mIvClose,
      @NonNull LMRecyclerView mRvSign,
      @NonNull TextView mTvAgreement) {
    this.rootView = rootView;
    this.mEmptyView = mEmptyView;
    this.mIvClose = mIvClose;
    this.mRvSign = mRvSign;
    this.mTvAgreement = mTvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes get no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind() needs. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dlg_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAgencyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.mEmptyView;
      View mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mRvSign;
      LMRecyclerView mRvSign = ViewBindings.findChildViewById(rootView, id);
      if (mRvSign == null) {
        break missingId;
      }

      id = R.id.mTvAgreement;
      TextView mTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTvAgreement == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DlgAgencyBinding((LinearLayout) rootView, mEmptyView, mIvClose, mRvSign, mTvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
