package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;

/**
 * Puts a series on the primary or the secondary axis.
 */
public class ChartAxisController extends ChartController {

    public ChartAxisController(ChartDoc chart, short series) {
        super(chart, series);
    }

    public boolean isOnPrimaryAxis(ChartSeries series) {
        return !series.isSecondaryAxis();
    }

    public void setOnPrimaryAxis(ChartSeries series, boolean primary) {
        series.setSecondaryAxis(!primary);
    }

    /**
     * A series can change its axis only on a 2-D chart with axes.
     */
    public boolean isAxisChangeable(ChartSeries series) {
        return !getChart().getSeriesFormat().is3D() && getChart().getCategoryAxis() != null;
    }
}
