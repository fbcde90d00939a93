/*
 * Holds a chart's type code and the values of its options pages as a plain mutable bean that
 * ChartDoc consults. Type 3 or 6 removes the axes, and the 3-D and series-axis flags together make
 * a series chart. copy() clones it for another chart or a user type. Setters keep any value,
 * including type codes past 13, with no range check.
 */
package com.tf.cvcalc.doc.chart;

/**
 * Type and options of a chart's series: the standard type 0 to 13 (Column, Bar, Line, Pie, XY,
 * Area, Doughnut, Radar, Surface, Bubble, Stock, Cylinder, Cone, Pyramid) and the values of the
 * options pages.
 */
public class ChartSeriesFormat implements Cloneable {
    /**
     * Starts at 0, Column.
     */
    private byte type;
    private boolean threeD;
    private boolean stacked;
    private boolean seriesAxis;
    /**
     * The option defaults are gap depth 150, chart depth 100, gap width 150, overlap 0, hole size
     * 50, bubble scale 100 and size-represents 1; flags start false.
     */
    private short gapDepth = 150;
    private short chartDepth = 100;
    private short gapWidth = 150;
    private short overlap;
    private boolean dropLines;
    private boolean highLowLines;
    private boolean upDownBars;
    private boolean seriesLines;
    private boolean varyColors;
    private boolean categoryLabels;
    private short firstSliceAngle;
    private short holeSize = 50;
    private short sizeRepresents = 1;
    private short bubbleScale = 100;
    private boolean showNegativeBubbles;

    /**
     * A copy to set on another chart or to keep as a user type.
     */
    public ChartSeriesFormat copy() {
        // Object.clone copies each field value; since every field is a primitive, the copy shares
        // nothing with this format, and a field of reference type added later would be shared
        // unless copied here.
        try {
            return (ChartSeriesFormat) clone();
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so clone does not throw this; the unchecked wrap
            // keeps copy() free of a throws clause.
            throw new IllegalStateException(ex);
        }
    }

    public byte getType() {
        return this.type;
    }

    /**
     * A new type does not reset the options, so values set for the previous type stay in place.
     */
    public void setType(byte type) {
        this.type = type;
    }

    public boolean is3D() {
        return this.threeD;
    }

    /**
     * Together with setSeriesAxis, this decides whether ChartDoc hands out its series axis.
     */
    public void set3D(boolean threeD) {
        this.threeD = threeD;
    }

    public boolean isStacked() {
        return this.stacked;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    public boolean isSeriesAxis() {
        return this.seriesAxis;
    }

    public void setSeriesAxis(boolean seriesAxis) {
        this.seriesAxis = seriesAxis;
    }

    public short getGapDepth() {
        return this.gapDepth;
    }

    public void setGapDepth(short gapDepth) {
        this.gapDepth = gapDepth;
    }

    public short getChartDepth() {
        return this.chartDepth;
    }

    public void setChartDepth(short chartDepth) {
        this.chartDepth = chartDepth;
    }

    public short getGapWidth() {
        return this.gapWidth;
    }

    public void setGapWidth(short gapWidth) {
        this.gapWidth = gapWidth;
    }

    public short getOverlap() {
        return this.overlap;
    }

    /**
     * Any short is stored, negatives included.
     */
    public void setOverlap(short overlap) {
        this.overlap = overlap;
    }

    public boolean isDropLines() {
        return this.dropLines;
    }

    public void setDropLines(boolean dropLines) {
        this.dropLines = dropLines;
    }

    public boolean isHighLowLines() {
        return this.highLowLines;
    }

    public void setHighLowLines(boolean highLowLines) {
        this.highLowLines = highLowLines;
    }

    public boolean isUpDownBars() {
        return this.upDownBars;
    }

    public void setUpDownBars(boolean upDownBars) {
        this.upDownBars = upDownBars;
    }

    public boolean isSeriesLines() {
        return this.seriesLines;
    }

    public void setSeriesLines(boolean seriesLines) {
        this.seriesLines = seriesLines;
    }

    public boolean isVaryColors() {
        return this.varyColors;
    }

    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }

    public boolean isCategoryLabels() {
        return this.categoryLabels;
    }

    public void setCategoryLabels(boolean categoryLabels) {
        this.categoryLabels = categoryLabels;
    }

    public short getFirstSliceAngle() {
        return this.firstSliceAngle;
    }

    /**
     * The angle is stored as given, without reducing it into 0 to 359.
     */
    public void setFirstSliceAngle(short firstSliceAngle) {
        this.firstSliceAngle = firstSliceAngle;
    }

    public short getHoleSize() {
        return this.holeSize;
    }

    public void setHoleSize(short holeSize) {
        this.holeSize = holeSize;
    }

    public short getSizeRepresents() {
        return this.sizeRepresents;
    }

    public void setSizeRepresents(short sizeRepresents) {
        this.sizeRepresents = sizeRepresents;
    }

    public short getBubbleScale() {
        return this.bubbleScale;
    }

    public void setBubbleScale(short bubbleScale) {
        this.bubbleScale = bubbleScale;
    }

    public boolean isShowNegativeBubbles() {
        return this.showNegativeBubbles;
    }

    public void setShowNegativeBubbles(boolean showNegativeBubbles) {
        this.showNegativeBubbles = showNegativeBubbles;
    }
}
