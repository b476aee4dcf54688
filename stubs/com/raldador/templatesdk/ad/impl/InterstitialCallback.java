// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): what the ad's screen hands its laid-out full-screen container to.
package com.raldador.templatesdk.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class InterstitialCallback {
    public Activity activity;

    public abstract void onReady(ViewGroup container, Activity activity);
}
