/*
 * Drives the dialog opened with index 3 on a chart from ChartDialogExample through the
 * DialogTestSupport helpers, and checks the legend placement radio buttons against ChartDoc. The
 * top choice is read back before OK, so it reaches the chart at once. The corner choice is read
 * back after OK closes the dialog.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.cvcalc.doc.chart.ChartDoc;

import javax.swing.JRadioButton;

import org.junit.Test;

public class TabPagePlacementTest extends DialogTestSupport {

    @Test
    public void choosingAPlacementMovesTheLegend() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 3);
        assertEquals("Format Legend", dialog.getTitle());
        // For a chart built from (byte) 0 and false, the right placement starts selected.
        assertTrue(((JRadioButton) find(dialog, "IDC_PLACEMENT_RADIOBUTTON_RIGHT")).isSelected());

        click(dialog, "IDC_PLACEMENT_RADIOBUTTON_TOP");
        assertEquals(2, chart.getLegendPosition());
        assertFalse(chart.isLegendOverlap());
        assertTrue(chart.isLegendPositionChanged());

        // Corner gives position 1 and turns overlap on, where top gave 2 with overlap off.
        click(dialog, "IDC_PLACEMENT_RADIOBUTTON_CORNER");
        pressOk(dialog);
        assertEquals(1, chart.getLegendPosition());
        assertTrue(chart.isLegendOverlap());
        assertFalse(dialog.isShowing());
    }
}
