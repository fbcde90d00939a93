package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;

/**
 * Base of the controllers through which the dialog pages change a chart.
 */
public class ChartController {
    private final ChartDoc chart;
    private final short series;

    /**
     * @param chart - the chart the pages change.
     * @param series - the index of the series the dialog works on.
     */
    public ChartController(ChartDoc chart, short series) {
        this.chart = chart;
        this.series = series;
    }

    public ChartDoc getChart() {
        return this.chart;
    }

    public short getSeriesIndex() {
        return this.series;
    }

    public ChartSeries getCurrentSeries() {
        return this.chart.getSeries(this.series);
    }
}
