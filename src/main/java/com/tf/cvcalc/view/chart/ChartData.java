package com.tf.cvcalc.view.chart;

import com.tf.cvcalc.base.format.ChartFormat;

/**
 * The chart data a page edits: the line and marker format of the selected element.
 */
public abstract class ChartData {
    public abstract ChartFormat getFormat();
}
