// Stand-in: a support-library type that SmartRefreshLayout 2.1.0 (built against the support library) names;
// it hands the work to its AndroidX counterpart.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
  public static int getColor(Context context, int id) {
    return androidx.core.content.ContextCompat.getColor(context, id);
  }
}
