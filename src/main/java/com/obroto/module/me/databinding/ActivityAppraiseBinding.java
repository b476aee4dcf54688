/*
 * Turns the activity_appraise layout into an object holding its root CoordinatorLayout and eleven
 * child views as final fields. Either inflate overload expands the layout and passes the root to
 * bind. bind finds every required child by ID in a fixed order and constructs the binding only
 * when all of them are present; otherwise it throws, naming the first absent ID. Once built, the
 * object holds no other state, and getRoot returns the same view that bind received as the root.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.me.R;

public final class ActivityAppraiseBinding implements ViewBinding {
  /**
   * The layout's root view itself, not looked up by ID; bind gets it by casting the view it was
   * given.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Field names differ from layout IDs: this one is filled from R.id.mEtAppraise, and each field
   * below comes from the ID that bind looks up for it.
   */
  @NonNull
  public final EditText appraiseEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ShapedImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared last but passed second to the constructor, matching bind, which looks up
   * R.id.mCtlTitle first.
   */
  @NonNull
  public final CollapsingToolbarLayout titleLayout;

  /**
   * Arguments are positional and five of them are TextViews, so swapping two of those still
   * compiles but wires the wrong views; bind passes them in exactly this order.
   */
  public ActivityAppraiseBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CollapsingToolbarLayout titleLayout, @NonNull EditText appraiseEdit,
      @NonNull ImageView backImage, @NonNull ShapedImageView image,
      @NonNull LinearLayout infoLayout, @NonNull RatingBar ratingBar, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView submitText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.appraiseEdit = appraiseEdit;
    this.backImage = backImage;
    this.image = image;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.countText = countText;
    this.nameText = nameText;
    this.submitText = submitText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done by hand afterwards, so bind
    // always receives the layout root rather than the parent that attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // when false, parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; only passing every check reaches the return.
    missingId: {
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mEtAppraise;
      EditText appraiseEdit = ViewBindings.findChildViewById(rootView, id);
      if (appraiseEdit == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ShapedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mLlInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      // Example: if the layout lacks R.id.mRatingBar, the five earlier lookups succeed, id is set
      // to mRatingBar, this check breaks out, and the message ends with its name in
      // package:id/mRatingBar form.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, as when bind is
      // handed some view other than this layout's root.
      return new ActivityAppraiseBinding((CoordinatorLayout) rootView, titleLayout, appraiseEdit,
          backImage, image, infoLayout, ratingBar, countText, nameText, submitText, timeText,
          titleText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, which keeps the @NonNull contract
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
