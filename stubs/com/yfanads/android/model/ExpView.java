// Stand-in for the yfanads ad SDK (not served here): one rendered express ad view.
package com.yfanads.android.model;

import android.view.View;

public class ExpView {
    private final View view;

    public ExpView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
