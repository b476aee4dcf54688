/*
 * Inflates or adopts the activity_publish_post layout and keeps its LinearLayout root with three
 * children: an ImageView, an LMRecyclerView and a TextView. Each inflate overload goes through
 * bind, which looks the children up by R.id. It throws a NullPointerException with the resource
 * name of the first child that is missing. The fields are final and are set once in the private
 * constructor.
 */
package com.obroto.module.community.databinding;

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

import com.obroto.module.community.R;

/**
 * Binds R.layout.activity_publish_post: the views its callers use, under a LinearLayout root.
 */
public final class ActivityPublishPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LMRecyclerView, so the view under R.id.rvImg must be an instance of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LMRecyclerView rvImg;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPublishPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull LMRecyclerView rvImg,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvImg = rvImg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; the root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after ivBack was found; a miss here leaves id at R.id.rvImg for the exception
      // below.
      id = R.id.rvImg;
      LMRecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPublishPostBinding((LinearLayout) rootView, ivBack, rvImg, tvSubmit);
    }
    // Runs only after a break, when id holds the first id in field order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
