/*
 * Gives the dialog tests one way to open a ChartDialog, to reach its controls by component name,
 * to drive them on the Swing event thread and to answer any JOptionPane box an action raises. open
 * builds the dialog through onEdt and shows it with invokeLater, so the test thread goes on while
 * the dialog is up, and waitFor polls until it is showing. Actions that may raise a box go through
 * runLater, and answer then finds the box among Window.getWindows and sets its value. closeWindows
 * runs after each test and disposes every window, so no dialog is left over for the next test.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Opens the chart dialog as the example does, works its controls by name on the event thread and
 * answers the question boxes it shows.
 */
public abstract class DialogTestSupport {

    /**
     * Disposes every window the JVM knows, not only the dialog a test opened, so question boxes
     * left open after a failed assertion go too; some tests also call it between dialogs within
     * one test.
     */
    @After
    public void closeWindows() throws Exception {
        run(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    /** Opens the dialog for the element of the chart, on series 0, without waiting for it to close. */
    protected static ChartDialog open(ChartDoc chart, int element) throws Exception {
        // Element 6 is the only one given a second ChartTypeInfo value of 2, and every other
        // element gets 0; the context always targets series 0.
        ChartContext context = new ChartContext(chart, new ChartTypeInfo(element, element == 6 ? 2 : 0), (short) 0);
        // Built inside onEdt so that an exception from the constructor is rethrown on the test
        // thread.
        ChartDialog dialog = onEdt(() -> new ChartDialog(null, context));
        // invokeLater rather than invokeAndWait, so the test thread goes on even if setVisible
        // does not return while the dialog is open.
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        // Waits at most about five seconds, 500 polls of 10 ms, for the dialog to appear.
        waitFor(dialog::isShowing);
        return dialog;
    }

    /**
     * Runs the call on the event thread and returns its result; any Exception the call throws is
     * caught there and rethrown unchanged on the calling thread, while an Error reaches
     * invokeAndWait and comes back wrapped in InvocationTargetException. Calling this from the
     * event thread itself makes invokeAndWait throw.
     */
    protected static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /**
     * Blocks until the action has run on the event thread, so an empty action waits for every
     * event queued before it; pressOk and the tests use it that way as a flush.
     */
    protected static void run(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** Runs an action that may show a question box, without waiting for it. */
    protected static void runLater(Runnable action) {
        // Returns at once, leaving the test thread free to find and answer a modal box while the
        // action is still inside it.
        SwingUtilities.invokeLater(action);
    }

    /**
     * Searches depth first under root, without checking root itself, and checks each child's own
     * name before its descendants; returns the first match in child order, or null. The cast is
     * unchecked, so a wrong expected type only fails with ClassCastException where the caller uses
     * the result.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Component> T find(Container root, String name) {
        for (Component child : root.getComponents()) {
            if (name.equals(child.getName())) {
                return (T) child;
            }
            if (child instanceof Container) {
                T found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Container root, String name) throws Exception {
        // A missing name gives NullPointerException and a non-button gives ClassCastException,
        // each thrown on the event thread and reported by invokeAndWait as
        // InvocationTargetException.
        run(() -> ((AbstractButton) find(root, name)).doClick());
    }

    protected static void selectTab(ChartDialog dialog, String title) throws Exception {
        run(() -> {
            // Assumes the tabbed pane is the first component of the content pane.
            JTabbedPane tabs = (JTabbedPane) dialog.getContentPane().getComponent(0);
            // An unknown title gives indexOfTab -1, which JTabbedPane takes as clearing the
            // selection rather than as an error.
            tabs.setSelectedIndex(tabs.indexOfTab(title));
        });
    }

    /** Presses OK, which may show an error box, and waits for the events it caused. */
    protected static void pressOk(ChartDialog dialog) throws Exception {
        runLater(() -> ((AbstractButton) find(dialog, "IDC_CHARTDIALOG_BUTTON_OK")).doClick());
        // The empty run returns once the queue has passed the click; if the click opened a modal
        // box, that box's own event loop runs it, so this does not wait for the box to close.
        run(() -> { });
    }

    /** Waits for the showing question or message box and gives it the answer (0 yes, -1 closed). */
    protected static String answer(int value) throws Exception {
        AtomicReference<JOptionPane> pane = new AtomicReference<JOptionPane>();
        // Polls until a showing JDialog whose first content component is a JOptionPane exists,
        // keeping the last such pane in window order.
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pane.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return pane.get() != null;
        });
        // Setting the value closes a box made by the JOptionPane show methods, and that method
        // hands the same value back to the code that asked.
        run(() -> pane.get().setValue(value));
        waitFor(() -> !pane.get().isShowing());
        // The message is read after the box has closed, so callers can compare it with the
        // expected warning text.
        return String.valueOf(pane.get().getMessage());
    }

    /**
     * Evaluates the condition at most 500 times with a 10 ms sleep after each false result, then
     * once more, and throws AssertionError if it is still false; the condition runs on the calling
     * thread, not the event thread.
     */
    protected static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
