/*
 * Holds the line settings (mode, style, colour, weight, smoothing, legend key) and the marker
 * settings (mode, style, two colours, size, shadow) of one series or error bar as a plain mutable
 * bean. Setters store values as given, with no range check, so a dialog must validate before
 * calling them. ChartSeries keeps two instances, one for the series and one for its error bar.
 */
package com.tf.cvcalc.base.format;

import java.awt.Color;

/**
 * Line and marker format of a series or an error bar. Modes: 0 automatic, 1 none, 2 custom.
 */
public class ChartFormat {
    /**
     * Starts at 0, which is automatic by the mode codes above; markerMode starts the same way.
     */
    private byte lineMode;
    private byte lineStyle;
    /**
     * The defaults give a black line of weight 1 and a size 5 marker drawn black on white.
     */
    private Color lineColor = Color.BLACK;
    private byte lineWeight = 1;
    private boolean smoothed;
    private boolean legendKey;
    private byte markerMode;
    private byte markerStyle;
    private Color markerForeColor = Color.BLACK;
    private Color markerBackColor = Color.WHITE;
    private int markerSize = 5;
    private boolean markerShadow;

    public byte getLineMode() {
        return this.lineMode;
    }

    public void setLineMode(byte lineMode) {
        this.lineMode = lineMode;
    }

    public byte getLineStyle() {
        return this.lineStyle;
    }

    public void setLineStyle(byte lineStyle) {
        this.lineStyle = lineStyle;
    }

    public Color getLineColor() {
        return this.lineColor;
    }

    /**
     * The Color is stored by reference, not copied, and a null is kept here too.
     */
    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public byte getLineWeight() {
        return this.lineWeight;
    }

    public void setLineWeight(byte lineWeight) {
        this.lineWeight = lineWeight;
    }

    public boolean isSmoothed() {
        return this.smoothed;
    }

    public void setSmoothed(boolean smoothed) {
        this.smoothed = smoothed;
    }

    public boolean isLegendKey() {
        return this.legendKey;
    }

    public void setLegendKey(boolean legendKey) {
        this.legendKey = legendKey;
    }

    public byte getMarkerMode() {
        return this.markerMode;
    }

    public void setMarkerMode(byte markerMode) {
        this.markerMode = markerMode;
    }

    public byte getMarkerStyle() {
        return this.markerStyle;
    }

    public void setMarkerStyle(byte markerStyle) {
        this.markerStyle = markerStyle;
    }

    public Color getMarkerForeColor() {
        return this.markerForeColor;
    }

    public void setMarkerForeColor(Color markerForeColor) {
        this.markerForeColor = markerForeColor;
    }

    public Color getMarkerBackColor() {
        return this.markerBackColor;
    }

    public void setMarkerBackColor(Color markerBackColor) {
        this.markerBackColor = markerBackColor;
    }

    public int getMarkerSize() {
        return this.markerSize;
    }

    /**
     * Any int is kept, including zero or negatives.
     */
    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
    }

    public boolean isMarkerShadow() {
        return this.markerShadow;
    }

    public void setMarkerShadow(boolean markerShadow) {
        this.markerShadow = markerShadow;
    }
}
