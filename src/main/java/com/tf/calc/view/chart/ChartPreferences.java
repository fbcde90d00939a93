package com.tf.calc.view.chart;

import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chart settings of the running program: the default chart type, as a group (0 none: the
 * current chart, 1 built-in, 2 user-defined) and an index in that group's list, and the
 * user-defined chart types.
 */
public class ChartPreferences {
    private static byte defaultTypeGroup;
    private static byte defaultTypeIndex;
    private static final Map<String, ChartSeriesFormat> USER_TYPES = new LinkedHashMap<String, ChartSeriesFormat>();
    private static final Map<String, String> USER_TYPE_DESCRIPTIONS = new HashMap<String, String>();

    public static byte getDefaultTypeGroup() {
        return defaultTypeGroup;
    }

    public static void setDefaultTypeGroup(byte group) {
        defaultTypeGroup = group;
    }

    public static byte getDefaultTypeIndex() {
        return defaultTypeIndex;
    }

    public static void setDefaultTypeIndex(byte index) {
        defaultTypeIndex = index;
    }

    /**
     * @return the user-defined types' formats by name, in the order they were added; changed in place.
     */
    public static Map<String, ChartSeriesFormat> getUserTypes() {
        return USER_TYPES;
    }

    /**
     * @return the user-defined types' descriptions by name; changed in place.
     */
    public static Map<String, String> getUserTypeDescriptions() {
        return USER_TYPE_DESCRIPTIONS;
    }
}
