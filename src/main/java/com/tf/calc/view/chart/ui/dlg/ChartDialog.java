/*
 * Builds a modal tabbed dialog whose pages depend on the type code of the selected element's chart
 * group, taken from ChartContext. Each branch of the constructor creates its pages, gives each a
 * controller built over the same ChartDoc and series index, and adds it to the tab pane. After
 * that, the button row is added, the first page is activated, and the dialog is sized and centred
 * on its owner. Only the scale page is kept in a field, so that onOk can validate and save it
 * before disposing the dialog.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.calc.view.chart.ctrl.CategoryAxisController;
import com.tf.calc.view.chart.ctrl.ChartAxesController;
import com.tf.calc.view.chart.ctrl.ChartAxisController;
import com.tf.calc.view.chart.ctrl.ChartOptionsController;
import com.tf.calc.view.chart.ctrl.CustomChartTypeController;
import com.tf.calc.view.chart.ctrl.ErrorBarChartController;
import com.tf.calc.view.chart.ctrl.MarkerChartController;
import com.tf.calc.view.chart.ctrl.PlacementController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.cvcalc.doc.chart.ChartDoc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The modal dialog that formats the selected chart element with the pages that fit it. Every
 * page applies its change at once, so there is no Cancel; OK closes the dialog, after the scale
 * page, where present, has checked and saved its fields.
 */
public class ChartDialog extends JDialog {
    private final JTabbedPane tabs = new JTabbedPane();
    private JButton optionsButton;
    private TabPageScaleCatSeriesAxis scalePage;

