/*
 * Exercises the custom types page of the chart dialog: picking an entry in its type list writes
 * the series format type at once, and the options button asks whether to make the selection the
 * default, storing a yes in ChartPreferences. In user-defined mode the list holds Default and the
 * user types, which are added through CustomTypeDialog and deleted after a warning box.
 * ChartPreferences is static and shared, so clearPreferences resets it after each test. The
 * helpers read list entries by their icon descriptions and select by that text, and reply flushes
 * the event queue after answering so the asking action has finished before anything is asserted.
 */
package com.tf.calc.view.chart.ui.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.calc.view.chart.ChartPreferences;
import com.tf.calc.view.chart.ctrl.CustomChartTypeController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class TabPageCustomTypesTest extends DialogTestSupport {
    /**
     * The button that switches the list to user types; after it only Default and the added types
     * are listed.
     */
    private static final String USER = "IDC_COSTOMTYPES_RADIOBUTTON_USERDEFINED";
    private static final String SAMPLE = "IDC_CUSTOMTYPES_PANEL_SAMPLE";

    /**
     * JUnit 4 runs this before the inherited closeWindows; it restores default group 0 and index 0
     * and empties both user type collections, which every later dialog would otherwise read.
     */
    @After
    public void clearPreferences() {
        ChartPreferences.setDefaultTypeGroup((byte) 0);
        ChartPreferences.setDefaultTypeIndex((byte) 0);
        ChartPreferences.getUserTypes().clear();
        ChartPreferences.getUserTypeDescriptions().clear();
    }

    @Test
    public void typesAreAppliedMadeDefaultAddedAndDeleted() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 0, false);
        ChartDialog dialog = open(chart, 0);
        // Standard mode lists exactly the standard type items, in the same order.
        assertEquals(Arrays.asList(ChartUIResourceManager.getStandardTypeItems()), names(dialog));
        select(dialog, "Line");
        // Line shows description 13 in the subtype panel and sets the type to 2.
        assertEquals(ChartUIResourceManager.getDescription(13), shown(dialog, "IDC_CUSTOMTYPE_PANEL_CHARTSUBTYPE"));
        assertEquals(2, chart.getSeriesFormat().getType());
        // Answering -1, box closed, leaves the default group at 0; answering 0 stores the selected
        // Line entry as group 1 and index 2.
        runLater(() -> dialog.getOptionsButton().doClick());
        reply(-1);
        assertEquals(0, ChartPreferences.getDefaultTypeGroup());
        runLater(() -> dialog.getOptionsButton().doClick());
        reply(0);
        assertEquals(1, ChartPreferences.getDefaultTypeGroup());
        assertEquals(2, ChartPreferences.getDefaultTypeIndex());
        // Pie sets type 3, and the user type added below is saved with this type.
        select(dialog, "Pie");
        assertEquals(3, chart.getSeriesFormat().getType());

        // User mode disables the options button and, with no user types yet, lists only Default.
        click(dialog, USER);
        assertFalse(dialog.getOptionsButton().isEnabled());
        assertEquals(Arrays.asList("Default"), names(dialog));
        // The add button opens CustomTypeDialog and may not return while it is up, so it is
        // clicked with runLater and the dialog is found by typeDialog.
        runLater(() -> ((AbstractButton) find(dialog, "IDC_COSTOMTYPES_ADD")).doClick());
        CustomTypeDialog add = typeDialog();
        run(() -> {
            ((JTextField) find(add, "IDC_CUSTOMTYPE_TEXTFIELD_NAME")).setText("Mine");
            ((JTextField) find(add, "IDC_CUSTOMTYPE_TEXTFIELD_DESCRIPTION")).setText("my type");
        });
        click(add, "IDC_CUSTOMTYPE_BUTTON_OK");
        // Lets the list update queued by the add dialog's OK finish before the names are read.
        run(() -> { });
        assertEquals(Arrays.asList("Default", "Mine"), names(dialog));
        // Default follows the default stored above, group 1 index 2, so it gives type 2; Mine
        // gives the Pie type 3 it was saved with and shows its description.
        select(dialog, "Default");
        assertEquals(2, chart.getSeriesFormat().getType());
        select(dialog, "Mine");
        assertEquals(3, chart.getSeriesFormat().getType());
        assertEquals("my type", shown(dialog, "IDC_CUSTOMTYPE_PANEL_CHARTSUBTYPE"));
        // Yes to the options question stores Mine as group 2 and index 1, matching its position in
        // the list after Default.
        runLater(() -> dialog.getOptionsButton().doClick());
        reply(0);
        assertEquals(2, ChartPreferences.getDefaultTypeGroup());
        assertEquals(1, ChartPreferences.getDefaultTypeIndex());

        // Deleting the selected default user type asks with warning 20; yes removes it and resets
        // the default group to 0.
        runLater(() -> ((AbstractButton) find(dialog, "IDC_COSTOMTYPES_DELETE")).doClick());
        assertEquals(ChartUIResourceManager.getWarnMessage(20), reply(0));
        assertEquals(Arrays.asList("Default"), names(dialog));
        assertEquals(0, ChartPreferences.getDefaultTypeGroup());
    }

    @Test
    public void stockNeedsThreeSeriesInBothLists() throws Exception {
        // A chart with only two series.
        ChartDoc chart = new ChartDoc();
        chart.addSeries(new ChartSeries());
        chart.addSeries(new ChartSeries());
        ChartSeriesFormat stock = new ChartSeriesFormat();
        stock.setType((byte) 10);
        // Put straight into the preferences, so the user list holds Stocks without the add dialog.
        ChartPreferences.getUserTypes().put("Stocks", stock);
        ChartDialog dialog = open(chart, 0);
        // Stock is refused on two series: the type stays 0 and the sample panel shows warning 0
        // instead of a preview.
        select(dialog, "Stock");
        assertEquals(0, chart.getSeriesFormat().getType());
        assertEquals(ChartUIResourceManager.getWarnMessage(0), shown(dialog, SAMPLE));
        // Area is accepted as type 5, and the sample panel holds a ChartPreviewPanel again.
        select(dialog, "Area");
        assertEquals(5, chart.getSeriesFormat().getType());
        assertTrue(((Container) find(dialog, SAMPLE)).getComponent(0) instanceof ChartPreviewPanel);
        click(dialog, USER);
        // The user type Stocks is refused the same way, keeping type 5 and showing warning 1.
        select(dialog, "Stocks");
        assertEquals(5, chart.getSeriesFormat().getType());
        assertEquals(ChartUIResourceManager.getWarnMessage(1), shown(dialog, SAMPLE));
        // Disposed before a second dialog is opened on another chart.
        run(dialog::dispose);

        ChartDoc three = ChartDialogExample.createChart((byte) 0, false);
        // On the example chart the Stock entry is accepted and sets type 10.
        select(open(three, 0), "Stock");
        assertEquals(10, three.getSeriesFormat().getType());
    }

    @Test
    public void defaultEntryFollowsTheDefaultUntilDeleted() throws Exception {
        ChartDoc chart = ChartDialogExample.createChart((byte) 5, false);
        // Default preset to group 1 index 3, which the controller reports as the built-in Pie
        // type; selecting Default then gives type 3.
        ChartPreferences.setDefaultTypeGroup((byte) 1);
        ChartPreferences.setDefaultTypeIndex((byte) 3);
        ChartDialog dialog = open(chart, 0);
        // A second controller on the same chart, reading and writing the same static preferences
        // as the dialog.
        CustomChartTypeController controller = new CustomChartTypeController(chart, (short) 0);
        assertEquals("Pie", controller.getDefaultBuiltinTypeName());
        click(dialog, USER);
        select(dialog, "Default");
        assertEquals(3, chart.getSeriesFormat().getType());
        // Deleting Default while it stands for a built-in type asks with warning 19; yes sets the
        // default source to 0, and the list still holds only Default.
        runLater(() -> ((AbstractButton) find(dialog, "IDC_COSTOMTYPES_DELETE")).doClick());
        assertEquals(ChartUIResourceManager.getWarnMessage(19), reply(0));
        assertEquals(0, controller.getDefaultTypeSource());
        assertEquals(Arrays.asList("Default"), names(dialog));

        // A user default keeps its type when an earlier one is deleted.
        controller.addUserType("A", "");
        controller.addUserType("B", "b");
        // With A and B added in that order after Default, group 2 index 2 points at B.
        ChartPreferences.setDefaultTypeGroup((byte) 2);
        ChartPreferences.setDefaultTypeIndex((byte) 2);
        controller.deleteUserType("A");
        assertEquals("B", controller.getDefaultUserTypeName());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        ChartDialog dialog = open(ChartDialogExample.createChart((byte) 0, false), 0);
        click(dialog, USER);
        runLater(() -> ((AbstractButton) find(dialog, "IDC_COSTOMTYPES_ADD")).doClick());
        CustomTypeDialog add = typeDialog();
        // OK with an empty name shows warning 22; after yes the add dialog stays showing and no
        // user type is stored.
        runLater(() -> ((AbstractButton) find(add, "IDC_CUSTOMTYPE_BUTTON_OK")).doClick());
        assertEquals(ChartUIResourceManager.getWarnMessage(22), reply(0));
        assertTrue(add.isShowing());
        assertTrue(ChartPreferences.getUserTypes().isEmpty());
    }

    /** Answers the question and waits for the action that asked it to finish. */
    private static String reply(int value) throws Exception {
        // The empty run waits for the events behind the closed box, including the rest of the
        // click handler that asked.
        String message = answer(value);
        run(() -> { });
        return message;
    }

    private static List<String> names(ChartDialog dialog) throws Exception {
        // Read on the event thread; each list element must be an ImageIcon whose description is
        // the entry's name, or the cast fails.
        return onEdt(() -> {
            JList<?> list = find(dialog, "IDC_CUSTOMTYPES_LIST_CHARTTYPE");
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                names.add(((ImageIcon) list.getModel().getElementAt(i)).getDescription());
            }
            return names;
        });
    }

    private static void select(ChartDialog dialog, String name) throws Exception {
        // Looks up the index in one event-thread call and selects it in a second one.
        int index = names(dialog).indexOf(name);
        run(() -> ((JList<?>) find(dialog, "IDC_CUSTOMTYPES_LIST_CHARTTYPE")).setSelectedIndex(index));
    }

    /** The text of the sample panel that the named panel shows. */
    private static String shown(ChartDialog dialog, String panel) throws Exception {
        // Assumes the named panel's first child is a container whose own first child is the
        // JLabel.
        return onEdt(() -> ((JLabel) ((Container) ((Container) find(dialog, panel)).getComponent(0)).getComponent(0)).getText());
    }

    private static CustomTypeDialog typeDialog() throws Exception {
        // Waits for a showing CustomTypeDialog, then returns the first one found in window order.
        waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof CustomTypeDialog && w.isShowing()));
        return (CustomTypeDialog) Arrays.stream(Window.getWindows()).filter(w -> w instanceof CustomTypeDialog && w.isShowing()).findFirst().get();
    }
}
