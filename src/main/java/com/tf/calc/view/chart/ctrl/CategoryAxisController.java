/*
 * Wraps one ChartAxis given at construction and passes each get and set straight to it, with no
 * copy, buffering or range check, so the scale page edits that axis in place. The axis is fixed
 * for the controller's life; ChartDialog binds either the chart's category axis or its series
 * axis, depending on the element's group type. Values reach ChartAxis unchanged, so their limits
 * are whatever ChartAxis enforces.
 */
package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartAxis;

/**
 * Reads and writes the scale of a category or series axis.
 */
public class CategoryAxisController {
    /**
     * Each method below goes straight to this axis; nothing is cached, so a read always shows the
     * axis's current state.
     */
    private final ChartAxis axis;

    public CategoryAxisController(ChartAxis axis) {
        this.axis = axis;
    }

    public short getCrossesAt() {
        return this.axis.getCrossesAt();
    }

    public void setCrossesAt(short crossesAt) {
        // Written as given; the dialog's OK handler validates the scale page's fields before
        // saving them through these setters.
        this.axis.setCrossesAt(crossesAt);
    }

    public short getCategoryCount() {
        return this.axis.getCategoryCount();
    }

    public void setCategoryCount(short count) {
        this.axis.setCategoryCount(count);
    }

    public short getCategoryMarks() {
        return this.axis.getCategoryMarks();
    }

    public void setCategoryMarks(short marks) {
        this.axis.setCategoryMarks(marks);
    }

    public boolean isShowValueAxis() {
        return this.axis.isShowValueAxis();
    }

    public void setShowValueAxis(boolean show) {
        this.axis.setShowValueAxis(show);
    }

    public boolean isShowCategories() {
        return this.axis.isShowCategories();
    }

    public void setShowCategories(boolean show) {
        this.axis.setShowCategories(show);
    }

    public boolean isCrossValueAxis() {
        return this.axis.isCrossValueAxis();
    }

    public void setCrossValueAxis(boolean cross) {
        this.axis.setCrossValueAxis(cross);
    }
}
