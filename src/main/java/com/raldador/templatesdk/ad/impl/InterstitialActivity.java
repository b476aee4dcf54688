/*
 * Shows a full-screen empty container for an interstitial and hands it to the static listener once
 * it is laid out. onCreate closes at once when no listener is set. Otherwise it records itself in
 * listener.activity, installs a match-parent FrameLayout and waits for the first global layout
 * before calling onReady with that container and the activity. Back presses are swallowed, and
 * finish turns off the exit animation.
 */
package com.raldador.templatesdk.ad.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class InterstitialActivity extends Activity {

    private ViewGroup contentLayout;
    /**
     * Static, so it must be assigned before the activity starts, and every instance shares it.
     */
    public static InterstitialCallback listener;

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no listener, nothing can fill the container, so the activity closes before building
        // any view.
        if (listener == null) {
            finish();
            return;
        }
        listener.activity = this;

        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.contentLayout = container;
        setContentView(container);
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before calling out so onReady runs once, even though global layout fires
                // on every later pass.
                InterstitialActivity.getContentLayout(InterstitialActivity.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                InterstitialCallback listener = InterstitialActivity.listener;
                if (listener != null) {
                    listener.onReady(InterstitialActivity.getContentLayout(InterstitialActivity.this), InterstitialActivity.this);
                }
            }
        });
    }

    public static ViewGroup getContentLayout(InterstitialActivity activity) {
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
