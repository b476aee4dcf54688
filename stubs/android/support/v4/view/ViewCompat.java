// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its AndroidX counterpart.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
  public static boolean isNestedScrollingEnabled(View view) {
    return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
  }
}
