/*
 * Full-screen host for a reward ad. onCreate installs a match-parent FrameLayout, and after the
 * first global layout it passes that container and the activity to the static listener's onReady.
 * Unlike InterstitialActivity, it starts even with no listener set and leaves the container empty
 * in that case, and it keeps the default finish animation. The Back key is consumed.
 */
package com.raldador.templatesdk.ad.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class RewardActivity extends Activity {

    private ViewGroup contentLayout;

    public static RewardCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.contentLayout = container;
        setContentView(container);
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before calling out so onReady runs once per activity, although global
                // layout fires on every pass.
                RewardActivity.getContentLayout(RewardActivity.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RewardCallback listener = RewardActivity.listener;
                if (listener != null) {
                    listener.onReady(RewardActivity.getContentLayout(RewardActivity.this), RewardActivity.this);
                }
            }
        });
    }

    public static ViewGroup getContentLayout(RewardActivity activity) {
        return activity.contentLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
