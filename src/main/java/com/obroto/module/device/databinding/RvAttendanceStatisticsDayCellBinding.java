/*
 * Inflates or binds a list cell layout whose LinearLayout root contains two required children: a
 * RoundedTextView for state and a TextView for the day. inflate creates the view and then hands it
 * to bind, which checks both children and throws a NullPointerException that names the first one
 * missing.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.RoundedTextView;
import com.obroto.module.device.R;

public final class RvAttendanceStatisticsDayCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final RoundedTextView stateView;

  public RvAttendanceStatisticsDayCellBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedTextView stateView, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAttendanceStatisticsDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in while attachToRoot is false. This lets LayoutInflater build layout
    // params that suit the parent without attaching the view yet.
    View root = inflater.inflate(R.layout.rv_attendance_statistics_day_cell, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAttendanceStatisticsDayCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mRtvState;
      RoundedTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.mTvDay;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The lookups run with stateView first, so if both children are missing, the error names
      // mTvDay only when mRtvState was found.
      return new RvAttendanceStatisticsDayCellBinding((LinearLayout) rootView, stateView, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
