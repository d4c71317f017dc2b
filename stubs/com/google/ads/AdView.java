// Stand-in for the old ads SDK's AdView, which no registry serves: an empty view that loads no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        // Ignores the size and unit ID, which the real view uses.
        super(activity);
    }

    /** Takes no room, as no ad is ever shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Shows nothing: no ad service is asked. */
    public void loadAd(AdRequest request) {
    }
}
