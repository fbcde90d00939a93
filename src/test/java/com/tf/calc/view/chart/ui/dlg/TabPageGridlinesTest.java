/*
 * Checks the Gridlines tab together with the Axes tab on flat and 3D charts. On a flat chart the
 * series row is hidden, the value label reads Y, and the X major and Z minor boxes set gridlines
 * on the category and value axes. On a 3D chart the series axis box is visible, enabled and
 * checked, time scale is disabled, labels read Z, and the Gridlines series row appears with its Y
 * major box setting gridlines on the series axis.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.cvcalc.doc.chart.ChartDoc;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

public class TabPageGridlinesTest extends DialogTestSupport {

    @Test
    public void checkingGridlinesSetsThemOnTheAxes() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Gridlines");
        assertFalse(find(dialog, "IDC_GRIDLINES_PANEL_SERIES").isVisible());
        assertEquals("Value (Y) axis", ((JLabel) find(dialog, "IDC_GRIDLINES_LABEL_VALUEZAXIS")).getText());

        // No OK is pressed; the chart is read right after the clicks, so the tab writes each
        // change straight to the model.
        click(dialog, "IDC_GRIDLINES_CHECKBOX_XMAJORGRIDLINES");
        click(dialog, "IDC_GRIDLINES_CHECKBOX_ZMINORGRIDLINES");
        assertTrue(chart.getCategoryAxis().isMajorGridlines());
        assertTrue(chart.getValueAxis().isMinorGridlines());
    }

    @Test
    public void aThreeDChartShowsItsSeriesAxis() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, true);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Axes");
        AbstractButton seriesAxis = find(dialog, "IDC_AXES_CHECKBOX_SERIESAXIS");
        assertTrue(seriesAxis.isVisible() && seriesAxis.isEnabled() && seriesAxis.isSelected());
        assertEquals("Value (Z) axis", ((AbstractButton) find(dialog, "IDC_AXES_CHECKBOX_VALUEYAXIS")).getText());
        assertFalse(find(dialog, "IDC_AXES_RADIOBUTTON_TIMESCALE").isEnabled());

        selectTab(dialog, "Gridlines");
        assertTrue(find(dialog, "IDC_GRIDLINES_PANEL_SERIES").isVisible());
        assertEquals("Value (Z) axis", ((JLabel) find(dialog, "IDC_GRIDLINES_LABEL_VALUEZAXIS")).getText());
        // On the 3D chart the Y row belongs to the series axis.
        click(dialog, "IDC_GRIDLINES_CHECKBOX_YMAJORGRIDLINES");
        assertTrue(chart.getSeriesAxis().isMajorGridlines());
    }
}
