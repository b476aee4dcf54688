// Stand-in for the yfanads ad SDK (not served here): express (template) native ad events.
package com.yfanads.android.core.nat;

import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.List;

public interface YFNativeExpressListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdRenderSuccess(List<ExpView> views);

    void onAdRenderFailed();

    void onAdClicked(ExpView view);

    void onAdExposure(ExpView view);

    void onAdClosed(ExpView view);

    void onAdRenderFailed(ExpView view);
}
