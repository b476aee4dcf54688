/*
 * Binds the views of R.layout.activity_cleanings to typed public fields. inflate inflates that
 * layout and passes its root to bind, which callers may also use on a tree they already hold. bind
 * looks up eighteen child views in a fixed order, each cast to its field's declared type. It
 * constructs the binding only if every ID is found, and reports the first ID not found in a
 * NullPointerException. Each field is final and assigned once, so a binding always refers to one
 * view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.cleaning.R;

public final class ActivityCleaningsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found by the ID cleaning_textview, while cleaningTitleTextView below comes from mTvCleaning.
   * The two fields are filled from different IDs.
   */
  @NonNull
  public final TextView cleaningTextView;

  /**
   * adImageBanner and adNameBanner are both ConvenientBanner views. They are told apart only by
   * the IDs mCbAdImg and mCbAdName.
   */
  @NonNull
  public final ConvenientBanner adImageBanner;

  @NonNull
  public final ConvenientBanner adNameBanner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView adDefaultImageView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Declared as ShapedImageView rather than ImageView, so the view under mIvStoreImg must be of
   * that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapedImageView storeImageView;

  @NonNull
  public final ImageView storeLocationImageView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView kongAreaRecyclerView;

  @NonNull
  public final RecyclerView kongZoneRecyclerView;

  @NonNull
  public final TextView cleaningTitleTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeTitleTextView;

  @NonNull
  public final TextView storeTypeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the views in the same order bind finds them and stores them without null checks.
   */
  public ActivityCleaningsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cleaningTextView,
      @NonNull ConvenientBanner adImageBanner, @NonNull ConvenientBanner adNameBanner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView adDefaultImageView, @NonNull ImageView backImageView,
      @NonNull ShapedImageView storeImageView, @NonNull ImageView storeLocationImageView,
      @NonNull LinearLayout adLayout, @NonNull RecyclerView kongAreaRecyclerView,
      @NonNull RecyclerView kongZoneRecyclerView, @NonNull TextView cleaningTitleTextView,
      @NonNull TextView nameTextView, @NonNull TextView storeAddressTextView,
      @NonNull TextView storeTitleTextView, @NonNull TextView storeTypeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cleaningTextView = cleaningTextView;
    this.adImageBanner = adImageBanner;
    this.adNameBanner = adNameBanner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.adDefaultImageView = adDefaultImageView;
    this.backImageView = backImageView;
    this.storeImageView = storeImageView;
    this.storeLocationImageView = storeLocationImageView;
    this.adLayout = adLayout;
    this.kongAreaRecyclerView = kongAreaRecyclerView;
    this.kongZoneRecyclerView = kongZoneRecyclerView;
    this.cleaningTitleTextView = cleaningTitleTextView;
    this.nameTextView = nameTextView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeTitleTextView = storeTitleTextView;
    this.storeTypeTextView = storeTypeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root. Attaching happens in
    // the next step. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cleanings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and goes to the throw. id still holds the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_textview;
      TextView cleaningTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTextView == null) {
        break missingId;
      }

      id = R.id.mCbAdImg;
      ConvenientBanner adImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (adImageBanner == null) {
        break missingId;
      }

      id = R.id.mCbAdName;
      ConvenientBanner adNameBanner = ViewBindings.findChildViewById(rootView, id);
      if (adNameBanner == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mIvAdDefault;
      ImageView adDefaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (adDefaultImageView == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.mIvStoreImg;
      ShapedImageView storeImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeImageView == null) {
        break missingId;
      }

      id = R.id.mIvStoreLocation;
      ImageView storeLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationImageView == null) {
        break missingId;
      }

      id = R.id.mLlAd;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.mRvKongArea;
      // kongAreaRecyclerView and kongZoneRecyclerView are plain RecyclerViews, unlike the
      // LMRecyclerView used by the address bindings. They come from the IDs mRvKongArea and
      // mRvKongZone.
      RecyclerView kongAreaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kongAreaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRvKongZone;
      RecyclerView kongZoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kongZoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvCleaning;
      TextView cleaningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTitleTextView == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // For example, if mTvStoreAddress is missing, the fourteen lookups before it succeed and id
      // is left at R.id.mTvStoreAddress. mTvStoreTitle, mTvStoreType and mTvTitle are then never
      // searched.
      id = R.id.mTvStoreAddress;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.mTvStoreTitle;
      TextView storeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeTitleTextView == null) {
        break missingId;
      }

      id = R.id.mTvStoreType;
      TextView storeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeTextView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eighteen views were found. Casting rootView fails with a
      // ClassCastException when the given root is not a CoordinatorLayout.
      return new ActivityCleaningsBinding((CoordinatorLayout) rootView, appBarLayout,
          cleaningTextView, adImageBanner, adNameBanner, collapsingToolbarLayout, adDefaultImageView,
          backImageView, storeImageView, storeLocationImageView, adLayout, kongAreaRecyclerView,
          kongZoneRecyclerView, cleaningTitleTextView, nameTextView, storeAddressTextView,
          storeTitleTextView, storeTypeTextView, titleTextView);
    }
    // getResourceName gives the package:type/entry name of the failing ID. In the example above,
    // the message ends in id/mTvStoreAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
