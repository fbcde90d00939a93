/*
 * Backs the options pages by implementing seven option model interfaces on one object, so each
 * page sees only the interface it needs while every call lands on the chart-wide series format.
 * Each getter and setter fetches that format again from the ChartDoc through format(), so a format
 * later replaced on the chart is picked up on the next call. The is..., supports... and can...
 * methods test the type code or the series count so that pages can decide which options apply.
 */
package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

/**
 * The options pages' model over the chart's series format. Types: 0 Column, 1 Bar, 2 Line,
 * 3 Pie, 6 Doughnut, 7 Radar, 10 Stock, 11 Cylinder, 12 Cone, 13 Pyramid.
 */
public class ChartOptionsController extends ChartController implements SeriesOptionsModel, BarOptionsModel,
        LineOptionsModel, ChartTypeOptionsModel, CategoryOptionsModel, PieOptionsModel, BubbleOptionsModel {

    public ChartOptionsController(ChartDoc chart, short series) {
        super(chart, series);
    }

    /**
     * Never cached, so the object the chart holds after a setSeriesFormat call elsewhere is the
     * one changed here.
     */
    private ChartSeriesFormat format() {
        return getChart().getSeriesFormat();
    }

    public boolean is3D() {
        return format().is3D();
    }

    public short getGapDepth() {
        return format().getGapDepth();
    }

    public void setGapDepth(short gapDepth) {
        format().setGapDepth(gapDepth);
    }

    public short getChartDepth() {
        return format().getChartDepth();
    }

    public void setChartDepth(short chartDepth) {
        format().setChartDepth(chartDepth);
    }

    /**
     * Column, Bar, Cylinder, Cone and Pyramid are bar charts.
     */
    public boolean isBarChart() {
        byte type = format().getType();
        // && binds tighter than ||, so this is type 0, 1, or 11 to 13; for example, 12 (Cone)
        // passes, while 2 (Line) and 10 (Stock) fail.
        return type == 0 || type == 1 || type >= 11 && type <= 13;
    }

    public short getGapWidth() {
        return format().getGapWidth();
    }

    public void setGapWidth(short gapWidth) {
        format().setGapWidth(gapWidth);
    }

    public short getOverlap() {
        return format().getOverlap();
    }

    public void setOverlap(short overlap) {
        format().setOverlap(overlap);
    }

    public boolean isLineChart() {
        return format().getType() == 2;
    }

    public boolean isStockChart() {
        return format().getType() == 10;
    }

    public boolean hasDropLines() {
        return format().isDropLines();
    }

    public void setDropLines(boolean dropLines) {
        format().setDropLines(dropLines);
    }

    public boolean hasHighLowLines() {
        return format().isHighLowLines();
    }

    public void setHighLowLines(boolean highLowLines) {
        format().setHighLowLines(highLowLines);
    }

    public boolean hasUpDownBars() {
        return format().isUpDownBars();
    }

    public void setUpDownBars(boolean upDownBars) {
        format().setUpDownBars(upDownBars);
    }

    /**
     * Series lines join the stacks of a stacked 2-D bar chart.
     */
    public boolean canShowSeriesLines() {
        // Builds on isBarChart, then requires stacked and not 3-D; a stacked 3-D Column therefore
        // returns false.
        return isBarChart() && format().isStacked() && !format().is3D();
    }

    public boolean isSeriesLinesShown() {
        return format().isSeriesLines();
    }

    public void setSeriesLinesShown(boolean shown) {
        format().setSeriesLines(shown);
    }

    /**
     * Colours vary by point only in a chart of one series.
     */
    public boolean canVaryColors() {
        // Counts every series on the chart, so two or more series return false whatever the stored
        // vary-colors flag says.
        return getChart().getSeriesCount() == 1;
    }

    public boolean isVaryColors() {
        return format().isVaryColors();
    }

    public void setVaryColors(boolean varyColors) {
        format().setVaryColors(varyColors);
    }

    public boolean supportsCategoryLabels() {
        // Only type 7 (Radar) supports category labels.
        return format().getType() == 7;
    }

    public boolean isCategoryLabelsShown() {
        // Returns the stored flag without checking supportsCategoryLabels.
        return format().isCategoryLabels();
    }

    public void setCategoryLabelsShown(boolean shown) {
        format().setCategoryLabels(shown);
    }

    public short getFirstSliceAngle() {
        return format().getFirstSliceAngle();
    }

    public void setFirstSliceAngle(short angle) {
        format().setFirstSliceAngle(angle);
    }

    /**
     * @return the hole size of a doughnut chart, 0 for any other type.
     */
    public short getHoleSize() {
        // The type is checked only when reading: a Pie (3) reads 0 even if a hole size is stored
        // in its format.
        return format().getType() == 6 ? format().getHoleSize() : 0;
    }

    public void setHoleSize(short holeSize) {
        // Written whatever the type, so a value set on a non-doughnut is kept but reads as 0 until
        // the type becomes 6.
        format().setHoleSize(holeSize);
    }

    public short getSizeRepresents() {
        return format().getSizeRepresents();
    }

    public void setSizeRepresents(short represents) {
        // Passed through with no check of the chart type or of the 1-or-2 range.
        format().setSizeRepresents(represents);
    }

    public short getBubbleScale() {
        return format().getBubbleScale();
    }

    public void setBubbleScale(short scale) {
        // Stored as given; like the other bubble options, it can be set on any chart type.
        format().setBubbleScale(scale);
    }

    public boolean isShowNegativeBubbles() {
        return format().isShowNegativeBubbles();
    }

    public void setShowNegativeBubbles(boolean show) {
        format().setShowNegativeBubbles(show);
    }
}
