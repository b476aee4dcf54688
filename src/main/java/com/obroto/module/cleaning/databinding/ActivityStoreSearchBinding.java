/*
 * Binds the activity_store_search layout's views to final fields through the same
 * inflate-then-bind path. The two inflate methods create the view tree and defer to bind(). bind()
 * resolves eleven descendant views in a fixed order, casts the root to CoordinatorLayout and
 * builds the object. Any absent view stops binding with an exception that names the first missing
 * id, so no partly bound instance is ever returned.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class ActivityStoreSearchBinding implements ViewBinding {
  /**
   * The view passed to bind(), also exposed through getRoot(); all other fields were found beneath
   * it.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView searchCard;

  /**
   * The numbered fields arrow1/arrow2 and text1/text2 map one-to-one onto mIvArrow1/mIvArrow2 and
   * mTvText1/mTvText2.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the library's LMRecyclerView, so the layout element under mRvStore must be that
   * class; the unchecked generic return of findChildViewById would otherwise fail with a
   * ClassCastException when assigned.
   */
  @NonNull
  public final LMRecyclerView storeList;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Assigns the views without validation; bind() is the path that guarantees each one exists.
   */
  public ActivityStoreSearchBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView searchCard,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView back,
      @NonNull LMRecyclerView storeList, @NonNull TextView noData, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView title) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.searchCard = searchCard;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.back = back;
    this.storeList = storeList;
    this.noData = noData;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout root while still letting a
    // non-null parent supply layout params.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing value; for example, if only mTvNoData is missing, the seven earlier
    // lookups succeed and the message names mTvNoData.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mCvSearch;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.mIvArrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.mIvArrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mRvStore;
      LMRecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.mTvText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.mTvText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a CoordinatorLayout; otherwise the cast
      // throws after all lookups passed.
      return new ActivityStoreSearchBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          searchCard, arrow1, arrow2, back, storeList, noData, text1, text2, title);
    }
    // Turns the failing numeric id into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
