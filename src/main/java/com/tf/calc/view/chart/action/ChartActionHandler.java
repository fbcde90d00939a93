package com.tf.calc.view.chart.action;

/**
 * Marks a class that answers the chart actions of the spreadsheet.
 */
public interface ChartActionHandler {
}
