/*
 * Holds the settings of one chart axis as a plain mutable bean: visibility, major and minor
 * gridlines, automatic or time-scale category type, crossing point, category counts and display
 * flags. ChartDoc creates five of these and turns major gridlines on for its value axis only, so
 * every other axis starts with them off. Setters keep any value, so a page must check a typed
 * number before storing it.
 */
package com.tf.cvcalc.doc.chart;

/**
 * One axis of a chart: shown or not, its gridlines, its category type and its scale.
 */
public class ChartAxis {
    /**
     * A new axis is shown and has an automatic category type; every other flag starts false.
     */
    private boolean visible = true;
    private boolean majorGridlines;
    private boolean minorGridlines;
    private boolean typeAutomatic = true;
    private boolean timeScale;
    /**
     * The three counts start at 1; as shorts, they cannot hold values above 32767.
     */
    private short crossesAt = 1;
    private short categoryCount = 1;
    private short categoryMarks = 1;
    private boolean showValueAxis;
    private boolean showCategories;
    private boolean crossValueAxis;

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isMajorGridlines() {
        return this.majorGridlines;
    }

    public void setMajorGridlines(boolean majorGridlines) {
        this.majorGridlines = majorGridlines;
    }

    public boolean isMinorGridlines() {
        return this.minorGridlines;
    }

    public void setMinorGridlines(boolean minorGridlines) {
        this.minorGridlines = minorGridlines;
    }

    public boolean isTypeAutomatic() {
        return this.typeAutomatic;
    }

    public void setTypeAutomatic(boolean typeAutomatic) {
        this.typeAutomatic = typeAutomatic;
    }

    public boolean isTimeScale() {
        return this.timeScale;
    }

    public void setTimeScale(boolean timeScale) {
        this.timeScale = timeScale;
    }

    public short getCrossesAt() {
        return this.crossesAt;
    }

    /**
     * Stores any short, including zero and negatives, without checking it against the category
     * count.
     */
    public void setCrossesAt(short crossesAt) {
        this.crossesAt = crossesAt;
    }

    public short getCategoryCount() {
        return this.categoryCount;
    }

    public void setCategoryCount(short categoryCount) {
        this.categoryCount = categoryCount;
    }

    public short getCategoryMarks() {
        return this.categoryMarks;
    }

    public void setCategoryMarks(short categoryMarks) {
        this.categoryMarks = categoryMarks;
    }

    public boolean isShowValueAxis() {
        return this.showValueAxis;
    }

    public void setShowValueAxis(boolean showValueAxis) {
        this.showValueAxis = showValueAxis;
    }

    public boolean isShowCategories() {
        return this.showCategories;
    }

    public void setShowCategories(boolean showCategories) {
        this.showCategories = showCategories;
    }

    public boolean isCrossValueAxis() {
        return this.crossValueAxis;
    }

    /**
     * This flag is independent of crossesAt; setting one leaves the other as it was.
     */
    public void setCrossValueAxis(boolean crossValueAxis) {
        this.crossValueAxis = crossValueAxis;
    }
}
