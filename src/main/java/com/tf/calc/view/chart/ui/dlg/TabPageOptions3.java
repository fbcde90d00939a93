/*
 * Edits bubble-chart options through one controller that must implement both BubbleOptionsModel
 * and ChartTypeOptionsModel. findComponents looks up the widgets, and initLayout groups the two
 * size radios and bounds the scale spinner; refresh then copies model values into them. Radio and
 * checkbox changes go through itemStateChanged and scale steps go through valueChanged. Each
 * change updates the model and repaints the preview panel that attachContainer supplies.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.BubbleOptionsModel;
import com.tf.calc.view.chart.ctrl.ChartTypeOptionsModel;
import com.tf.common.control.TFSpinControl;
import com.tf.common.event.SpinEvent;
import com.tf.common.event.SpinListener;
import com.tf.cvcalc.doc.chart.SpinValueChecker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Tab page for "Options" controller(s).
 * 
 */
public class TabPageOptions3 extends TabPageBase implements ItemListener, SpinListener {

    /** The panel of "Options" page. */
    private JPanel panel;

    /** The preview container. */
    private ChartPreviewPanel container;

    /**
     * System's auxiliary radiobutton. For area of bubbles.
     */
    private JRadioButton areaOfBubblesRadio;

    /**
     * System's auxiliary radiobutton. For width of bubbles.
     */
    private JRadioButton widthOfBubblesRadio;

    /**
     * System's auxiliary spincontrol. For scale bubble size to.
     */
    private TFSpinControl scaleSpinner;

    /**
     * System's auxiliary checkbox. For show negative bubbles.
     */
    private JCheckBox showNegativeCheck;

    /**
     * System's auxiliary checkbox. For vary colors by point.
     */
    private JCheckBox varyColorsCheck;

    /**
     * Groups the area and width radios so that at most one is selected at a time.
     */
    private ButtonGroup sizeGroup;

    @Override
    protected void loadResources() {
        loadUI(
            "com/tf/calc/view/chart/ui/resources/TabPageOptions3.ui",
            "com/tf/calc/doc/chart/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void findComponents() {
        this.panel = (JPanel) getUIComponent("IDC_OPTIONS3_PANEL_OPTIONS3");

        this.areaOfBubblesRadio = (JRadioButton) getUIComponent("IDC_OPTIONS3_RADIOBUTTON_AREAOFBUBBLES");
        this.widthOfBubblesRadio = (JRadioButton) getUIComponent("IDC_OPTIONS3_RADIOBUTTON_WIDTHOFBUBBLES");

        this.scaleSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS3_TFSPINCONTROL_SCALEBUBBLESIZETO");

        this.showNegativeCheck = (JCheckBox) getUIComponent("IDC_OPTIONS3_CHECKBOX_SHOWNEGATIVEBUBBLES");
        this.varyColorsCheck = (JCheckBox) getUIComponent("IDC_OPTIONS3_CHECKBOX_VARYCOLORSBYPOINT");

        initLayout();
    }

    /**
     * Initializes the layout of components in the tab page.
     */
    private void initLayout() {
        this.panel.setLayout(new BorderLayout());

        // Because the radios are grouped, clicking one fires a SELECTED event for it and a
        // DESELECTED event for the other; itemStateChanged acts only on the SELECTED one.
        this.sizeGroup = new ButtonGroup();
        this.sizeGroup.add(this.areaOfBubblesRadio);
        this.sizeGroup.add(this.widthOfBubblesRadio);

        // Bubble scale runs from 0 to 300 in steps of 5, so it fits the short cast in
        // valueChanged.
        this.scaleSpinner.setMinimum(0);
        this.scaleSpinner.setMaximum(300);
        this.scaleSpinner.setStep(5);
    }

    /**
     * Attaches the container to this tab page
     * 
     * @param target - The container.
     */
    public void attachContainer(ChartPreviewPanel target) {
        // Must be attached before any listener fires, since both handlers repaint it.
        this.container = target;
        this.panel.add(this.container, BorderLayout.CENTER);
    }

    @Override
    public void refresh() {
        updateValues();
        afterRefresh();
    }

    private void updateValues() {
        BubbleOptionsModel ctrl = (BubbleOptionsModel) getController();

        // Size-represents code 1 selects the area radio and code 2 the width radio. In a
        // ButtonGroup, setSelected(false) does not clear a button, so only the matching true call
        // changes the selection; for any other code the previous selection stays.
        this.areaOfBubblesRadio.setSelected(ctrl.getSizeRepresents() == 1);
        this.widthOfBubblesRadio.setSelected(ctrl.getSizeRepresents() == 2);

        this.scaleSpinner.setValue(ctrl.getBubbleScale());
        this.showNegativeCheck.setSelected(ctrl.isShowNegativeBubbles());
        // The same controller is reused under its chart-type interface; the cast fails if the
        // object does not implement that interface.
        ChartTypeOptionsModel typeOptCtrl = (ChartTypeOptionsModel) ctrl;

        this.varyColorsCheck.setEnabled(typeOptCtrl.canVaryColors());
        this.varyColorsCheck.setSelected(typeOptCtrl.isVaryColors());
    }

    public Dimension getPanelPreferredSize() {
        return panel.getPreferredSize();
    }

    /**
     * Defines the behavior to handler item changed event.
     * 
     * @param e - The relative item event.
     */
    public void itemStateChanged(ItemEvent e) {
        // Both casts target the same controller, once for each interface it must implement.
        BubbleOptionsModel ctrl = (BubbleOptionsModel) getController();
        ChartTypeOptionsModel typeOptCtrl = (ChartTypeOptionsModel) ctrl;

        if (e.getSource() == this.showNegativeCheck) {
            ctrl.setShowNegativeBubbles(showNegativeCheck.isSelected());
        } else if (e.getSource() == this.varyColorsCheck) {
            typeOptCtrl.setVaryColors(varyColorsCheck.isSelected());
        } else if (e.getStateChange() == ItemEvent.SELECTED) {
            // Among the registered sources only the two radios reach this branch, so any SELECTED
            // event that is not from the area radio is taken as the width radio. Clicking width
            // stores 2, while the area radio's accompanying DESELECTED event changes nothing.
            if (e.getSource() == this.areaOfBubblesRadio) {
                ctrl.setSizeRepresents((short) 1);
            } else {
                ctrl.setSizeRepresents((short) 2);
            }
        }
        // Repaints after every event, including the ignored DESELECTED one, so a single radio
        // click repaints twice.
        this.container.repaint();
    }

    /**
     * Defines the behavior to handler action performed.
     * 
     * @param ev - The relative spin event.
     */
    public void valueChanged(SpinEvent ev) {
        // An invalid spinner value is neither stored nor repainted.
        if (SpinValueChecker.isInvalid((TFSpinControl) ev.getSource())) {
            return;
        }
        BubbleOptionsModel ctrl = (BubbleOptionsModel) getController();

        if (ev.getSource() == this.scaleSpinner) {
            ctrl.setBubbleScale((short) this.scaleSpinner.getValue());
        }
        this.container.repaint();
    }

    @Override
    protected void addListeners() {
        // The radios and checkboxes share itemStateChanged; only the scale spinner uses
        // valueChanged.
        this.areaOfBubblesRadio.addItemListener(this);
        this.widthOfBubblesRadio.addItemListener(this);

        this.scaleSpinner.addSpinListener(this);
        this.showNegativeCheck.addItemListener(this);
        this.varyColorsCheck.addItemListener(this);
    }
}
