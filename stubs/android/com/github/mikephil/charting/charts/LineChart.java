// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting); a plain view that draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Takes the chart's place in layouts; renders nothing. */
public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