    public ChartDialog(Frame owner, ChartContext context) {
        super(owner, true);
        // This runs before the title and every page title are looked up through
        // ChartUIResourceManager.
        ChartUIResourceManager.init(this);
        setTitle(ChartUIResourceManager.getChartTypeLabel(context.getChartGroup(), false));
        ChartDoc chart = context.getChartModel();
        short series = context.getSeriesIndex();
        // Group types 2 and -1 give the series pages, 3 legend placement, 4 and 6 the scale page,
        // and 21 the error bar patterns; any other value gets the chart type, axes, gridlines and
        // legend pages.
        switch (context.getChartGroup().getType()) {
        case 2:
        case -1:
            TabPagePatterns4 patterns4 = new TabPagePatterns4();
            patterns4.setController(new MarkerChartController(chart, series));
            patterns4.setChartData(context);
            addPage("IDS_TAB_PATTERNS", patterns4);
            TabPageAxis axis = new TabPageAxis();
            axis.setController(new ChartAxisController(chart, series));
            axis.setPreview(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_AXIS", axis);
            // The options page is chosen by the chart's series format type, not by the group type:
            // 3 Pie and 6 Doughnut get TabPageOptions2, 9 gets TabPageOptions3, and every other
            // type gets TabPageOptions1.
            byte chartType = chart.getSeriesFormat().getType();
            TabPageBase options;
            if (chartType == 3 || chartType == 6) {
                TabPageOptions2 pie = new TabPageOptions2();
                pie.attachContainer(new ChartPreviewPanel(chart));
                options = pie;
            } else if (chartType == 9) {
                TabPageOptions3 bubble = new TabPageOptions3();
                bubble.attachContainer(new ChartPreviewPanel(chart));
                options = bubble;
            } else {
                TabPageOptions1 other = new TabPageOptions1();
                other.attachContainer(new ChartPreviewPanel(chart));
                options = other;
            }
            // One controller serves whichever options page was built, since it implements every
            // model those pages use.
            options.setController(new ChartOptionsController(chart, series));
            addPage("IDS_TAB_OPTIONS", options);
            break;
        case 3:
            TabPagePlacement placement = new TabPagePlacement();
            placement.setPlacementController(new PlacementController(chart, series));
            addPage("IDS_TAB_PLACEMENT", placement);
            break;
        case 4:
        case 6:
            // Stored in a field so that onOk can validate and save it; no other page is kept this
            // way.
            this.scalePage = new TabPageScaleCatSeriesAxis();
            this.scalePage.setChartContext(context);
            // Group 4 binds the category axis and group 6 the series axis; the type is tested
            // again because both cases share this branch.
            this.scalePage.setCategoryAxisController(new CategoryAxisController(
                    context.getChartGroup().getType() == 4 ? chart.getCategoryAxis() : chart.getSeriesAxis()));
            addPage("IDS_TAB_SCALE", this.scalePage);
            break;
        case 21:
            TabPagePatterns5 patterns5 = new TabPagePatterns5();
            patterns5.setController(new ErrorBarChartController(chart, series));
            patterns5.setChartContext(context);
            // The page also gets the series record itself, fetched here once by index.
            patterns5.setSeriesRecord(chart.getSeries(series));
            addPage("IDS_TAB_PATTERNS", patterns5);
            break;
        default:
            TabPageCustomTypes types = new TabPageCustomTypes();
            types.setController(new CustomChartTypeController(chart, series));
            types.setPreview(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_CHARTTYPE", types);
            // Created disabled and with no listener; the dialog only places it in the button row
            // and returns it from getOptionsButton.
            this.optionsButton = new JButton(ChartUIResourceManager.getString("IDS_BUTTON_OPTIONS"));
            this.optionsButton.setName("IDC_CHARTDIALOG_BUTTON_OPTIONS");
            this.optionsButton.setEnabled(false);
            // The axes, gridlines and legend pages share this one controller, so they all read and
            // change the chart through the same object.
            ChartAxesController axes = new ChartAxesController(chart, series);
            TabPageAxes axesPage = new TabPageAxes();
            axesPage.setController(axes);
            axesPage.setPreview(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_AXES", axesPage);
            TabPageGridlines gridlines = new TabPageGridlines();
            gridlines.setController(axes);
            gridlines.attachContainer(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_GRIDLINES", gridlines);
            TabPageLegend legend = new TabPageLegend();
            legend.setController(axes);
            legend.attachContainer(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_LEGEND", legend);
            break;
        }
        JButton okButton = new JButton(ChartUIResourceManager.getString("IDS_BUTTON_OK"));
        okButton.setName("IDC_CHARTDIALOG_BUTTON_OK");
        // OK is the only button given a listener here; it closes the dialog through onOk.
        okButton.addActionListener(e -> onOk());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // The Options button appears to the left of OK, and only when the default branch has
        // created it.
        if (this.optionsButton != null) {
            buttons.add(this.optionsButton);
        }
        buttons.add(okButton);
        getContentPane().add(this.tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The listener is registered after the pages are added, so no change event reports the
        // first page; the explicit call below activates it.
        this.tabs.addChangeListener(e -> activateSelectedPage());
        activateSelectedPage();
        // pack sizes the dialog to its pages before it is centred on the owner.
        pack();
        setLocationRelativeTo(owner);
    }

    private void addPage(String titleKey, TabPageBase page) {
        this.tabs.addTab(ChartUIResourceManager.getString(titleKey), page);
    }

    /**
     * The cast holds because addPage only ever adds TabPageBase pages to the tab pane.
     */
    private void activateSelectedPage() {
        ((TabPageBase) this.tabs.getSelectedComponent()).activatePage();
    }

    private void onOk() {
        // Without a scale page, OK simply closes; with one, a failed validation keeps the dialog
        // open and nothing is saved.
        if (this.scalePage != null) {
            if (!this.scalePage.validateInput()) {
                return;
            }
            // Runs only after validateInput succeeds, so saveValues never sees input that failed
            // validation.
            this.scalePage.saveValues();
        }
        dispose();
    }

    /**
     * @return the Options button of the chart type page, or null without that page.
     */
    public JButton getOptionsButton() {
        return this.optionsButton;
    }
}
