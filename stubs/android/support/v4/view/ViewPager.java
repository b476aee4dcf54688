// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its AndroidX counterpart.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
  public ViewPager(Context context) {
    super(context);
  }
}
