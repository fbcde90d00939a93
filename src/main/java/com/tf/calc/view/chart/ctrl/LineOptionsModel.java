package com.tf.calc.view.chart.ctrl;

/**
 * The options of a line or stock chart.
 */
public interface LineOptionsModel {
    boolean isLineChart();

    boolean isStockChart();

    boolean hasDropLines();

    void setDropLines(boolean dropLines);

    boolean hasHighLowLines();

    void setHighLowLines(boolean highLowLines);

    boolean hasUpDownBars();

    void setUpDownBars(boolean upDownBars);
}
