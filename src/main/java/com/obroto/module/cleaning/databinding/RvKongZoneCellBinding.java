/*
 * Binds the rv_kong_zone_cell layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up both children
 * in order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.cleaning.R;

public final class RvKongZoneCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final TextView mTvName;

  public RvKongZoneCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImg,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvKongZoneCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching while parent supplies layout params; addView
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_kong_zone_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvKongZoneCellBinding bind(@NonNull View rootView) {
    // id keeps the current lookup's id, so after a break it names the missing view, for example
    // R.id.mTvName when the image is found but the name text is not.
    int id;
    missingId: {
      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RvKongZoneCellBinding((LinearLayout) rootView, mIvImg, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
