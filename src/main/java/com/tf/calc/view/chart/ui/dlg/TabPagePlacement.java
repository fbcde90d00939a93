/*
 * Builds the dialog page for choosing legend placement with five radio buttons and keeps them in
 * step with a PlacementController. Each button maps to a byte code, 0 bottom, 1 corner, 2 top, 3
 * right and 4 left, in both directions: updateView selects the button for the controller's code
 * and the listener writes the code of the event's button back. createControls fills a
 * LegendPlacementPanel with the buttons found by id, and initListeners gives each button its own
 * LegendPlacementListener.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.PlacementController;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

/**
 * Handles the legend placement page.
 */
public class TabPagePlacement extends TabPageBase {

    private LegendPlacementPanel placementPanel;
    private PlacementController placementController;

    @Override
    public void updateView() {
        // A code outside 0 to 4 leaves every button as it was.
        switch (getPlacementController().getPlacement()) {
        case 0:
        	// Selecting a button that was not yet selected fires its item listeners once they are
        	// registered, which writes the same code back to the controller.
        	placementPanel.getBottomButton().setSelected(true);
            break;
        case 1:
        	placementPanel.getCornerButton().setSelected(true);
            break;
        case 2:
        	placementPanel.getTopButton().setSelected(true);
            break;
        case 3:
        	placementPanel.getRightButton().setSelected(true);
            break;
        case 4:
        	placementPanel.getLeftButton().setSelected(true);
            break;
        }

        afterUpdate();
    }

    @Override
    protected void loadLayout() {
        loadResource(
                "com/tf/calc/view/chart/ui/resources/TabPagePlacement.ui",
                "com/tf/calc/doc/chart/resources/UIResource",
                getClass().getClassLoader());
    }

    @Override
    protected void createControls() {
        placementPanel = new LegendPlacementPanel();
        placementPanel.setBottomButton(
                (JRadioButton) findComponent("IDC_PLACEMENT_RADIOBUTTON_BOTTOM"));
        placementPanel.setCornerButton(
                (JRadioButton) findComponent("IDC_PLACEMENT_RADIOBUTTON_CORNER"));
        placementPanel.setLeftButton(
                (JRadioButton) findComponent("IDC_PLACEMENT_RADIOBUTTON_LEFT"));
        placementPanel.setRightButton(
                (JRadioButton) findComponent("IDC_PLACEMENT_RADIOBUTTON_RIGHT"));
        placementPanel.setTopButton(
                (JRadioButton) findComponent("IDC_PLACEMENT_RADIOBUTTON_TOP"));
        // init runs only after all five buttons are set.
        placementPanel.init();
    }

    @Override
    protected void initListeners() {
        // Each button gets its own listener instance; every instance finds the button from the
        // event source.
        placementPanel.getBottomButton().addItemListener(
                new LegendPlacementListener());
        placementPanel.getCornerButton().addItemListener(
                new LegendPlacementListener());
        placementPanel.getLeftButton().addItemListener(
                new LegendPlacementListener());
        placementPanel.getRightButton().addItemListener(
                new LegendPlacementListener());
        placementPanel.getTopButton().addItemListener(
                new LegendPlacementListener());
    }

    public class LegendPlacementListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Runs for every item event of these buttons, selection and deselection alike, since
            // the state change is not checked; the updating flag is raised before the new values
            // are stored.
            getPlacementController().setUpdating(true);

            // Stays 0, bottom, if the source matches none of the five buttons.
            byte placement = 0;

            if (e.getSource() == placementPanel.getBottomButton()) {
                placement = 0;
            } else if (e.getSource() == placementPanel.getCornerButton()) {
                placement = 1;
            } else if (e.getSource() == placementPanel.getTopButton()) {
                placement = 2;
            } else if (e.getSource() == placementPanel.getRightButton()) {
                placement = 3;
            } else if (e.getSource() == placementPanel.getLeftButton()) {
                placement = 4;
            }

            getPlacementController().setPlacement(placement);
            // Overlay is on for corner, right and left (1, 3, 4) and off for bottom and top;
            // choosing right stores placement 3 with overlay true.
            getPlacementController().setOverlay(
                    (placement == 1) || (placement == 4) || (placement == 3));
        }
    }

    public LegendPlacementPanel getPlacementPanel() {
        return placementPanel;
    }

    public PlacementController getPlacementController() {
        return placementController;
    }

    /**
     * Must be set before updateView or any button event, since both read it.
     */
    public void setPlacementController(PlacementController placementController) {
        this.placementController = placementController;
    }
}
