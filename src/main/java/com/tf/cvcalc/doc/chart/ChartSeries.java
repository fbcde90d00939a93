/*
 * Adds to the stored series record the editable state of one series. This covers its name, whether
 * it is plotted on the secondary axis, two link flags and the double-tee flag. It also holds two
 * ChartFormat objects, one for the series line and markers and one for its error bar.
 */
package com.tf.cvcalc.doc.chart;

import com.tf.cvcalc.base.format.ChartFormat;
import com.tf.cvcalc.doc.chart.rec.SeriesRecord;

/**
 * One series of a chart with its format and the format of its error bar.
 */
public class ChartSeries extends SeriesRecord {
    /**
     * Null until setName is called.
     */
    private String name;
    private boolean secondaryAxis;
    private boolean linkedToCategory;
    private boolean linkedToValue;
    private ChartFormat format = new ChartFormat();
    /**
     * Each series gets its own two formats; the setters replace them with the given object itself,
     * so a format passed to two series is shared by both.
     */
    private ChartFormat errorBarFormat = new ChartFormat();
    private boolean doubleTee = true;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSecondaryAxis() {
        return this.secondaryAxis;
    }

    public void setSecondaryAxis(boolean secondaryAxis) {
        this.secondaryAxis = secondaryAxis;
    }

    public boolean isLinkedToCategory() {
        return this.linkedToCategory;
    }

    public void setLinkedToCategory(boolean linkedToCategory) {
        this.linkedToCategory = linkedToCategory;
    }

    public boolean isLinkedToValue() {
        return this.linkedToValue;
    }

    public void setLinkedToValue(boolean linkedToValue) {
        this.linkedToValue = linkedToValue;
    }

    public ChartFormat getFormat() {
        return this.format;
    }

    public void setFormat(ChartFormat format) {
        this.format = format;
    }

    public ChartFormat getErrorBarFormat() {
        return this.errorBarFormat;
    }

    public void setErrorBarFormat(ChartFormat errorBarFormat) {
        this.errorBarFormat = errorBarFormat;
    }

    public boolean isDoubleTee() {
        return this.doubleTee;
    }

    public void setDoubleTee(boolean doubleTee) {
        this.doubleTee = doubleTee;
    }
}
