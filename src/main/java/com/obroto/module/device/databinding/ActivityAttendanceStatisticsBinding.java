/*
 * Wraps the activity_attendance_statistics layout. inflate builds it and passes the root to bind,
 * which finds eleven required views by id and passes them to the constructor. These include
 * previous and next month controls, a RecyclerView, a ViewPager2, the avatar and text views. If
 * any id is missing, bind throws a NullPointerException naming the first one it failed on, and the
 * root must be a FrameLayout for its cast. The fields only hold references: this class sets no
 * adapters or listeners.
 */
package com.obroto.module.device.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.device.R;

/**
 * 考勤统计界面
 */
public final class ActivityAttendanceStatisticsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView mBackButton;
    /**
     * Filled from R.id.mIvMonthNext, and mPrevMonthButton from R.id.mIvMonthPrev. The field names
     * put Next or Prev first, while the ids put Month first.
     */
    @NonNull
    public final ImageView mNextMonthButton;
    @NonNull
    public final ImageView mPrevMonthButton;
    /**
     * The month layouts come from R.id.mLlMonthNext and R.id.mLlMonthPrev and are separate from
     * the arrow ImageViews above.
     */
    @NonNull
    public final LinearLayout mNextMonthLayout;
    @NonNull
    public final LinearLayout mPrevMonthLayout;
    /**
     * Filled from R.id.mRvCheckRecord; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView mCheckRecordList;
    @NonNull
    public final ShapedImageView mAvatarImage;
    @NonNull
    public final TextView mMonthText;
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ViewPager2 mViewPager;

    /**
     * For both the ImageViews and the LinearLayouts, next comes before prev in the parameter list.
     * Each pair shares a type, so swapping them in bind still compiles but exchanges the month
     * controls.
     */
    public ActivityAttendanceStatisticsBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView mIvBack,
            @NonNull ImageView mIvMonthNext,
            @NonNull ImageView mIvMonthPrev,
            @NonNull LinearLayout mLlMonthNext,
            @NonNull LinearLayout mLlMonthPrev,
            @NonNull RecyclerView mRvCheckRecord,
            @NonNull ShapedImageView mSivAvatar,
            @NonNull TextView mTvMonth,
            @NonNull TextView mTvName,
            @NonNull TextView mTvTitle,
            @NonNull ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mBackButton = mIvBack;
        this.mNextMonthButton = mIvMonthNext;
        this.mPrevMonthButton = mIvMonthPrev;
        this.mNextMonthLayout = mLlMonthNext;
        this.mPrevMonthLayout = mLlMonthPrev;
        this.mCheckRecordList = mRvCheckRecord;
        this.mAvatarImage = mSivAvatar;
        this.mMonthText = mTvMonth;
        this.mNameText = mTvName;
        this.mTitleText = mTvTitle;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceStatisticsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceStatisticsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so the layout root, not parent, comes back for bind. parent
        // still supplies LayoutParams, and attaching is done below.
        View root = inflater.inflate(R.layout.activity_attendance_statistics, parent, false);
        // Needs a non-null parent when attachToParent is true. The view stays added to parent even
        // if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceStatisticsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Eleven lookups run in order. id is updated before each, so a break leaves the failing id
        // for the message after the block.
        missingId: {
            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mIvMonthNext;
            ImageView mIvMonthNext = ViewBindings.findChildViewById(rootView, id);
            if (mIvMonthNext == null) {
                break missingId;
            }

            id = R.id.mIvMonthPrev;
            ImageView mIvMonthPrev = ViewBindings.findChildViewById(rootView, id);
            if (mIvMonthPrev == null) {
                break missingId;
            }

            id = R.id.mLlMonthNext;
            LinearLayout mLlMonthNext = ViewBindings.findChildViewById(rootView, id);
            if (mLlMonthNext == null) {
                break missingId;
            }

            id = R.id.mLlMonthPrev;
            LinearLayout mLlMonthPrev = ViewBindings.findChildViewById(rootView, id);
            if (mLlMonthPrev == null) {
                break missingId;
            }

            id = R.id.mRvCheckRecord;
            // The typed local casts the found view, so a view under this id that is not a
            // RecyclerView throws ClassCastException instead of the missing-view error. The same
            // holds for the ViewPager2 lookup below.
            RecyclerView mRvCheckRecord = ViewBindings.findChildViewById(rootView, id);
            if (mRvCheckRecord == null) {
                break missingId;
            }

            id = R.id.mSivAvatar;
            ShapedImageView mSivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mSivAvatar == null) {
                break missingId;
            }

            id = R.id.mTvMonth;
            TextView mTvMonth = ViewBindings.findChildViewById(rootView, id);
            if (mTvMonth == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = ViewBindings.findChildViewById(rootView, id);
            if (mTvName == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            return new ActivityAttendanceStatisticsBinding((FrameLayout) rootView, mIvBack,
                    mIvMonthNext, mIvMonthPrev, mLlMonthNext, mLlMonthPrev, mRvCheckRecord,
                    mSivAvatar, mTvMonth, mTvName, mTvTitle, mViewPager);
        }
        // Resolves the failing id to its resource name, for example one ending in id/mViewPager,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
