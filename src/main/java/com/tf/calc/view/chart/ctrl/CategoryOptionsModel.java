package com.tf.calc.view.chart.ctrl;

/**
 * The category labels option and when the chart type supports it.
 */
public interface CategoryOptionsModel {
    boolean supportsCategoryLabels();

    boolean isCategoryLabelsShown();

    void setCategoryLabelsShown(boolean shown);
}
