/*
 * Checks the Legend tab without pressing OK: unchecking the show box hides the legend and disables
 * the placement buttons, and checking it again then picking Left shows the legend at position 4
 * with the overlap and position-changed flags set.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.cvcalc.doc.chart.ChartDoc;

import org.junit.Test;

public class TabPageLegendTest extends DialogTestSupport {

    @Test
    public void hidingAndPlacingTheLegend() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 0);
        selectTab(dialog, "Legend");

        click(dialog, "IDC_LEGEND_CHECKBOX_SHOWLEGEND");
        assertFalse(chart.isLegendShown());
        assertFalse(find(dialog, "IDC_LEGEND_RADIOBUTTON_LEFT").isEnabled());

        click(dialog, "IDC_LEGEND_CHECKBOX_SHOWLEGEND");
        click(dialog, "IDC_LEGEND_RADIOBUTTON_LEFT");
        assertTrue(chart.isLegendShown());
        assertEquals(4, chart.getLegendPosition());
        assertTrue(chart.isLegendOverlap());
        assertTrue(chart.isLegendPositionChanged());
    }
}
