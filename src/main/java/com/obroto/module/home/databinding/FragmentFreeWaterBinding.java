/*
 * Holds typed references to the views of the fragment_free_water layout, so callers can reach them
 * without their own id lookups. Both inflate overloads end in bind. bind finds seventeen views by
 * id under the given root, casts the root itself to LinearLayout, and passes all of them to the
 * constructor. The first absent id ends bind with a NullPointerException that names it, so an
 * instance returned by bind has every field set. All fields are final, so the references stay
 * fixed for the life of the instance.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * Implements ViewBinding, so code that accepts any ViewBinding can reach the top view through
 * getRoot.
 */
public final class FragmentFreeWaterBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree. bind casts the view it is given rather than
   * looking it up, so this is the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout feedAdContainer;

  @NonNull
  public final FrameLayout pocketbookContainer;

  /**
   * Bound from id mFlRulesAndmDetails. The field name differs from the id, so search for the id
   * when tracing this view in the layout.
   */
  @NonNull
  public final FrameLayout rulesAndDetailsContainer;

  @NonNull
  public final FrameLayout signContainer;

  @NonNull
  public final ImageView goldBottomImage;

  @NonNull
  public final ImageView goldTopImage;

  @NonNull
  public final ImageView pointsDrawImage;

  @NonNull
  public final ImageView pointsShopImage;

  @NonNull
  public final ImageView signImage;

  /**
   * Not found by id. bind casts rootView itself, so this field and rootView always refer to one
   * view when built by bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This class sets no adapter or layout manager on either list, so the caller must set them
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView dayTaskList;

  @NonNull
  public final RecyclerView specialTaskList;

  @NonNull
  public final TextView dayTaskNoDataText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView pointsTipText;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView specialTaskNoDataText;

  /**
   * Stores each reference exactly as given and checks nothing. bind is the path that ensures every
   * view was actually found.
   */
  public FragmentFreeWaterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout feedAdContainer, @NonNull FrameLayout pocketbookContainer,
      @NonNull FrameLayout rulesAndDetailsContainer, @NonNull FrameLayout signContainer,
      @NonNull ImageView goldBottomImage, @NonNull ImageView goldTopImage,
      @NonNull ImageView pointsDrawImage, @NonNull ImageView pointsShopImage,
      @NonNull ImageView signImage, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView dayTaskList, @NonNull RecyclerView specialTaskList,
      @NonNull TextView dayTaskNoDataText, @NonNull TextView detailsText,
      @NonNull TextView pointsText, @NonNull TextView pointsTipText, @NonNull TextView rulesText,
      @NonNull TextView specialTaskNoDataText) {
    this.rootView = rootView;
    this.feedAdContainer = feedAdContainer;
    this.pocketbookContainer = pocketbookContainer;
    this.rulesAndDetailsContainer = rulesAndDetailsContainer;
    this.signContainer = signContainer;
    this.goldBottomImage = goldBottomImage;
    this.goldTopImage = goldTopImage;
    this.pointsDrawImage = pointsDrawImage;
    this.pointsShopImage = pointsShopImage;
    this.signImage = signImage;
    this.rootLayout = rootLayout;
    this.dayTaskList = dayTaskList;
    this.specialTaskList = specialTaskList;
    this.dayTaskNoDataText = dayTaskNoDataText;
    this.detailsText = detailsText;
    this.pointsText = pointsText;
    this.pointsTipText = pointsTipText;
    this.rulesText = rulesText;
    this.specialTaskNoDataText = specialTaskNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the next step, so that bind gets the inflated root rather than the parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_free_water, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id still names the view that was not found.
    // For example, if mFlPocketbook is absent, id holds R.id.mFlPocketbook and no later lookup
    // runs.
    missingId: {
      id = R.id.mFlFeedAdContainer;
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }

      id = R.id.mFlPocketbook;
      FrameLayout pocketbookContainer = ViewBindings.findChildViewById(rootView, id);
      if (pocketbookContainer == null) {
        break missingId;
      }

      id = R.id.mFlRulesAndmDetails;
      FrameLayout rulesAndDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesAndDetailsContainer == null) {
        break missingId;
      }

      id = R.id.mFlSign;
      FrameLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.mIvGoldBottom;
      ImageView goldBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (goldBottomImage == null) {
        break missingId;
      }

      id = R.id.mIvGoldTop;
      ImageView goldTopImage = ViewBindings.findChildViewById(rootView, id);
      if (goldTopImage == null) {
        break missingId;
      }

      id = R.id.mIvPointsDraw;
      ImageView pointsDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (pointsDrawImage == null) {
        break missingId;
      }

      id = R.id.mIvPointsShop;
      ImageView pointsShopImage = ViewBindings.findChildViewById(rootView, id);
      if (pointsShopImage == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      // A plain cast with no id check. If rootView is not a LinearLayout, this throws
      // ClassCastException here, after the nine lookups above, instead of the missing-view
      // exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.mRvDayTask;
      RecyclerView dayTaskList = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskList == null) {
        break missingId;
      }

      id = R.id.mRvSpecialTask;
      RecyclerView specialTaskList = ViewBindings.findChildViewById(rootView, id);
      if (specialTaskList == null) {
        break missingId;
      }

      id = R.id.mTvDayTaskNoData;
      TextView dayTaskNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskNoDataText == null) {
        break missingId;
      }

      id = R.id.mTvDetails;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.mTvPoints;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.mTvPointsTip;
      TextView pointsTipText = ViewBindings.findChildViewById(rootView, id);
      if (pointsTipText == null) {
        break missingId;
      }

      id = R.id.mTvRules;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.mTvSpecialTaskNoData;
      TextView specialTaskNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (specialTaskNoDataText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. rootView is cast again here, so rootView
      // and rootLayout receive the same object.
      return new FragmentFreeWaterBinding((LinearLayout) rootView, feedAdContainer,
          pocketbookContainer, rulesAndDetailsContainer, signContainer, goldBottomImage,
          goldTopImage, pointsDrawImage, pointsShopImage, signImage, rootLayout, dayTaskList,
          specialTaskList, dayTaskNoDataText, detailsText, pointsText, pointsTipText, rulesText,
          specialTaskNoDataText);
    }
    // getResourceName returns the full name in package:id/entry form, so the message identifies
    // the absent view. For instance, a missing mTvRules gives a message ending in id/mTvRules.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a dedicated type, so callers that
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
