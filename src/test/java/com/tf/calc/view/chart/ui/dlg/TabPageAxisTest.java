/*
 * Checks the Axis tab opened for element 2: picking the secondary axis button and pressing OK
 * marks series 0 as on the secondary axis, while on a 3D chart or one of type 3 both axis buttons
 * are disabled.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.cvcalc.doc.chart.ChartDoc;

import javax.swing.JRadioButton;

import org.junit.Test;

public class TabPageAxisTest extends DialogTestSupport {

    @Test
    public void choosingSecondaryMovesTheSeries() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 2);
        selectTab(dialog, "Axis");
        assertTrue(((JRadioButton) find(dialog, "IDC_AXIS_RADIOBUTTON_PRIMARYAXIS")).isSelected());

        click(dialog, "IDC_AXIS_RADIOBUTTON_SECONDARYAXIS");
        pressOk(dialog);
        assertTrue(chart.getSeries((short) 0).isSecondaryAxis());
    }

    @Test
    public void axisCannotChangeOnA3DChartOrOneWithoutAxes() throws Exception {
        // Each chart gets its own dialog, and closeWindows at the end of the loop body disposes it
        // before the next one opens.
        for (ChartDoc chart : new ChartDoc[] {ChartDialogExample.createChart((byte) 0, true),
                ChartDialogExample.createChart((byte) 3, false)}) {
            ChartDialog dialog = open(chart, 2);
            selectTab(dialog, "Axis");
            assertFalse(find(dialog, "IDC_AXIS_RADIOBUTTON_PRIMARYAXIS").isEnabled());
            assertFalse(find(dialog, "IDC_AXIS_RADIOBUTTON_SECONDARYAXIS").isEnabled());
            closeWindows();
        }
    }
}
