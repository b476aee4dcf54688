// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its AndroidX counterpart.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
  public RecyclerView(Context context) {
    super(context);
  }
}
