package com.tf.cvcalc.doc.chart.util;

/**
 * Names of the chart elements by type code; a name may start with the placeholders %data% and
 * %primary%, which ChartUIResourceManager fills in or removes.
 */
public class ChartTypeNames {
    private static final String[] TYPE_NAMES = {
        "Chart Area", "Plot Area", "%data% Series", "Legend", "%primary% Category Axis",
        "%primary% Value Axis", "Series Axis", "Chart Title", "Axis Title", "Data Labels",
        "Major Gridlines", "Minor Gridlines", "Custom Type", "Custom Type", "Trendline", "Walls",
        "Floor", "Drop Lines", "High-Low Lines", "Up Bars", "Down Bars", "Error Bars" };

    public static String getTypeName(int type) {
        return TYPE_NAMES[type];
    }

    public static String getCustomTypeName() {
        return TYPE_NAMES[12];
    }

    public static String getDataLabel() {
        return "Data";
    }
}
