/*
 * Drives the Axes tab of the chart dialog and checks that its axis check box and category type
 * buttons reach the chart's axes after OK and that the dialog then closes. It also checks that
 * leaving and reshowing the tab keeps the second category axis automatic, and that on a chart of
 * type 3 the axis controls are off and clicking them leaves the chart with no value axis.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tf.cvcalc.doc.chart.ChartDoc;

import javax.swing.AbstractButton;

import org.junit.Test;

public class TabPageAxesTest extends DialogTestSupport {

    @Test
    public void axesAndCategoryTypesSwitchOnTheChart() throws Exception {
        // A flat chart of type 0 opened for element 0, whose category and value axes start checked
        // and whose secondary axes panel is visible.
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Axes");
        assertTrue(((AbstractButton) find(dialog, "IDC_AXES_CHECKBOX_CATEGORYXAXIS")).isSelected());
        assertTrue(((AbstractButton) find(dialog, "IDC_AXES_CHECKBOX_VALUEYAXIS")).isSelected());
        assertTrue(find(dialog, "IDC_AXES_PANEL_SECONDARYAXES").isVisible());

        // After OK the value axis is hidden, the category axis uses a time scale, and both the
        // category axis and the second category axis stop being automatic.
        click(dialog, "IDC_AXES_CHECKBOX_VALUEYAXIS");
        click(dialog, "IDC_AXES_RADIOBUTTON_TIMESCALE");
        click(dialog, "IDC_AXES_RADIOBUTTON_SECONDCATEGORY");
        pressOk(dialog);
        assertFalse(chart.getValueAxis().isVisible());
        assertTrue(chart.getCategoryAxis().isTimeScale());
        assertFalse(chart.getCategoryAxis().isTypeAutomatic());
        assertFalse(chart.getSecondCategoryAxis().isTypeAutomatic());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showingTheTabAgainKeepsAnAutomaticSecondaryAxis() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Axes");
        // Moving to another tab and back must neither reset the automatic button nor write a
        // non-automatic type to the model.
        selectTab(dialog, "Legend");
        selectTab(dialog, "Axes");
        assertTrue(((AbstractButton) find(dialog, "IDC_AXES_RADIOBUTTON_SECONDAUTOMATIC")).isSelected());
        assertTrue(chart.getSecondCategoryAxis().isTypeAutomatic());
    }

    @Test
    public void aPieChartHasNoAxesToSwitch() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 3, false);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Axes");
        AbstractButton category = find(dialog, "IDC_AXES_CHECKBOX_CATEGORYXAXIS");
        assertFalse(category.isSelected());
        assertFalse(category.isEnabled());
        // These clicks go to controls of a chart with no value axis; they must not fail or create
        // one.
        click(dialog, "IDC_AXES_CHECKBOX_VALUEYAXIS");
        selectTab(dialog, "Gridlines");
        assertFalse(find(dialog, "IDC_GRIDLINES_CHECKBOX_XMAJORGRIDLINES").isEnabled());
        click(dialog, "IDC_GRIDLINES_CHECKBOX_ZMAJORGRIDLINES");
        assertNull(chart.getValueAxis());
    }
}
