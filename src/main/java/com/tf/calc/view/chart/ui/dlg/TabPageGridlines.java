package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartAxesController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tab page for "Gridlines" controller(s).
 * 
 */
public class TabPageGridlines extends TabPageBase implements ItemListener {
    /** The panel of "Gridlines" page. */
    private JPanel panel;

    /** The container to display original preview Gridlines. */
    private ChartPreviewPanel container;

    /**
     * System's auxiliary checkbox. Controls the state of major gridlines on the
     * x-axis.
     */
    private JCheckBox xMajorGridlines;

    /**
     * System's auxiliary checkbox. Controls the state of minor gridlines on the
     * x-axis.
     */
    private JCheckBox xMinorGridlines;

    /**
     * System's auxiliary checkbox. Controls the state of major gridlines on the
     * y-axis.
     */
    private JCheckBox yMajorGridlines;

    /**
     * System's auxiliary checkbox. Controls the state of minor gridlines on the
     * y-axis.
     */
    private JCheckBox yMinorGridlines;

    /**
     * System's auxiliary checkbox. Controls the state of major gridlines on the
     * z-axis.
     */
    private JCheckBox zMajorGridlines;

    /**
     * System's auxiliary checkbox. Controls the state of minor gridlines on the
     * z-axis.
     */
    private JCheckBox zMinorGridlines;

    /** The panel about y-axis and z-axis. */
    private JPanel seriesPanel;

    /** The title-label about value (zAxis or yAxis). */
    private JLabel valueAxisLabel;

    /**
     * Initializes the layout of components in the tab page.
     */
    private void initLayout() {
        // Runs from findComponents, before listeners are attached, so the default selection below
        // reaches no controller; refresh later replaces it through syncSelections.
        this.panel.setLayout(new BorderLayout());

        // the default selected
        this.zMajorGridlines.setSelected(true);
    }

    @Override
    protected void findComponents() {
        panel = (JPanel) getUIComponent("IDC_GRIDLINES_PANEL_GRIDLINES");
        xMajorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_XMAJORGRIDLINES");
        xMinorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_XMINORGRIDLINES");

        yMajorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_YMAJORGRIDLINES");
        yMinorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_YMINORGRIDLINES");

        zMajorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_ZMAJORGRIDLINES");
        zMinorGridlines = (JCheckBox) getUIComponent("IDC_GRIDLINES_CHECKBOX_ZMINORGRIDLINES");

        seriesPanel = (JPanel) getUIComponent("IDC_GRIDLINES_PANEL_SERIES");
        valueAxisLabel = (JLabel) getUIComponent("IDC_GRIDLINES_LABEL_VALUEZAXIS");

        // Must run after every lookup above, because initLayout dereferences panel and
        // zMajorGridlines.
        initLayout();
    }

    @Override
    protected void loadResources() {
        loadUI(
            "com/tf/calc/view/chart/ui/resources/TabPageGridlines.ui",
            "com/tf/calc/doc/chart/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Attaches the container to this tab page
     * 
     * @param target - The container.
     */
    public void attachContainer(ChartPreviewPanel target) {
        this.container = target;
        // The same preview instance is added to several tab pages; Swing keeps a component in only
        // one parent, so it ends up on whichever page attached it last.
        panel.add(this.container, BorderLayout.CENTER);
    }

    /**
     * Updates the enablement of comonents.
     */
    @Override
    public void updateView() {
        // Enablement is set before selections so syncSelections can read seriesPanel visibility,
        // which updateEnablement has just set from is3D.
        this.updateEnablement();
        this.syncSelections();
        repaint();
    }

    @Override
    public void refresh() {
        updateView();
        afterRefresh();
    }

    private void updateEnablement() {
        ChartAxesController axisCtrl = (ChartAxesController) getController();
        // In this class the series axis drives the y checkboxes; the value axis uses the z
        // checkboxes, whose label text changes with the 3D state.
        boolean seriesAxisEnabled = axisCtrl.isSeriesAxisEnabled();
        boolean is3D = axisCtrl.is3DChart();
        boolean categoryAxisDisabled = axisCtrl.isCategoryAxisDisabled();

        // The category axis flag is "disabled", so it is negated here; the x checkboxes are
        // enabled only while the category axis is active.
        this.xMajorGridlines.setEnabled(!categoryAxisDisabled);
        this.xMinorGridlines.setEnabled(!categoryAxisDisabled);

        this.seriesPanel.setVisible(is3D);
        this.yMajorGridlines.setEnabled(seriesAxisEnabled);
        this.yMinorGridlines.setEnabled(seriesAxisEnabled);

        if (is3D) {
            // Value (Z) axis
            valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_GRIDLINES_LABEL_VALUEYAXIS_3D"));
        } else {
            // Value (Y) axis
            valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_GRIDLINES_LABEL_VALUEYAXIS"));
        }
    }

    private void syncSelections() {
        ChartAxesController axisCtrl = (ChartAxesController) getController();
        boolean seriesAxisEnabled = axisCtrl.isSeriesAxisEnabled();

        this.xMajorGridlines.setSelected(axisCtrl.hasXMajorGridlines());
        this.xMinorGridlines.setSelected(axisCtrl.hasXMinorGridlines());
        this.zMajorGridlines.setSelected(axisCtrl.hasZMajorGridlines());
        this.zMinorGridlines.setSelected(axisCtrl.hasZMinorGridlines());
        // The y checkboxes are read back only when the 3D series panel is showing and the series
        // axis is enabled; otherwise they keep their previous selection.
        if (this.seriesPanel.isVisible()) {
            this.yMajorGridlines.setEnabled(seriesAxisEnabled);
            this.yMinorGridlines.setEnabled(seriesAxisEnabled);
            if (seriesAxisEnabled) {
                this.yMajorGridlines.setSelected(axisCtrl.hasYMajorGridlines());
                this.yMinorGridlines.setSelected(axisCtrl.hasYMinorGridlines());
            }
        }
    }

    /**
     * Defines the behavior to handle item changed event.
     * 
     * @param e - The relative item event.
     */
    public void itemStateChanged(ItemEvent e) {
        ChartAxesController axisCtrl = (ChartAxesController) getController();
        // setSelected calls in syncSelections also fire here, so a refresh writes every synced
        // value back to the controller unchanged.
        if (e.getSource() == this.xMajorGridlines) {
            axisCtrl.setXMajorGridlines(xMajorGridlines.isSelected());
        } else if (e.getSource() == this.xMinorGridlines) {
            axisCtrl.setXMinorGridlines(xMinorGridlines.isSelected());
        } else if (e.getSource() == this.zMajorGridlines) {
            axisCtrl.setZMajorGridlines(zMajorGridlines.isSelected());
        } else if (e.getSource() == this.zMinorGridlines) {
            axisCtrl.setZMinorGridlines(zMinorGridlines.isSelected());
        } else if (e.getSource() == this.yMajorGridlines) {
            axisCtrl.setYMajorGridlines(yMajorGridlines.isSelected());
        } else if (e.getSource() == this.yMinorGridlines) {
            axisCtrl.setYMinorGridlines(yMinorGridlines.isSelected());
        }

        // container is set only by attachContainer; a checkbox event before that call throws
        // NullPointerException.
        this.container.repaint();
    }

    @Override
    protected void addListeners() {
        xMajorGridlines.addItemListener(this);
        xMinorGridlines.addItemListener(this);

        yMajorGridlines.addItemListener(this);
        yMinorGridlines.addItemListener(this);

        zMajorGridlines.addItemListener(this);
        zMinorGridlines.addItemListener(this);
    }
}
