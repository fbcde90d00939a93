package com.tf.cvcalc.doc.chart.util;

/**
 * The selected chart element: its type code (see ChartTypeNames) and, for an axis, its mode
 * (0 category, 1 value, 2 series).
 */
public class ChartTypeInfo {
    private final int type;
    private final int axisMode;

    public ChartTypeInfo(int type, int axisMode) {
        this.type = type;
        this.axisMode = axisMode;
    }

    public int getType() {
        return this.type;
    }

    public int getAxisMode() {
        return this.axisMode;
    }
}
