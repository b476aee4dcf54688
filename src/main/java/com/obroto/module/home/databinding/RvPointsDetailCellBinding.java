/*
 * Wraps the points detail row: a divider view plus score, message and time texts. inflate hands
 * the new tree to bind, which finds the four children by id in that order and builds the binding.
 * If a layout edit drops or renames one of them, bind throws naming the first id it could not
 * find, so the problem surfaces at inflate time.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/rv_points_detail_cell.xml: the views its holder binds; bind fails if one is absent.
 */
public final class RvPointsDetailCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  public RvPointsDetailCellBinding(@NonNull LinearLayout rootView, @NonNull View mViewLine, @NonNull TextView tvScore, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.mViewLine = mViewLine;
    this.tvScore = tvScore;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPointsDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPointsDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.rv_points_detail_cell, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPointsDetailCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mViewLine;
      // The divider is looked up as a plain View, so any view type under R.id.mViewLine satisfies
      // it. Its field keeps the id's name, while the text fields drop the m (tvScore comes from
      // R.id.mTvScore).
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mTvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RvPointsDetailCellBinding((LinearLayout) rootView, mViewLine, tvScore, tvMsg, tvTime);
    }
    // Reached only through a break; id then holds the first missing view's id, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
