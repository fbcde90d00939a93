package com.tf.cvcalc.doc.chart.exception;

/**
 * A change the chart cannot take.
 */
public class ChartException extends Exception {
}
