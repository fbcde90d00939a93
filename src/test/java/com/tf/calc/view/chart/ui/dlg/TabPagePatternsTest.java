/*
 * Tests the Patterns pages for series 0. On a type 2 chart opened for element 2, the line and
 * marker controls write mode, style, weight, color, smoothing and marker settings to the series
 * format as they change. For element 21 the error bar page sets double tee by mouse presses on its
 * tee panels and writes its line to the error bar format, not the series format. Reactivating a
 * page writes nothing, changing a detail selects the custom mode, a marker size past the bound is
 * stored at the bound, and a page built for element 2 hides the tee panels.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.calc.view.chart.ChartContext;
import com.tf.calc.view.chart.ctrl.ErrorBarChartController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;
import com.tf.cvcalc.base.format.ChartFormat;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;
import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class TabPagePatternsTest extends DialogTestSupport {

    @Test
    public void seriesLineAndMarkerPatternsAreStored() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 2, false);
        ChartDialog dialog = open(chart, 2);
        ChartFormat format = chart.getSeries((short) 0).getFormat();
        assertTrue(((AbstractButton) find(dialog, "IDC_PATTERNS4_RADIOBUTTON_AUTOMATIC")).isSelected());
        // Style, last weight and color are set in one event-thread call; afterwards line mode
        // reads 2, the mode the Custom button gives, and the last weight is stored as 3.
        run(() -> {
            ((JComboBox<?>) find(dialog, "IDC_PATTERNS4_COMBOBOX_STYLE")).setSelectedIndex(1);
            JComboBox<?> weight = find(dialog, "IDC_PATTERNS4_COMBOBOX_WEIGHT");
            weight.setSelectedIndex(weight.getItemCount() - 1);
            ((TFColorChooser) find(dialog, "IDC_PATTERNS4_TFCOLORCHOOSER_COLOR")).setColor(Color.RED);
        });
        click(dialog, "IDC_PATTERNS4_CHECKBOX_SMOOTHEDLINE");
        assertEquals(2, format.getLineMode());
        assertEquals(1, format.getLineStyle());
        assertEquals(3, format.getLineWeight());
        assertEquals(Color.RED, format.getLineColor());
        assertTrue(format.isSmoothed());

        // Marker None gives marker mode 1, and the detail changes after it move the mode to 2.
        click(dialog, "IDC_PATTERNS4_MARKER_RADIOBUTTON_NONE");
        assertEquals(1, format.getMarkerMode());
        run(() -> {
            ((JComboBox<?>) find(dialog, "IDC_PATTERNS4_COMBOBOX_MARKERSTYLE")).setSelectedIndex(4);
            ((TFSpinControl) find(dialog, "IDC_PATTERNS4_TFSPINCONTROL_SIZE")).setValue(9);
            ((TFColorChooser) find(dialog, "IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_FORECOLOR")).setColor(Color.GREEN);
            ((TFColorChooser) find(dialog, "IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_BACKCOLOR")).setColor(Color.ORANGE);
        });
        assertEquals(2, format.getMarkerMode());
        assertEquals(4, format.getMarkerStyle());
        assertEquals(9, format.getMarkerSize());
        assertEquals(Color.GREEN, format.getMarkerForeColor());
        assertEquals(Color.ORANGE, format.getMarkerBackColor());
    }

    @Test
    public void errorBarTeeAndLineAreStored() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartSeries series = chart.getSeries((short) 0);
        // Element 21 opens the error bar patterns page: its right tee panel shows and its line
        // mode panel is hidden.
        ChartDialog dialog = open(chart, 21);
        assertTrue(find(dialog, "IDC_RIGHT_PANEL").isShowing());
        assertFalse(find(dialog, "IDC_PATTERNS5_PANEL_LINEMODE").isVisible());

        // The right tee clears double tee and the left one sets it.
        press(dialog, "IDC_PATTERNS5_RIGHTPANEL");
        assertFalse(series.isDoubleTee());
        press(dialog, "IDC_PATTERNS5_LEFTPANEL");
        assertTrue(series.isDoubleTee());

        run(() -> {
            ((JComboBox<?>) find(dialog, "IDC_PATTERNS5_COMBOBOX_STYLE")).setSelectedIndex(2);
            ((TFColorChooser) find(dialog, "IDC_PATTERNS5_TFCOLORCHOOSER_COLOR")).setColor(Color.MAGENTA);
        });
        assertEquals(2, series.getErrorBarFormat().getLineMode());
        assertEquals(2, series.getErrorBarFormat().getLineStyle());
        assertEquals(Color.MAGENTA, series.getErrorBarFormat().getLineColor());
        // The series' own line mode stays 0, so the error bar line is stored apart from it.
        assertEquals(0, series.getFormat().getLineMode());
    }

    @Test
    public void refreshWritesNothingAndADetailChangeSelectsCustom() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 2, false);
        ChartDialog dialog = open(chart, 2);
        ChartFormat format = chart.getSeries((short) 0).getFormat();
        // Takes the page of the first tab and activates it again; line and marker modes must stay
        // 0, so refreshing the controls writes nothing back.
        TabPageBase page = (TabPageBase) ((JTabbedPane) dialog.getContentPane().getComponent(0)).getComponentAt(0);
        run(page::activatePage);
        assertEquals(0, format.getLineMode());
        assertEquals(0, format.getMarkerMode());

        // None gives line mode 1, a weight change then selects Custom, mode 2, and Automatic
        // returns it to 0.
        click(dialog, "IDC_PATTERNS4_RADIOBUTTON_NONE");
        assertEquals(1, format.getLineMode());
        run(() -> ((JComboBox<?>) find(dialog, "IDC_PATTERNS4_COMBOBOX_WEIGHT")).setSelectedIndex(2));
        assertTrue(((AbstractButton) find(dialog, "IDC_PATTERNS4_RADIOBUTTON_CUSTOM")).isSelected());
        assertEquals(2, format.getLineMode());
        click(dialog, "IDC_PATTERNS4_RADIOBUTTON_AUTOMATIC");
        assertEquals(0, format.getLineMode());

        // a typed size beyond the bounds is stored within them
        run(() -> ((TFSpinControl) find(dialog, "IDC_PATTERNS4_TFSPINCONTROL_SIZE")).setValue(200));
        assertTrue(((AbstractButton) find(dialog, "IDC_PATTERNS4_MARKER_RADIOBUTTON_CUSTOM")).isSelected());
        // Size 200 is stored as 72, and setting it also selects the marker Custom button.
        assertEquals(72, format.getMarkerSize());
    }

    @Test
    public void teePanelsAreHiddenForAnotherElement() throws Exception {
        // Set up here because this test builds the page on its own, with no ChartDialog opened.
        ChartUIResourceManager.init(this);
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        // Built and activated on the event thread for element 2 with an error bar controller and
        // series 0; unlike the element 21 dialog, this hides the right tee panel.
        TabPagePatterns5 page = onEdt(() -> {
            TabPagePatterns5 patterns5 = new TabPagePatterns5();
            patterns5.setController(new ErrorBarChartController(chart, (short) 0));
            patterns5.setChartContext(new ChartContext(chart, new ChartTypeInfo(2, 0), (short) 0));
            patterns5.setSeriesRecord(chart.getSeries((short) 0));
            patterns5.activatePage();
            return patterns5;
        });
        assertFalse(find(page, "IDC_RIGHT_PANEL").isVisible());
    }

    /**
     * The panel's first child is the tee; a MOUSE_PRESSED at 5,5 with one click and no modifiers
     * is dispatched straight to it on the event thread.
     */
    private static void press(Container root, String panel) throws Exception {
        run(() -> {
            Component tee = ((Container) find(root, panel)).getComponent(0);
            tee.dispatchEvent(new MouseEvent(tee, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        });
    }
}
