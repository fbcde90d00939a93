package com.tf.calc.view.chart.ctrl;

/**
 * The options of a bar-like chart.
 */
public interface BarOptionsModel {
    boolean isBarChart();

    short getGapWidth();

    void setGapWidth(short gapWidth);

    short getOverlap();

    void setOverlap(short overlap);
}
