package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartTypeOptionsModel;
import com.tf.calc.view.chart.ctrl.PieOptionsModel;
import com.tf.calc.view.chart.ctrl.SeriesOptionsModel;
import com.tf.common.control.TFSpinControl;
import com.tf.common.event.SpinEvent;
import com.tf.common.event.SpinListener;
import com.tf.cvcalc.doc.chart.SpinValueChecker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tab page for "Options" controller(s).
 * 
 */
public class TabPageOptions2 extends TabPageBase implements ItemListener, SpinListener {

    /** The panel of "Options" page. */
    private JPanel panel;

    /** The preview container. */
    private ChartPreviewPanel container;

    /**
     * System's auxiliary label. For Angle of First Slice.
     */
    private JLabel angleOfFirstSliceLabel;

    /**
     * System's auxiliary label. For Doughnut Hole Size.
     */
    private JLabel doughnutHoleLabel;

    /**
     * System's auxiliary label. For percent.
     */
    private JLabel percentLabel;

    /**
     * System's auxiliary spincontrol. For angle of first slice.
     */
    private TFSpinControl angleSpinner;

    /**
     * System's auxiliary spincontrol. For hole size.
     */
    private TFSpinControl holeSizeSpinner;

    /**
     * System's auxiliary checkbox. For vary colors by slice.
     */
    private JCheckBox varyColorsCheck;

    @Override
    protected void loadResources() {
        loadUI(
            "com/tf/calc/view/chart/ui/resources/TabPageOptions2.ui",
            "com/tf/calc/doc/chart/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void findComponents() {
        this.panel = (JPanel) getUIComponent("IDC_OPTIONS2_PANEL_OPTIONS2");

        this.angleOfFirstSliceLabel = (JLabel) getUIComponent("IDC_OPTIONS2_LABEL_ANGLEOFFIRSTSLICE");
        this.doughnutHoleLabel = (JLabel) getUIComponent("IDC_OPTIONS2_LABEL_DOUGHNUTHOLESIZE");

        this.angleSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS2_SPINCONTROL_ANGLEOFFIRSTSLICE");
        this.holeSizeSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS2_SPINCONTROL_DOUGHNUTHOLESIZE");

        this.varyColorsCheck = (JCheckBox) getUIComponent("IDC_OPTIONS2_CHECKBOX_VARYCOLORSBYSLICE");
        this.percentLabel = (JLabel) getUIComponent("IDC_OPTIONS2_LABEL_PERCENT");

        initLayout();
    }

    /**
     * Initializes the layout of components in the tab page.
     */
    private void initLayout() {
        this.panel.setLayout(new BorderLayout());

        this.angleSpinner.setMinimum(0);
        // Angle ranges 0 to 360 in steps of 10; wrap-around is left at the control's default here.
        this.angleSpinner.setMaximum(360);
        this.angleSpinner.setStep(10);

        // Hole size ranges 10 to 90 percent in steps of 10.
        this.holeSizeSpinner.setMinimum(10);
        this.holeSizeSpinner.setMaximum(90);
        this.holeSizeSpinner.setStep(10);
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
    public void refresh() {
        updateValues();
        afterRefresh();
    }

    private SeriesOptionsModel getSeriesModel() {
        return (SeriesOptionsModel) getController();
    }

    private ChartTypeOptionsModel getChartModel() {
        return (ChartTypeOptionsModel) getController();
    }

    private PieOptionsModel getPieModel() {
        return (PieOptionsModel) getController();
    }

    /**
     * Synchronizes the values of spinners.
     */
    private void updateValues() {
        // Any hole size above zero counts as a doughnut chart and shows the hole size controls; at
        // zero they are hidden, while the spinner is still set to 0, below its minimum of 10.
        boolean isDoughnut = (getPieModel().getHoleSize() > 0);

        this.doughnutHoleLabel.setVisible(isDoughnut);
        this.holeSizeSpinner.setVisible(isDoughnut);
        this.percentLabel.setVisible(isDoughnut);

        this.angleSpinner.setValue(getPieModel().getFirstSliceAngle());
        this.holeSizeSpinner.setValue(getPieModel().getHoleSize());

        this.varyColorsCheck.setSelected(getChartModel().isVaryColors());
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
        if (e.getSource() == this.varyColorsCheck) {
            getChartModel().setVaryColors(varyColorsCheck.isSelected());
        }
        // Repaints on any item event, including one from a source that is not checked above.
        this.container.repaint();
    }

    /**
     * Defines the behavior to handler action performed.
     * 
     * @param ev - The relative spin event.
     */
    public void valueChanged(SpinEvent ev) {
        // Skips out-of-range or unparsable spinner text, so the model keeps its last valid value.
        if (SpinValueChecker.isInvalid((TFSpinControl) ev.getSource())) {
            return;
        }

        if (ev.getSource() == this.angleSpinner) {
            // Values up to 360 fit in a short without loss.
            getPieModel().setFirstSliceAngle((short) this.angleSpinner.getValue());
        } else if (ev.getSource() == this.holeSizeSpinner) {
            getPieModel().setHoleSize((short) this.holeSizeSpinner.getValue());
        }
        this.container.repaint();
    }

    @Override
    protected void addListeners() {
        this.angleSpinner.addSpinListener(this);
        this.holeSizeSpinner.addSpinListener(this);

        this.varyColorsCheck.addItemListener(this);
    }
}
