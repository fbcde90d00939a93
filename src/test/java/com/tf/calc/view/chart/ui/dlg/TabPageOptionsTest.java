/*
 * Tests the Options tab, opened for element 2 on charts of several types: its spin controls and
 * check boxes write gap width, overlap, slice angle, bubble settings, chart depth, drop lines and
 * hole size to the series format, and which controls are shown or enabled depends on the chart
 * type and on 3D. Some tests press OK and others read the format right after the change. The
 * overlap control shows the stored overlap negated, and a value typed past the spinner's range is
 * kept by the control while the format stays unchanged.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.common.control.TFSpinControl;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

public class TabPageOptionsTest extends DialogTestSupport {

    /**
     * Every test here opens the dialog for element 2 and goes straight to the Options tab.
     */
    private static ChartDialog openOptions(ChartDoc chart) throws Exception {
        ChartDialog dialog = open(chart, 2);
        selectTab(dialog, "Options");
        return dialog;
    }

    private static void spin(ChartDialog dialog, String name, int value) throws Exception {
        // Sets the value on the event thread; the format checks that follow show it reaching the
        // page's change handling.
        run(() -> ((TFSpinControl) find(dialog, name)).setValue(value));
    }

    private static boolean shown(ChartDialog dialog, String name) {
        // Reads only the component's own visibility flag, off the event thread, so a control
        // inside a hidden panel can still report true.
        return find(dialog, name).isVisible();
    }

    @Test
    public void columnGapWidthAndOverlapAreStored() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = openOptions(chart);
        spin(dialog, "IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH", 250);
        // 30 entered in the overlap control is stored as -30.
        spin(dialog, "IDC_OPTIONS1_TFSPINCONTROL_OVERLAP", 30);
        pressOk(dialog);
        assertEquals(250, chart.getSeriesFormat().getGapWidth());
        assertEquals(-30, chart.getSeriesFormat().getOverlap());
    }

    @Test
    public void pieFirstSliceAngleIsStored() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 3, false);
        ChartDialog dialog = openOptions(chart);
        // Stored at once, with no OK pressed.
        spin(dialog, "IDC_OPTIONS2_SPINCONTROL_ANGLEOFFIRSTSLICE", 90);
        assertEquals(90, chart.getSeriesFormat().getFirstSliceAngle());
    }

    @Test
    public void bubbleOptionsAreStored() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 9, false);
        ChartDialog dialog = openOptions(chart);
        // The width button stores 2 as what the bubble size represents.
        click(dialog, "IDC_OPTIONS3_RADIOBUTTON_WIDTHOFBUBBLES");
        spin(dialog, "IDC_OPTIONS3_TFSPINCONTROL_SCALEBUBBLESIZETO", 150);
        click(dialog, "IDC_OPTIONS3_CHECKBOX_SHOWNEGATIVEBUBBLES");
        ChartSeriesFormat format = chart.getSeriesFormat();
        assertEquals(2, format.getSizeRepresents());
        assertEquals(150, format.getBubbleScale());
        assertTrue(format.isShowNegativeBubbles());
    }

    @Test
    public void controlsShownFitTheChartType() throws Exception {
        // Each block opens its own dialog and disposes it with closeWindows before the next one
        // opens.
        ChartDialog dialog = openOptions(ChartDialogExample.createChart((byte) 0, false));
        assertTrue(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_OVERLAP"));
        assertTrue(find(dialog, "IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH").isEnabled());
        assertFalse(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_GAPDEPTH"));
        assertFalse(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_CHARTDEPTH"));
        assertFalse(shown(dialog, "IDC_OPTIONS1_CHECKBOX_DROPLINES"));
        closeWindows();

        // On the 3D chart overlap is hidden, gap depth shows, and chart depth is written straight
        // to the format.
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, true);
        dialog = openOptions(chart);
        assertFalse(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_OVERLAP"));
        assertTrue(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_GAPDEPTH"));
        spin(dialog, "IDC_OPTIONS1_TFSPINCONTROL_CHARTDEPTH", 200);
        assertEquals(200, chart.getSeriesFormat().getChartDepth());
        closeWindows();

        // On type 2 the high-low and up-down boxes show, gap width is disabled, overlap is hidden
        // and the drop lines box writes to the format.
        chart = ChartDialogExample.createChart((byte) 2, false);
        dialog = openOptions(chart);
        assertTrue(shown(dialog, "IDC_OPTIONS1_CHECKBOX_HIGHLOWLINES"));
        assertTrue(shown(dialog, "IDC_OPTIONS1_CHECKBOX_UPDOWNBARS"));
        assertFalse(find(dialog, "IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH").isEnabled());
        assertFalse(shown(dialog, "IDC_OPTIONS1_TFSPINCONTROL_OVERLAP"));
        click(dialog, "IDC_OPTIONS1_CHECKBOX_DROPLINES");
        assertTrue(chart.getSeriesFormat().isDropLines());
        closeWindows();

        // Type 3 hides the hole size control, while type 6 below shows it and stores 70.
        dialog = openOptions(ChartDialogExample.createChart((byte) 3, false));
        assertFalse(shown(dialog, "IDC_OPTIONS2_SPINCONTROL_DOUGHNUTHOLESIZE"));
        closeWindows();

        chart = ChartDialogExample.createChart((byte) 6, false);
        dialog = openOptions(chart);
        assertTrue(shown(dialog, "IDC_OPTIONS2_SPINCONTROL_DOUGHNUTHOLESIZE"));
        spin(dialog, "IDC_OPTIONS2_SPINCONTROL_DOUGHNUTHOLESIZE", 70);
        assertEquals(70, chart.getSeriesFormat().getHoleSize());
    }

    @Test
    public void overlapIsShownNegated() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 1, false);
        // Set on the format before the dialog opens, so the control's -20 comes from reading the
        // model.
        chart.getSeriesFormat().setOverlap((short) 20);
        ChartDialog dialog = openOptions(chart);
        assertEquals(-20, ((TFSpinControl) find(dialog, "IDC_OPTIONS1_TFSPINCONTROL_OVERLAP")).getValue());
    }

    @Test
    public void valueTypedOutsideTheRangeChangesNothing() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = openOptions(chart);
        TFSpinControl gapWidth = find(dialog, "IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH");
        // Reaches the spinner's formatted text field, the first child of the control, to type into
        // it.
        JFormattedTextField text = ((JSpinner.DefaultEditor) ((JSpinner) gapWidth.getComponent(0)).getEditor()).getTextField();
        onEdt(() -> {
            text.setText("600");
            // 600 is committed into the field; the control reports 600, yet the format's gap width
            // stays at 150.
            text.commitEdit();
            return null;
        });
        assertEquals(600, gapWidth.getValue());
        assertEquals(150, chart.getSeriesFormat().getGapWidth());
    }
}
