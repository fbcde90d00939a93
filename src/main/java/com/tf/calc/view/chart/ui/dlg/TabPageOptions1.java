/*
 * Binds a chart-options page to a single controller that is cast, per call, to five option-model
 * interfaces, so that one object must implement all of them. findComponents looks up the widgets
 * from the loaded UI description and fixes the spinner ranges. refresh first decides which widgets
 * apply to the current chart type and then copies model values into them. Checkbox clicks go
 * through itemStateChanged and spinner steps through valueChanged; each writes one property back
 * to the model and repaints the shared preview panel, which attachContainer must have supplied
 * before any event arrives.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.BarOptionsModel;
import com.tf.calc.view.chart.ctrl.CategoryOptionsModel;
import com.tf.calc.view.chart.ctrl.ChartTypeOptionsModel;
import com.tf.calc.view.chart.ctrl.LineOptionsModel;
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
public class TabPageOptions1 extends TabPageBase implements SpinListener, ItemListener {

    /** The panel of "Options" page. */
    private JPanel panel;

    /** The preview container. */
    private ChartPreviewPanel container;

    /**
     * System's auxiliary spincontrol. For gap depth.
     */
    private TFSpinControl gapDepthSpinner;

    /**
     * System's auxiliary spincontrol. For overlap.
     */
    private TFSpinControl overlapSpinner;

    /**
     * System's auxiliary spincontrol. For gap width.
     */
    private TFSpinControl gapWidthSpinner;

    /**
     * System's auxiliary spincontrol. For chart depth.
     */
    private TFSpinControl chartDepthSpinner;

    /**
     * System's auxiliary label. For gap depth.
     */
    private JLabel gapDepthLabel;

    /**
     * System's auxiliary label. For overlap.
     */
    private JLabel overlapLabel;

    /**
     * System's auxiliary label. For gap width.
     */
    private JLabel gapWidthLabel;

    /**
     * System's auxiliary label. For chart depth.
     */
    private JLabel chartDepthLabel;

    /**
     * System's auxiliary checkbox. For drop lines.
     */
    private JCheckBox dropLinesCheck;

    /**
     * System's auxiliary checkbox. For vary colors by point.
     */
    private JCheckBox varyColorsCheck;

    /**
     * System's auxiliary checkbox. For high low lines.
     */
    private JCheckBox highLowLinesCheck;

    /**
     * System's auxiliary checkbox. For up down bars.
     */
    private JCheckBox upDownBarsCheck;

    /**
     * System's auxiliary checkbox. For category labels.
     */
    private JCheckBox categoryLabelsCheck;

    /**
     * System's auxiliary checkbox. For series lines.
     */
    private JCheckBox seriesLinesCheck;

    @Override
    protected void loadResources() {
        loadUI(
            "com/tf/calc/view/chart/ui/resources/TabPageOptions1.ui",
            "com/tf/calc/doc/chart/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Each component is fetched by its resource id and cast to the expected Swing or spin-control
     * type, so a component of the wrong type fails here with a ClassCastException. initLayout runs
     * last because it configures the fields just assigned.
     */
    @Override
    protected void findComponents() {
        this.panel = (JPanel) getUIComponent("IDC_OPTIONS1_PANEL_OPTIONS1");

        this.gapDepthSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS1_TFSPINCONTROL_GAPDEPTH");
        this.overlapSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS1_TFSPINCONTROL_OVERLAP");
        this.gapWidthSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH");
        this.chartDepthSpinner = (TFSpinControl) getUIComponent("IDC_OPTIONS1_TFSPINCONTROL_CHARTDEPTH");

        this.gapDepthLabel = (JLabel) getUIComponent("IDC_OPTIONS1_LABEL_GAPDEPTH");
        this.overlapLabel = (JLabel) getUIComponent("IDC_OPTIONS1_LABEL_OVERLAP");
        this.gapWidthLabel = (JLabel) getUIComponent("IDC_OPTIONS1_LABEL_GAPWIDTH");
        this.chartDepthLabel = (JLabel) getUIComponent("IDC_OPTIONS1_LABEL_CHARTDEPTH");

        this.dropLinesCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_DROPLINES");
        this.varyColorsCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_VARYCOLORSBYPOINT");
        this.highLowLinesCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_HIGHLOWLINES");
        this.upDownBarsCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_UPDOWNBARS");
        this.categoryLabelsCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_CATEGORYLABELS");
        this.seriesLinesCheck = (JCheckBox) getUIComponent("IDC_OPTIONS1_CHECKBOX_SERIESLINES");

        initLayout();
    }

    /**
     * Initializes the layout of components in the tab page.
     */
    private void initLayout() {
        // BorderLayout lets attachContainer place the preview in the centre of this panel.
        this.panel.setLayout(new BorderLayout());

        // Gap depth is limited to 0 through 500 in steps of 10, the same range that gap width gets
        // below.
        this.gapDepthSpinner.setMinimum(0);
        this.gapDepthSpinner.setMaximum(500);
        this.gapDepthSpinner.setStep(10);
        this.gapDepthSpinner.setWrapAround(false);

        // Overlap is the only range that goes below zero, because the spinner shows the negated
        // model value; see updateValues and valueChanged.
        this.overlapSpinner.setMinimum(-100);
        this.overlapSpinner.setMaximum(100);
        this.overlapSpinner.setStep(10);
        this.overlapSpinner.setWrapAround(false);

        this.gapWidthSpinner.setMinimum(0);
        this.gapWidthSpinner.setMaximum(500);
        this.gapWidthSpinner.setStep(10);
        this.gapWidthSpinner.setWrapAround(false);

        // Chart depth has a floor of 20 and a ceiling of 2000. All four ranges fit in a short,
        // which valueChanged relies on when it casts.
        this.chartDepthSpinner.setMinimum(20);
        this.chartDepthSpinner.setMaximum(2000);
        this.chartDepthSpinner.setStep(10);
        this.chartDepthSpinner.setWrapAround(false);
    }

    /**
     * Attaches the container to this tab page
     * 
     * @param target - The container.
     */
    public void attachContainer(ChartPreviewPanel target) {
        // The handlers repaint this container on every event, so it must be attached before any
        // listener can fire.
        this.container = target;
        this.panel.add(this.container, BorderLayout.CENTER);
    }

    @Override
    public void refresh() {
        // Shows or hides the widgets for the current chart type, then loads model values into
        // every widget, visible or not, and only then runs afterRefresh.
        updateVisibility();
        updateValues();
        afterRefresh();
    }

    /**
     * These five accessors all return the same controller object under different interface types.
     * A controller lacking any one of them throws ClassCastException at the first call.
     */
    private SeriesOptionsModel getSeriesModel() {
        return (SeriesOptionsModel) getController();
    }

    private BarOptionsModel getBarModel() {
        return (BarOptionsModel) getController();
    }

    private LineOptionsModel getLineModel() {
        return (LineOptionsModel) getController();
    }

    private ChartTypeOptionsModel getChartModel() {
        return (ChartTypeOptionsModel) getController();
    }

    private CategoryOptionsModel getCategoryModel() {
        return (CategoryOptionsModel) getController();
    }

    private void updateVisibility() {
        boolean isBar = getBarModel().isBarChart();
        boolean is3D = getSeriesModel().is3D();
        boolean showCategory = getCategoryModel().supportsCategoryLabels();
        boolean showLine = getChartModel().canShowSeriesLines();

        boolean isLine = getLineModel().isLineChart();
        boolean isStock = getLineModel().isStockChart();

        // Overlap applies only to flat bar charts, while gap depth and chart depth apply only to
        // 3-D charts; each label follows its spinner.
        this.overlapSpinner.setVisible(isBar && !is3D);
        this.gapDepthSpinner.setVisible(is3D);
        this.chartDepthSpinner.setVisible(is3D);
        this.gapWidthSpinner.setVisible(isBar || isLine);

        this.overlapLabel.setVisible(isBar && !is3D);
        this.gapDepthLabel.setVisible(is3D);
        this.chartDepthLabel.setVisible(is3D);
        this.gapWidthLabel.setVisible(isBar || isLine);

        // Gap width is also visible for line charts but is enabled only for bars, so on a non-bar
        // line chart it shows greyed out.
        this.gapWidthLabel.setEnabled(isBar);
        this.gapWidthSpinner.setEnabled(isBar);

        this.categoryLabelsCheck.setVisible(showCategory);
        // Series lines are shown for bar charts, but the model decides separately whether they can
        // be switched on.
        this.seriesLinesCheck.setVisible(isBar);
        this.seriesLinesCheck.setEnabled(showLine);

        // Drop lines appear for line or stock charts; high-low lines and up-down bars appear only
        // for flat line charts.
        this.dropLinesCheck.setVisible(isLine || getLineModel().isStockChart());
        this.highLowLinesCheck.setVisible(isLine && !is3D);
        this.upDownBarsCheck.setVisible(isLine && !is3D);

        // Vary-colors is hidden for stock charts; updateValues further enables it only when the
        // model allows.
        this.varyColorsCheck.setVisible(!isStock);
    }

    /**
     * Every widget gets a value even when hidden. Once listeners are registered, changing a
     * checkbox with setSelected fires itemStateChanged, which writes the same value back to the
     * model and repaints the preview.
     */
    private void updateValues() {
        this.gapDepthSpinner.setValue(getSeriesModel().getGapDepth());
        this.chartDepthSpinner.setValue(getSeriesModel().getChartDepth());

        // Gap width goes in unchanged, but overlap is negated, so a stored overlap of 30 displays
        // as -30.
        this.gapWidthSpinner.setValue(getBarModel().getGapWidth());
        // the overlap spinner shows the stored value negated
        this.overlapSpinner.setValue(-getBarModel().getOverlap());

        this.categoryLabelsCheck.setSelected(getCategoryModel().isCategoryLabelsShown());

        this.dropLinesCheck.setSelected(getLineModel().hasDropLines());
        this.highLowLinesCheck.setSelected(getLineModel().hasHighLowLines());
        this.upDownBarsCheck.setSelected(getLineModel().hasUpDownBars());

        this.seriesLinesCheck.setSelected(getChartModel().isSeriesLinesShown());
        this.varyColorsCheck.setSelected(getChartModel().isVaryColors());
        this.varyColorsCheck.setEnabled(getChartModel().canVaryColors());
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
        // Dispatch is by the identity of the event source. Each branch reads the checkbox's
        // current selection rather than the event's state change, so selecting and deselecting
        // both store the new value.
        if (e.getSource() == this.categoryLabelsCheck) {
            getCategoryModel().setCategoryLabelsShown(categoryLabelsCheck.isSelected());
        } else if (e.getSource() == this.dropLinesCheck) {
            getLineModel().setDropLines(dropLinesCheck.isSelected());
        } else if (e.getSource() == this.highLowLinesCheck) {
            getLineModel().setHighLowLines(highLowLinesCheck.isSelected());
        } else if (e.getSource() == this.seriesLinesCheck) {
            getChartModel().setSeriesLinesShown(seriesLinesCheck.isSelected());
        } else if (e.getSource() == this.upDownBarsCheck) {
            getLineModel().setUpDownBars(upDownBarsCheck.isSelected());
        } else if (e.getSource() == this.varyColorsCheck) {
            getChartModel().setVaryColors(varyColorsCheck.isSelected());
        }
        // The preview repaints for every item event, including events from sources that no branch
        // matches.
        this.container.repaint();
    }

    /**
     * Defines the behavior to handler action performed.
     * 
     * @param ev - The relative spin event.
     */
    public void valueChanged(SpinEvent ev) {
        // When SpinValueChecker reports the control invalid, nothing is written and the preview is
        // not repainted.
        if (SpinValueChecker.isInvalid((TFSpinControl) ev.getSource())) {
            return;
        }

        if (ev.getSource() == this.overlapSpinner) {
            // Undoes the negation from updateValues: a spinner value of 50 stores an overlap of
            // -50, and a value of -100 stores 100.
            getBarModel().setOverlap((short) -overlapSpinner.getValue());
        } else if (ev.getSource() == this.gapDepthSpinner) {
            // Casting to short keeps the value intact because every range set in initLayout lies
            // within -100 to 2000.
            getSeriesModel().setGapDepth((short) this.gapDepthSpinner.getValue());
        } else if (ev.getSource() == this.gapWidthSpinner) {
            getBarModel().setGapWidth((short) this.gapWidthSpinner.getValue());
        } else if (ev.getSource() == this.chartDepthSpinner) {
            getSeriesModel().setChartDepth((short) this.chartDepthSpinner.getValue());
        }
        this.container.repaint();
    }

    @Override
    protected void addListeners() {
        // Spinners report through valueChanged and checkboxes through itemStateChanged; the page
        // listens to its own widgets.
        this.gapDepthSpinner.addSpinListener(this);
        this.overlapSpinner.addSpinListener(this);

        this.gapWidthSpinner.addSpinListener(this);
        this.chartDepthSpinner.addSpinListener(this);

        this.dropLinesCheck.addItemListener(this);
        this.varyColorsCheck.addItemListener(this);
        this.highLowLinesCheck.addItemListener(this);
        this.upDownBarsCheck.addItemListener(this);
        this.categoryLabelsCheck.addItemListener(this);
        this.seriesLinesCheck.addItemListener(this);
    }
}
