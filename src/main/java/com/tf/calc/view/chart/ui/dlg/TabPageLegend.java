package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartAxesController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Tab page for "Legend" controller(s).
 * 
 */
public class TabPageLegend extends TabPageBase implements ItemListener {

    /** The panel of "Legend" page. */
    private JPanel panel;

    /** The preview container. */
    private ChartPreviewPanel container;

    /**
     * System's auxiliary checkbox. Controls whether the legend shows.
     */
    private JCheckBox showLegendCheck;

    /**
     * System's auxiliary radiobutton. For positioning bottom.
     */
    private JRadioButton bottomRadio;

    /**
     * System's auxiliary radiobutton. For positioning corner.
     */
    private JRadioButton cornerRadio;

    /**
     * System's auxiliary radiobutton. For positioning top.
     */
    private JRadioButton topRadio;

    /**
     * System's auxiliary radiobutton. For positioning right.
     */
    private JRadioButton rightRadio;

    /**
     * System's auxiliary radiobutton. For positioning left.
     */
    private JRadioButton leftRadio;

    private ButtonGroup positionGroup;

    @Override
    protected void findComponents() {
        this.panel = (JPanel) getUIComponent("IDC_LEGEND_PANEL_LEGEND");
        this.showLegendCheck = (JCheckBox) getUIComponent("IDC_LEGEND_CHECKBOX_SHOWLEGEND");
        this.bottomRadio = (JRadioButton) getUIComponent("IDC_LEGEND_RADIOBUTTON_BOTTOM");
        this.cornerRadio = (JRadioButton) getUIComponent("IDC_LEGEND_RADIOBUTTON_CORNER");

        this.topRadio = (JRadioButton) getUIComponent("IDC_LEGEND_RADIOBUTTON_TOP");
        this.rightRadio = (JRadioButton) getUIComponent("IDC_LEGEND_RADIOBUTTON_RIGHT");
        this.leftRadio = (JRadioButton) getUIComponent("IDC_LEGEND_RADIOBUTTON_LEFT");

        initLayout();
    }

    /**
     * Initializes the layout of components in the tab page.
     */
    private void initLayout() {
        this.panel.setLayout(new BorderLayout());

        // The group keeps the five position buttons mutually exclusive, so one selection deselects
        // the others and fires a DESELECTED event too.
        this.positionGroup = new ButtonGroup();
        this.positionGroup.add(bottomRadio);
        this.positionGroup.add(cornerRadio);
        this.positionGroup.add(topRadio);
        this.positionGroup.add(rightRadio);
        this.positionGroup.add(leftRadio);

        // the default selected
        this.leftRadio.setSelected(true);
    }

