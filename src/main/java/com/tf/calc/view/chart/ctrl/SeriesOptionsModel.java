package com.tf.calc.view.chart.ctrl;

/**
 * The depth options of a chart's series.
 */
public interface SeriesOptionsModel {
    boolean is3D();

    short getGapDepth();

    void setGapDepth(short gapDepth);

    short getChartDepth();

    void setChartDepth(short chartDepth);
}
