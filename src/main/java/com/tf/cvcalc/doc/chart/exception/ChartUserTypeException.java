package com.tf.cvcalc.doc.chart.exception;

/**
 * The chart cannot show the user-defined chart type that was applied.
 */
public class ChartUserTypeException extends ChartException {
}
