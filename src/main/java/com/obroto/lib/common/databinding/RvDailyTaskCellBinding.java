/*
 * Inflates the rv_daily_task_cell layout and keeps final references to its LinearLayout root and
 * its five required children, one of them a ShapedImageView. Unlike the dialog bindings, it offers
 * only the three-argument inflate, so callers always pass a parent and choose whether to attach.
 * inflate delegates to bind, which resolves each child by ID and throws naming the first missing
 * one, so every instance has all references set.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;
import com.obroto.lib.common.view.widget.ShapedImageView;

public final class RvDailyTaskCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  public RvDailyTaskCellBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull TextView tvDes, @NonNull TextView tvTask,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tvDes = tvDes;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDailyTaskCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it while attaching nothing;
    // attachToParent adds the view by hand, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.rv_daily_task_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDailyTaskCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups search the root's children and their descendants, not the root itself. id is
      // updated before each lookup, so after a break it holds the ID that failed.
      id = R.id.mIvImg;
      ShapedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.mTvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new RvDailyTaskCellBinding((LinearLayout) rootView, ivImg, llContent, tvDes, tvTask,
          tvTitle);
    }
    // A missing mTvDes, for example, produces "Missing required view with ID:
    // <package>:id/mTvDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
