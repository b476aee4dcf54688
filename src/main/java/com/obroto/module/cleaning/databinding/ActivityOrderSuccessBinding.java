/*
 * Binds the views of the activity_order_success layout to typed final fields so callers avoid
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * hands it to bind(). bind() looks up seventeen descendant views by id in a fixed order and passes
 * them to the constructor, together with the root cast to CoordinatorLayout. If any lookup fails,
 * bind() throws instead of returning a partial object, so every field of a returned instance
 * refers to a real view.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.cleaning.R;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  /**
   * The top-level view that bind() received; getRoot() returns it, and every other field is one of
   * its descendants.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under R.id.mCtlTitle, not under a name matching the field.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Found under R.id.mCvOrderInfo; like every field here it is non-null in any instance from
   * bind(), because construction happens only after all lookups succeed.
   */
  @NonNull
  public final CardView orderInfoCard;

  @NonNull
  public final CardView pickupInfoCard;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clothesPickupBg;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView businessPhone;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Stores the views exactly as given with no runtime checks; only bind() verifies that the views
   * exist, so a direct caller must supply matching views itself.
   */
  public ActivityOrderSuccessBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CardView orderInfoCard, @NonNull CardView pickupInfoCard, @NonNull ImageView back,
      @NonNull ImageView clothesPickupBg, @NonNull ImageView qrCode,
      @NonNull LinearLayout orderNumberLayout, @NonNull TextView address,
      @NonNull TextView businessPhone, @NonNull TextView code, @NonNull TextView orderNumber,
      @NonNull TextView phone, @NonNull TextView submit, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView type) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.orderInfoCard = orderInfoCard;
    this.pickupInfoCard = pickupInfoCard;
    this.back = back;
    this.clothesPickupBg = clothesPickupBg;
    this.qrCode = qrCode;
    this.orderNumberLayout = orderNumberLayout;
    this.address = address;
    this.businessPhone = businessPhone;
    this.code = code;
    this.orderNumber = orderNumber;
    this.phone = phone;
    this.submit = submit;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * Returns the narrower CoordinatorLayout type permitted by the ViewBinding contract, so callers
   * get the concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the null parent is never dereferenced and the root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent only supplies layout
    // params, and the result stays the layout's own root rather than the parent, which bind()
    // needs.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    // When attachToParent is true the parent must be non-null, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found;
    // if both mCvOrderInfo and mIvQrCode are absent, the error names mCvOrderInfo because it is
    // checked first.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches only below the root, so an id placed on the root element itself
      // would not be found here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mCvOrderInfo;
      CardView orderInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCard == null) {
        break missingId;
      }

      id = R.id.mCvPickupInfo;
      CardView pickupInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (pickupInfoCard == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mIvClothesPickupBg;
      ImageView clothesPickupBg = ViewBindings.findChildViewById(rootView, id);
      if (clothesPickupBg == null) {
        break missingId;
      }

      id = R.id.mIvQrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.mLlOrderNumber;
      LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.mTvBusinessPhone;
      TextView businessPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessPhone == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.mTvOrderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException here, but only after every id has been found.
      return new ActivityOrderSuccessBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, orderInfoCard, pickupInfoCard, back, clothesPickupBg, qrCode,
          orderNumberLayout, address, businessPhone, code, orderNumber, phone, submit, time, title,
          type);
    }
    // Reached only through a break; getResourceName converts the numeric id into its readable
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
