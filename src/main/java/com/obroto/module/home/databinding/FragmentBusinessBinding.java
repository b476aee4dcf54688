/*
 * Binds the business list fragment layout, with a ConstraintLayout root, to its list, its refresh
 * wrapper and the no-data text. inflate builds the layout and delegates to bind, which also
 * accepts an already inflated root. bind finds the three children in a fixed order and either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * id.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.HokSwipeRefreshLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.home.R;

public final class FragmentBusinessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LMRecyclerView businessList;

  @NonNull
  public final HokSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView noDataText;

  public FragmentBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LMRecyclerView businessList, @NonNull HokSwipeRefreshLayout refreshLayout,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.businessList = businessList;
    this.refreshLayout = refreshLayout;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching happens manually
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for error reporting: mRvBusiness is checked before mSrlRefresh and
      // mTvNoData, so it is named first when several are missing.
      id = R.id.mRvBusiness;
      LMRecyclerView businessList = ViewBindings.findChildViewById(rootView, id);
      if (businessList == null) {
        break missingId;
      }

      id = R.id.mSrlRefresh;
      HokSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Built only after all three children are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentBusinessBinding((ConstraintLayout) rootView, businessList,
          refreshLayout, noDataText);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
