package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;

import java.awt.Frame;

/**
 * The chart dialog used as the chart wizard, where the chart type page offers no add or delete.
 */
public class ChartWizardDialog extends ChartDialog {

    public ChartWizardDialog(Frame owner, ChartContext context) {
        super(owner, context);
    }
}
