// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its Material counterpart.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
  public interface OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
  }

  public AppBarLayout(Context context) {
    super(context);
  }

  public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    super.addOnOffsetChangedListener(
        (com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (bar, offset) -> listener.onOffsetChanged(this, offset));
  }
}
