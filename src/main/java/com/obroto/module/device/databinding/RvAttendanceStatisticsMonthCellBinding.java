/*
 * Inflates or binds a cell whose FrameLayout root contains one RecyclerView child. inflate hands
 * the new view to bind, which either returns the binding or throws a NullPointerException naming
 * mRvMonthPage when that child is missing.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvAttendanceStatisticsMonthCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView monthPageList;

  public RvAttendanceStatisticsMonthCellBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView monthPageList) {
    this.rootView = rootView;
    this.monthPageList = monthPageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAttendanceStatisticsMonthCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.rv_attendance_statistics_month_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAttendanceStatisticsMonthCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mRvMonthPage;
      RecyclerView monthPageList = ViewBindings.findChildViewById(rootView, id);
      if (monthPageList == null) {
        break missingId;
      }

      // This cast requires a FrameLayout root. Any other root type throws ClassCastException, even
      // after the child was found.
      return new RvAttendanceStatisticsMonthCellBinding((FrameLayout) rootView, monthPageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
