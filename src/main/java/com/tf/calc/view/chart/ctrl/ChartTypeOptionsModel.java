package com.tf.calc.view.chart.ctrl;

/**
 * The series lines and vary-colors options and when the chart type allows them.
 */
public interface ChartTypeOptionsModel {
    boolean canShowSeriesLines();

    boolean isSeriesLinesShown();

    void setSeriesLinesShown(boolean shown);

    boolean canVaryColors();

    boolean isVaryColors();

    void setVaryColors(boolean varyColors);
}
