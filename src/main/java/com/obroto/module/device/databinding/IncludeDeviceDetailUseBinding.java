/*
 * Holds typed, final references to the eight child views that a LinearLayout root must contain.
 * bind looks them up by id in declaration order, throws a NullPointerException naming the first id
 * it cannot find, and otherwise builds the binding around the given root. The class offers only
 * bind and no inflate, so the view must already hold these children when it is passed in.
 */
package com.obroto.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class IncludeDeviceDetailUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView userText;

  /**
   * Arguments are positional and are assigned one to one to the fields. bind passes the views in
   * the same order in which it finds them.
   */
  public IncludeDeviceDetailUseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout userLayout, @NonNull ImageView followIcon,
      @NonNull LinearLayout customerLayout, @NonNull LinearLayout followLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView followText, @NonNull TextView freeText,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.userLayout = userLayout;
    this.followIcon = followIcon;
    this.customerLayout = customerLayout;
    this.followLayout = followLayout;
    this.progressBar = progressBar;
    this.followText = followText;
    this.freeText = freeText;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceDetailUseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mClUser;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.mIvFollow;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.mLlCustomer;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.mLlFollow;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mTvFollow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.mTvFree;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.mTvUser;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A missing child is therefore
      // reported before a root of the wrong type could raise ClassCastException.
      return new IncludeDeviceDetailUseBinding((LinearLayout) rootView, userLayout, followIcon,
          customerLayout, followLayout, progressBar, followText, freeText, userText);
    }
    // If mProgressBar is absent, id still holds R.id.mProgressBar, and the exception message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
