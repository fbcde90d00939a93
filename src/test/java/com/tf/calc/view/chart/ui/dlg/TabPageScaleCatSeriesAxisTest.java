/*
 * Exercises the scale page on two charts: index 4 on a chart built with false shows the category
 * axis, and index 6 on one built with true shows the series axis. Each test sets field text
 * through run, presses OK, then reads the stored values back from the chart's axis. When input is
 * refused, warning 11 must equal answer(0), and the dialog must still be showing. The same control
 * names address the fields on both axis pages.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.cvcalc.base.format.FormatSymbols;
import com.tf.cvcalc.doc.chart.ChartDoc;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class TabPageScaleCatSeriesAxisTest extends DialogTestSupport {
    /**
     * The constants hold control names that find resolves; the series page reuses them.
     */
    private static final String CROSSES = "IDC_SCALE2_TXTFIELD_VALUEYAXISCROSSESAT";
    private static final String COUNT = "IDC_SCALE2_TXTFIELD_NUMBEROFRCATEGORIES";
    private static final String MARKS = "IDC_SCALE2_TXTFIELD_NUMBEROFCATEGORIESMARKS";

    @Test
    public void okStoresTheCategoryAxisScale() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 4);
        assertEquals("1", field(dialog, CROSSES).getText());
        assertEquals("1", field(dialog, COUNT).getText());
        assertEquals("1", field(dialog, MARKS).getText());
        // Count and marks start disabled on the category page, so the stored values are checked
        // only for crosses-at and the categories checkbox.
        assertFalse(field(dialog, COUNT).isEnabled());
        assertFalse(field(dialog, MARKS).isEnabled());

        type(dialog, CROSSES, "3");
        click(dialog, "IDC_SCALE2_CHECKBOX_CATEGORIES");
        pressOk(dialog);
        assertEquals(3, chart.getCategoryAxis().getCrossesAt());
        assertTrue(chart.getCategoryAxis().isShowCategories());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rangeIsOneTo31999() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 4);
        // Zero is rejected for crosses-at and 32000 for marks.
        refused(dialog, CROSSES, "0");
        refused(dialog, MARKS, "32000");
        // Both fields still hold refused text, so each must be overwritten with a value in range
        // before OK can close the dialog.
        type(dialog, MARKS, "1");
        type(dialog, CROSSES, "31999");
        pressOk(dialog);
        assertEquals(31999, chart.getCategoryAxis().getCrossesAt());
        assertEquals(1, chart.getCategoryAxis().getCategoryMarks());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyWholeNumbersAreTaken() throws Exception {
        ChartDialog dialog = open(ChartDialogExample.createChart((byte) 0, false), 4);
        // The separator comes from FormatSymbols, so "2.5" is written the way the application
        // formats decimals and is still refused.
        refused(dialog, CROSSES, "2" + new FormatSymbols().getDecimalSeparator() + "5");
        refused(dialog, COUNT, "two");
    }

    @Test
    public void seriesAxisHidesCrossesAtAndSpeaksOfSeries() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, true);
        ChartDialog dialog = open(chart, 6);
        // The series page hides crosses-at and relabels the category controls with series texts.
        assertFalse(field(dialog, CROSSES).isVisible());
        assertEquals(ChartUIResourceManager.getString("IDS_SCALE2_LABEL_SERIESXAXISSCALE"),
                ((JLabel) find(dialog, "IDC_SCALE2_LABEL_CATEGORYXAXISSCALE")).getText());
        assertEquals(ChartUIResourceManager.getString("IDS_SCALE2_LABEL_NUMBEROFSERIES"),
                ((JLabel) find(dialog, "IDC_SCALE2_LABEL_NUMBEROFRCATEGORIES")).getText());
        assertEquals(ChartUIResourceManager.getString("IDS_SCALE2_LABEL_NUMBEROFSERIESMARKS"),
                ((JLabel) find(dialog, "IDC_SCALE2_LABEL_NUMBEROFCATEGORIESMARKS")).getText());
        assertEquals(ChartUIResourceManager.getString("IDS_SCALE2_CHECKBOX_SERIES"),
                ((AbstractButton) find(dialog, "IDC_SCALE2_CHECKBOX_CATEGORIES")).getText());

        // Crosses-at is hidden here, and the "0" typed into it does not block OK as it does on the
        // category page.
        type(dialog, CROSSES, "0");
        type(dialog, COUNT, "2");
        type(dialog, MARKS, "3");
        pressOk(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(2, chart.getSeriesAxis().getCategoryCount());
        assertEquals(3, chart.getSeriesAxis().getCategoryMarks());
    }

    /**
     * Narrows a lookup to a text field so callers can read its text, enabled state and visibility.
     */
    private static JTextField field(ChartDialog dialog, String name) {
        return find(dialog, name);
    }

    private static void type(ChartDialog dialog, String name, String text) throws Exception {
        run(() -> field(dialog, name).setText(text));
    }

    /** Types the text, presses OK and expects warning 11 with the dialog left open. */
    private static void refused(ChartDialog dialog, String name, String text) throws Exception {
        // The text goes in through run before OK, as in type.
        type(dialog, name, text);
        pressOk(dialog);
        assertEquals(ChartUIResourceManager.getWarnMessage(11), answer(0));
        // Still showing means the warning blocked the close, so later calls act on the same open
        // dialog.
        assertTrue(dialog.isShowing());
    }
}
