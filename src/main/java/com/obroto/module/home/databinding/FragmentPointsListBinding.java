/*
 * Holds typed references to the views of the fragment_points_list layout: an LMRecyclerView, a
 * HokSwipeRefreshLayout and a no-data TextView. Both inflate overloads end in bind. bind finds the
 * three views by id, then casts the root to ConstraintLayout, and throws a NullPointerException
 * naming the first absent id.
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

public final class FragmentPointsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An LMRecyclerView from the common widget library, bound from id mRvPointsList.
   */
  @NonNull
  public final LMRecyclerView pointsList;

  @NonNull
  public final HokSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView noDataText;

  public FragmentPointsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LMRecyclerView pointsList, @NonNull HokSwipeRefreshLayout refreshLayout,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.pointsList = pointsList;
    this.refreshLayout = refreshLayout;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding to the parent is done next, so bind receives the layout
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mRvPointsList;
      LMRecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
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

      // The root is cast only after all three lookups succeed. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentPointsListBinding((ConstraintLayout) rootView, pointsList, refreshLayout,
          noDataText);
    }
    // For example, if mSrlRefresh is absent, the lookup of mRvPointsList has already succeeded, id
    // holds R.id.mSrlRefresh, and the message ends with id/mSrlRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
