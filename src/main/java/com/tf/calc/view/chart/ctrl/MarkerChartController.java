package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;

/**
 * The controller of the series patterns page: the line and marker format of the current series.
 */
public class MarkerChartController extends ChartController {

    public MarkerChartController(ChartDoc chart, short series) {
        super(chart, series);
    }
}
