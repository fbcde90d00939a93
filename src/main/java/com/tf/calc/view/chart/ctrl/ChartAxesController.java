/*
 * Reads and writes the visibility, scale type and gridlines of the chart's axes, plus its legend
 * settings; in ChartDialog, one instance is shared by the axes, gridlines and legend pages. Each
 * axis is fetched again from the ChartDoc on every call and passed through read or write, which
 * turn a null axis into false on read and a no-op on write. Changes go directly into the chart
 * model with nothing held back until OK.
 */
package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartAxis;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.util.ChartUtils;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Axes, gridlines and legend of the chart area. An axis the chart lacks (all axes of a pie or
 * doughnut, the series axis of a chart that is not a series chart) reads as off and ignores
 * writes. Gridlines: X is the category axis, Y the series axis, Z the value axis.
 */
public class ChartAxesController extends ChartController {

    public ChartAxesController(ChartDoc chart, short series) {
        super(chart, series);
    }

    /**
     * A null axis reads false without calling the getter, so callers never have to check for a
     * missing axis first.
     */
    private static boolean read(ChartAxis axis, Predicate<ChartAxis> getter) {
        return axis != null && getter.test(axis);
    }

    /**
     * A write to a null axis is dropped, so toggling a missing axis has no effect and raises no
     * error.
     */
    private static void write(ChartAxis axis, BiConsumer<ChartAxis, Boolean> setter, boolean value) {
        if (axis != null) {
            setter.accept(axis, value);
        }
    }

    /**
     * @return whether some series is on the secondary axis.
     */
    public boolean hasSecondaryAxes() {
        // Scans series 0 to getSeriesCount() - 1 and stops at the first one on the secondary axis;
        // a chart with no series returns false.
        for (short i = 0; i < getChart().getSeriesCount(); i++) {
            if (getChart().getSeries(i).isSecondaryAxis()) {
                return true;
            }
        }
        return false;
    }

    public boolean is3DChart() {
        // Read from the chart-wide series format, not from the current series.
        return getChart().getSeriesFormat().is3D();
    }

    public boolean isSeriesAxisEnabled() {
        // Decided by ChartUtils from the series format alone; whether getSeriesAxis() returns an
        // axis is not checked here.
        return ChartUtils.isSeriesChart(getChart().getSeriesFormat());
    }

    /**
     * A 3-D chart's category type cannot be chosen.
     */
    public boolean isCategoryTypeFixed() {
        return is3DChart();
    }

    public boolean isSecondCategoryTypeFixed() {
        // Same rule as the first category axis: only the 3-D flag counts.
        return is3DChart();
    }

    /**
     * @return whether the chart has no category axis.
     */
    public boolean isCategoryAxisLocked() {
        // Locked means the axis is missing, not hidden: a present but invisible axis is not
        // locked, unlike isCategoryAxisDisabled.
        return getChart().getCategoryAxis() == null;
    }

    public boolean isSecondCategoryAxisLocked() {
        return getChart().getSecondCategoryAxis() == null;
    }

    /**
     * @return whether no category axis is shown.
     */
    public boolean isCategoryAxisDisabled() {
        // True both when the axis is missing and when it is present but hidden, since
        // hasCategoryAxis reads false in either case.
        return !hasCategoryAxis();
    }

    public boolean hasCategoryAxis() {
        return read(getChart().getCategoryAxis(), ChartAxis::isVisible);
    }

    public void setCategoryAxis(boolean on) {
        write(getChart().getCategoryAxis(), ChartAxis::setVisible, on);
    }

    public boolean hasValueAxis() {
        return read(getChart().getValueAxis(), ChartAxis::isVisible);
    }

    public void setValueAxis(boolean on) {
        write(getChart().getValueAxis(), ChartAxis::setVisible, on);
    }

    public boolean hasSeriesAxis() {
        return read(getChart().getSeriesAxis(), ChartAxis::isVisible);
    }

    public void setSeriesAxis(boolean on) {
        write(getChart().getSeriesAxis(), ChartAxis::setVisible, on);
    }

    public boolean hasSecondCategoryAxis() {
        return read(getChart().getSecondCategoryAxis(), ChartAxis::isVisible);
    }

    public void setSecondCategoryAxis(boolean on) {
        write(getChart().getSecondCategoryAxis(), ChartAxis::setVisible, on);
    }

    public boolean hasSecondValueAxis() {
        return read(getChart().getSecondValueAxis(), ChartAxis::isVisible);
    }

    public void setSecondValueAxis(boolean on) {
        write(getChart().getSecondValueAxis(), ChartAxis::setVisible, on);
    }

