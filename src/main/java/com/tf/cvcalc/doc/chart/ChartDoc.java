/*
 * Holds one chart's series format, series list, five axis objects and legend settings. The axes
 * are created once and never replaced. The getters decide from the current series format whether
 * to return one, so switching to a pie and back returns the same axes with their earlier settings.
 */
package com.tf.cvcalc.doc.chart;

import com.tf.cvcalc.doc.chart.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart: its type and options, its series, its five axes and its legend. Pie and doughnut
 * charts have no axes, and only a series chart has a series axis; their getters answer null.
 * Legend positions: 0 bottom, 1 corner, 2 top, 3 right, 4 left.
 */
public class ChartDoc {
    private ChartSeriesFormat seriesFormat = new ChartSeriesFormat();
    private final List<ChartSeries> series = new ArrayList<ChartSeries>();
    private final ChartAxis categoryAxis = new ChartAxis();
    private final ChartAxis valueAxis = new ChartAxis();
    private final ChartAxis seriesAxis = new ChartAxis();
    private final ChartAxis secondCategoryAxis = new ChartAxis();
    private final ChartAxis secondValueAxis = new ChartAxis();
    private boolean legendShown = true;
    private byte legendPosition = 3;
    private boolean legendOverlap;
    private boolean legendPositionChanged;

    /**
     * Only the value axis starts with major gridlines; the other four keep ChartAxis's default of
     * none.
     */
    public ChartDoc() {
        this.valueAxis.setMajorGridlines(true);
    }

    public ChartSeriesFormat getSeriesFormat() {
        return this.seriesFormat;
    }

    /**
     * Stores the given object itself, so later changes made through another holder of it show
     * here; ChartSeriesFormat.copy gives an independent one.
     */
    public void setSeriesFormat(ChartSeriesFormat seriesFormat) {
        this.seriesFormat = seriesFormat;
    }

    public ChartSeries getSeries(short index) {
        return this.series.get(index);
    }

    public int getSeriesCount() {
        return this.series.size();
    }

    public void addSeries(ChartSeries added) {
        this.series.add(added);
    }

    /**
     * Types 3 and 6 are Pie and Doughnut in ChartSeriesFormat's list; for them four axis getters
     * answer null.
     */
    private boolean hasAxes() {
        return this.seriesFormat.getType() != 3 && this.seriesFormat.getType() != 6;
    }

    public ChartAxis getCategoryAxis() {
        return hasAxes() ? this.categoryAxis : null;
    }

    public ChartAxis getValueAxis() {
        return hasAxes() ? this.valueAxis : null;
    }

    /**
     * Checks only ChartUtils.isSeriesChart, that is, whether the 3-D and series-axis flags are
     * both set, and not hasAxes.
     */
    public ChartAxis getSeriesAxis() {
        return ChartUtils.isSeriesChart(this.seriesFormat) ? this.seriesAxis : null;
    }

    public ChartAxis getSecondCategoryAxis() {
        return hasAxes() ? this.secondCategoryAxis : null;
    }

    public ChartAxis getSecondValueAxis() {
        return hasAxes() ? this.secondValueAxis : null;
    }

    public boolean isLegendShown() {
        return this.legendShown;
    }

    public void setLegendShown(boolean legendShown) {
        this.legendShown = legendShown;
    }

    public byte getLegendPosition() {
        return this.legendPosition;
    }

    public void setLegendPosition(byte legendPosition) {
        this.legendPosition = legendPosition;
    }

    public boolean isLegendOverlap() {
        return this.legendOverlap;
    }

    public void setLegendOverlap(boolean legendOverlap) {
        this.legendOverlap = legendOverlap;
    }

    public boolean isLegendPositionChanged() {
        return this.legendPositionChanged;
    }

    /**
     * No setter here changes this flag; it holds whatever the caller last set.
     */
    public void setLegendPositionChanged(boolean legendPositionChanged) {
        this.legendPositionChanged = legendPositionChanged;
    }
}
