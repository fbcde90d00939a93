package com.tf.calc.view.chart;

import com.tf.cvcalc.base.format.ChartFormat;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;
import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;
import com.tf.cvcalc.view.chart.ChartData;

/**
 * The chart, its selected element and the series the dialog works on.
 */
public class ChartContext extends ChartData {
    private final ChartDoc chart;
    private final ChartTypeInfo chartGroup;
    private final short seriesIndex;

    public ChartContext(ChartDoc chart, ChartTypeInfo chartGroup, short seriesIndex) {
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.seriesIndex = seriesIndex;
    }

    /**
     * The format of the series, or of its error bar when error bars (21) are selected.
     */
    @Override
    public ChartFormat getFormat() {
        ChartSeries series = this.chart.getSeries(this.seriesIndex);
        return this.chartGroup.getType() == 21 ? series.getErrorBarFormat() : series.getFormat();
    }

    public ChartTypeInfo getChartGroup() {
        return this.chartGroup;
    }

    public ChartDoc getChartModel() {
        return this.chart;
    }

    public ChartDoc getDocument() {
        return this.chart;
    }

    public short getSeriesIndex() {
        return this.seriesIndex;
    }
}
