package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;

/**
 * The controller of the error bar patterns page: whether the current series' error bar ends in
 * a tee (double) or only the centre line (single).
 */
public class ErrorBarChartController extends ChartController {

    public ErrorBarChartController(ChartDoc chart, short series) {
        super(chart, series);
    }

    public boolean isDoubleTee() {
        return getCurrentSeries().isDoubleTee();
    }

    public void setDoubleTee(boolean doubleTee) {
        getCurrentSeries().setDoubleTee(doubleTee);
    }
}
