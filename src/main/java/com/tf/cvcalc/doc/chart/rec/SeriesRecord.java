package com.tf.cvcalc.doc.chart.rec;

/**
 * The record of one chart series as the document stores it.
 */
public class SeriesRecord {
}