    public boolean isCategoryTypeAutomatic() {
        // A missing category axis reads false here, so such a chart never shows as automatic.
        return read(getChart().getCategoryAxis(), ChartAxis::isTypeAutomatic);
    }

    public void setCategoryTypeAutomatic(boolean automatic) {
        write(getChart().getCategoryAxis(), ChartAxis::setTypeAutomatic, automatic);
    }

    public boolean isCategoryTimeScale() {
        return read(getChart().getCategoryAxis(), ChartAxis::isTimeScale);
    }

    /**
     * Choosing category or time scale turns automatic off.
     */
    public void setCategoryTimeScale(boolean timeScale) {
        // The scale is written first and automatic is then cleared; with no category axis, both
        // writes are dropped.
        write(getChart().getCategoryAxis(), ChartAxis::setTimeScale, timeScale);
        setCategoryTypeAutomatic(false);
    }

    public boolean isSecondCategoryTypeAutomatic() {
        return read(getChart().getSecondCategoryAxis(), ChartAxis::isTypeAutomatic);
    }

    public void setSecondCategoryTypeAutomatic(boolean automatic) {
        write(getChart().getSecondCategoryAxis(), ChartAxis::setTypeAutomatic, automatic);
    }

    public boolean isSecondCategoryTimeScale() {
        return read(getChart().getSecondCategoryAxis(), ChartAxis::isTimeScale);
    }

    /**
     * Choosing category or time scale turns automatic off.
     */
    public void setSecondCategoryTimeScale(boolean timeScale) {
        // Same two steps as setCategoryTimeScale, applied to the second category axis.
        write(getChart().getSecondCategoryAxis(), ChartAxis::setTimeScale, timeScale);
        setSecondCategoryTypeAutomatic(false);
    }

    public boolean hasXMajorGridlines() {
        // X gridlines live on the category axis, so they read off and ignore writes whenever that
        // axis is missing.
        return read(getChart().getCategoryAxis(), ChartAxis::isMajorGridlines);
    }

    public void setXMajorGridlines(boolean on) {
        write(getChart().getCategoryAxis(), ChartAxis::setMajorGridlines, on);
    }

    public boolean hasXMinorGridlines() {
        return read(getChart().getCategoryAxis(), ChartAxis::isMinorGridlines);
    }

    public void setXMinorGridlines(boolean on) {
        write(getChart().getCategoryAxis(), ChartAxis::setMinorGridlines, on);
    }

    public boolean hasYMajorGridlines() {
        // Y gridlines come from the series axis, not from the value axis.
        return read(getChart().getSeriesAxis(), ChartAxis::isMajorGridlines);
    }

    public void setYMajorGridlines(boolean on) {
        write(getChart().getSeriesAxis(), ChartAxis::setMajorGridlines, on);
    }

    public boolean hasYMinorGridlines() {
        return read(getChart().getSeriesAxis(), ChartAxis::isMinorGridlines);
    }

    public void setYMinorGridlines(boolean on) {
        write(getChart().getSeriesAxis(), ChartAxis::setMinorGridlines, on);
    }

    public boolean hasZMajorGridlines() {
        // Z gridlines come from the value axis.
        return read(getChart().getValueAxis(), ChartAxis::isMajorGridlines);
    }

    public void setZMajorGridlines(boolean on) {
        write(getChart().getValueAxis(), ChartAxis::setMajorGridlines, on);
    }

    public boolean hasZMinorGridlines() {
        return read(getChart().getValueAxis(), ChartAxis::isMinorGridlines);
    }

    public void setZMinorGridlines(boolean on) {
        write(getChart().getValueAxis(), ChartAxis::setMinorGridlines, on);
    }

    public boolean isLegendShown() {
        // Legend settings go directly to the ChartDoc with no axis lookup, so they do not depend
        // on which axes the chart has.
        return getChart().isLegendShown();
    }

    public void setLegendShown(boolean shown) {
        getChart().setLegendShown(shown);
    }

    /**
     * @return 0 bottom, 1 corner, 2 top, 3 right, 4 left.
     */
    public byte getLegendPosition() {
        return getChart().getLegendPosition();
    }

    public void setLegendPosition(byte position) {
        // Passed through without a range check.
        getChart().setLegendPosition(position);
    }

    public void setLegendOverlap(boolean overlap) {
        // Overlap and the position-changed flag are write-only here; this class never reads them
        // back.
        getChart().setLegendOverlap(overlap);
    }

    public void setLegendPositionChanged(boolean changed) {
        getChart().setLegendPositionChanged(changed);
    }
}