    @Override
    protected void loadResources() {
        loadUI(
            "com/tf/calc/view/chart/ui/resources/TabPageLegend.ui",
            "com/tf/calc/doc/chart/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Attaches the container to this tab page
     * 
     * @param target - The container.
     */
    public void attachContainer(ChartPreviewPanel target) {
        this.container = target;
        this.panel.add(this.container, BorderLayout.CENTER);
    }

    @Override
    public void updateView() {
        syncSelections();
        repaint();
    }

    @Override
    public void refresh() {
        updateView();
        afterRefresh();
    }

    /**
     * Synchronizes the selections of legend controllers.
     */
    private void syncSelections() {
        ChartAxesController legendCtrl = (ChartAxesController) getController();

        // sync the showLegend property
        boolean visible = legendCtrl.isLegendShown();
        showLegendCheck.setSelected(visible);

        setPositionsEnabled(visible);

        // sync the legend position
        byte legendPos = legendCtrl.getLegendPosition();
        // Values outside 0 to 4 match no case and leave the current radio selection as it was.
        selectPosition(legendPos);
    }

    /**
     * Set the status of position-setting radiobuttons.
     * 
     * @param enabled - The new status.
     */
    private void setPositionsEnabled(boolean enabled) {
        this.bottomRadio.setEnabled(enabled);
        this.cornerRadio.setEnabled(enabled);
        this.leftRadio.setEnabled(enabled);
        this.rightRadio.setEnabled(enabled);
        this.topRadio.setEnabled(enabled);
    }

    /**
     * Sets the selection of radio buttons corresponding to the position.
     * 
     * @param pos - The relative position.
     */
    private void selectPosition(byte pos) {
        // sync the legend position
        switch(pos) {
            // Position codes: 0 bottom, 1 corner, 2 top, 3 right, 4 left; applyPosition must use
            // the same mapping in reverse.
            case 0:
                bottomRadio.setSelected(true);
                break;
            case 1:
                cornerRadio.setSelected(true);
                break;
            case 2:
                topRadio.setSelected(true);
                break;
            case 3:
                rightRadio.setSelected(true);
                break;
            case 4:
                leftRadio.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void addListeners() {
        this.showLegendCheck.addItemListener(this);
        this.bottomRadio.addItemListener(this);
        this.cornerRadio.addItemListener(this);
        this.leftRadio.addItemListener(this);
        this.rightRadio.addItemListener(this);
        this.topRadio.addItemListener(this);
    }

    /**
     * Defines the behavior to handle item changed event.
     * 
     * @param e - The relative item event.
     */
    public void itemStateChanged(ItemEvent e) {

        if (e.getSource() == this.showLegendCheck) { // Show Legend
            // Uses the event state, not a read of the checkbox, so the controller receives exactly
            // the change that was reported.
            setLegendShown(e.getStateChange() == ItemEvent.SELECTED);
            // Turning the legend on writes the currently selected position back, which also marks
            // the position as changed and resets the overlap flag.
            if (showLegendCheck.isSelected()) {
                JRadioButton rb = getSelectedPositionButton();
                applyPosition(rb);
            }
        } else { // Position
            // The group fires DESELECTED for the old button and SELECTED for the new one; only the
            // SELECTED event is applied, so each click writes once.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                JRadioButton rb = (JRadioButton) e.getSource();
                applyPosition(rb);
            }
        }
    }

    /**
     * Gets the location button, whose radiobutton is selected. This method
     * returns <code>null</code> if all radiobuttons are not selected.
     * 
     * @return The selected location button.
     */
    private JRadioButton getSelectedPositionButton() {

        if (bottomRadio.isSelected()) {
            return bottomRadio;
        } else if (cornerRadio.isSelected()) {
            return cornerRadio;
        } else if (leftRadio.isSelected()) {
            return leftRadio;
        } else if (rightRadio.isSelected()) {
            return rightRadio;
        } else if (topRadio.isSelected()) {
            return topRadio;
        } else {
            return null;
        }
    }

    /**
     * Set the legend controller's show-state as value and update other
     * components' state.
     * 
     * @param shown - The new value.
     */
    private void setLegendShown(boolean shown) {
        ChartAxesController legendCtrl = (ChartAxesController) getController();
        legendCtrl.setLegendShown(shown);

        setPositionsEnabled(shown);
        this.container.repaint();
    }

    private void applyPosition(JRadioButton rb) {
        if (rb == null) {
            return;
        }

        ChartAxesController legendCtrl = (ChartAxesController) getController();
        // Flagged before the position is stored; this happens even when the chosen position equals
        // the current one.
        legendCtrl.setLegendPositionChanged(true);

        // Stays 0 (bottom) if rb is not one of the five buttons.
        byte position = 0;
        if (rb == bottomRadio) {
            position = 0;
        } else if (rb == cornerRadio) {
            position = 1;
        } else if (rb == leftRadio) {
            position = 4;
        } else if (rb == rightRadio) {
            position = 3;
        } else if (rb == topRadio) {
            position = 2;
        }
        legendCtrl.setLegendPosition(position);
        // true for corner, left and right; false for top and bottom.
        boolean overlap = (position == 1 || position == 4 || position == 3);
        // Example: choosing right stores 3 and overlap true; choosing top stores 2 and overlap
        // false.
        legendCtrl.setLegendOverlap(overlap);
        this.container.repaint();
    }

    public Dimension getPanelPreferredSize() {
        return panel.getPreferredSize();
    }
}
