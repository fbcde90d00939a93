package com.tf.cvcalc.doc.chart.util;

import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

/**
 * Rules on chart formats.
 */
public class ChartUtils {
    /**
     * A series chart is a 3-D chart that lays its series out along a series axis.
     */
    public static boolean isSeriesChart(ChartSeriesFormat format) {
        return format.is3D() && format.isSeriesAxis();
    }
}
