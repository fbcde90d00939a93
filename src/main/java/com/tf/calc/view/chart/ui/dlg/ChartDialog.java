package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.calc.view.chart.ctrl.CustomChartTypeController;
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

    public ChartDialog(Frame owner, ChartContext context) {
        super(owner, true);
        ChartUIResourceManager.init(this);
        setTitle(ChartUIResourceManager.getChartTypeLabel(context.getChartGroup(), false));
        ChartDoc chart = context.getChartModel();
        short series = context.getSeriesIndex();
        switch (context.getChartGroup().getType()) {
        case 3:
            TabPagePlacement placement = new TabPagePlacement();
            placement.setPlacementController(new PlacementController(chart, series));
            addPage("IDS_TAB_PLACEMENT", placement);
            break;
        default:
            TabPageCustomTypes types = new TabPageCustomTypes();
            types.setController(new CustomChartTypeController(chart, series));
            types.setPreview(new ChartPreviewPanel(chart));
            addPage("IDS_TAB_CHARTTYPE", types);
            this.optionsButton = new JButton(ChartUIResourceManager.getString("IDS_BUTTON_OPTIONS"));
            this.optionsButton.setName("IDC_CHARTDIALOG_BUTTON_OPTIONS");
            this.optionsButton.setEnabled(false);
            break;
        }
        JButton okButton = new JButton(ChartUIResourceManager.getString("IDS_BUTTON_OK"));
        okButton.setName("IDC_CHARTDIALOG_BUTTON_OK");
        okButton.addActionListener(e -> onOk());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if (this.optionsButton != null) {
            buttons.add(this.optionsButton);
        }
        buttons.add(okButton);
        getContentPane().add(this.tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        this.tabs.addChangeListener(e -> activateSelectedPage());
        activateSelectedPage();
        pack();
        setLocationRelativeTo(owner);
    }

    private void addPage(String titleKey, TabPageBase page) {
        this.tabs.addTab(ChartUIResourceManager.getString(titleKey), page);
    }

    private void activateSelectedPage() {
        ((TabPageBase) this.tabs.getSelectedComponent()).activatePage();
    }

    private void onOk() {
        dispose();
    }

    /**
     * @return the Options button of the chart type page, or null without that page.
     */
    public JButton getOptionsButton() {
        return this.optionsButton;
    }
}
