package com.tf.cvcalc.doc.chart.exception;

/**
 * The chart cannot show the built-in chart type that was applied.
 */
public class ChartBuiltinTypeException extends ChartException {
}
