// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its AndroidX counterpart.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
  public NestedScrollView(Context context) {
    super(context);
  }
}
