/*
 * Builds the dialog page that edits line and marker patterns of a chart, wiring controls from a
 * layout resource into two helpers and a sample preview. createControls looks the controls up by
 * id, hands them to a LinePatternHelper and a MarkerPatternHelper, initialises each once its
 * controls are set, and places a new PatternSamplePanel in the sample area. initListeners then
 * lets each helper attach its own listeners. updateView refreshes the preview first, then gives
 * both helpers the current controller, the chart data's format and the shared sample panel before
 * each refreshes, so chartData must be set beforehand.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.MarkerChartController;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;
import com.tf.cvcalc.view.chart.ChartData;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Line and marker pattern page.
 */
public class TabPagePatterns4 extends TabPageBase {

    /** line pattern panel from the layout resource */
    private JPanel linePatternPanel;

    /**
     * Owns the line style, color, weight and smoothing controls; its controller, format and sample
     * panel are set again on every updateView.
     */
    private LinePatternHelper linePatternHelper;
    /**
     * Owns the marker style, fore and back color, size and shadow controls; it is bound the same
     * way as the line helper on every updateView.
     */
    private MarkerPatternHelper markerPatternHelper;
    /**
     * Preview shared by both helpers; created in createControls and handed to each helper through
     * getSamplePanel.
     */
    private PatternSamplePanel samplePanel;

    @Override
    public void updateView() {
        // The preview is updated before the helpers refresh, with the same controller and format
        // they receive below.
        samplePanel.update(getController(), (byte) 4, getChartData().getFormat());
        bindLinePatterns();
        bindMarkerPatterns();
        afterUpdate();
    }

    // bind components to presentation data
    private void bindLinePatterns() {
        // getController() must also be a MarkerChartController (see bindMarkerPatterns),
        // otherwise that cast throws ClassCastException.
        linePatternHelper.setController(getController());
        linePatternHelper.setFormat(getChartData().getFormat());
        linePatternHelper.setSamplePanel(getSamplePanel());
        linePatternHelper.refresh();
    }

    private void bindMarkerPatterns() {
        markerPatternHelper.setController((MarkerChartController) getController());
        markerPatternHelper.setFormat(getChartData().getFormat());
        markerPatternHelper.setSamplePanel(getSamplePanel());
        // refresh is called last, once controller, format and sample panel are in place, matching
        // the order used for the line helper.
        markerPatternHelper.refresh();
    }

    @Override
    protected void loadLayout() {
        loadResource(
                "com/tf/calc/view/chart/ui/resources/TabPagePatterns4.ui",
                "com/tf/calc/doc/chart/resources/UIResource",
                getClass().getClassLoader());
    }

    @Override
    protected void createControls() {
        // Each findComponent result is cast to the type the layout is expected to give that id; a
        // component of another type throws ClassCastException.
        linePatternPanel = (JPanel)findComponent("IDC_PATTERNS4_LINEPATTERN");
        createLinePatternControls();
        createMarkerPatternControls();
        // The sample panel is created after both helpers; updateView uses all three, so
        // createControls must have run before it.
        createSamplePanel();
    }

    private void createLinePatternControls() {
        linePatternHelper = new LinePatternHelper();
        linePatternHelper.setAutomaticButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_RADIOBUTTON_AUTOMATIC"));
        linePatternHelper.setNoneButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_RADIOBUTTON_NONE"));
        linePatternHelper.setCustomButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_RADIOBUTTON_CUSTOM"));
        linePatternHelper.setStyleCombo(
                (JComboBox)findComponent("IDC_PATTERNS4_COMBOBOX_STYLE"));
        linePatternHelper.setColorChooser(
                (TFColorChooser)findComponent("IDC_PATTERNS4_TFCOLORCHOOSER_COLOR"));
        linePatternHelper.setWeightCombo(
                (JComboBox)findComponent("IDC_PATTERNS4_COMBOBOX_WEIGHT"));
        linePatternHelper.setSmoothedCheckBox(
                (JCheckBox)findComponent("IDC_PATTERNS4_CHECKBOX_SMOOTHEDLINE"));
        // init is called only once all seven line controls have been handed over.
        linePatternHelper.init();
    }

    private void createMarkerPatternControls() {
        markerPatternHelper = new MarkerPatternHelper();
        markerPatternHelper.setAutomaticButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_MARKER_RADIOBUTTON_AUTOMATIC"));
        markerPatternHelper.setNoneButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_MARKER_RADIOBUTTON_NONE"));
        markerPatternHelper.setCustomButton(
                (JRadioButton)findComponent("IDC_PATTERNS4_MARKER_RADIOBUTTON_CUSTOM"));
        markerPatternHelper.setMarkerStyleCombo(
                (JComboBox)findComponent("IDC_PATTERNS4_COMBOBOX_MARKERSTYLE"));
        markerPatternHelper.setForeColorChooser(
                (TFColorChooser)findComponent("IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_FORECOLOR"));
        markerPatternHelper.setBackColorChooser(
                (TFColorChooser)findComponent("IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_BACKCOLOR"));
        markerPatternHelper.setSizeSpinner(
                (TFSpinControl)findComponent("IDC_PATTERNS4_TFSPINCONTROL_SIZE"));
        markerPatternHelper.setShadowCheckBox(
                (JCheckBox)findComponent("IDC_PATTERNS4_CHECKBOX_SHADOW"));
        // init is called only once all eight marker controls have been handed over.
        markerPatternHelper.init();
    }

    private void createSamplePanel() {
        samplePanel = new PatternSamplePanel();

        JPanel contentPanel = (JPanel)findComponent("IDC_PATTERNS4_PANEL_SAMPLE");
        // The preview is added into the placeholder panel from the layout rather than replacing
        // it.
        contentPanel.add(samplePanel);
    }

    @Override
    protected void initListeners() {
        // addListeners works on the controls passed in createControls, so it has to follow that
        // step.
        linePatternHelper.addListeners();
        markerPatternHelper.addListeners();
    }

    public LinePatternHelper getLinePatternHelper() {
        return linePatternHelper;
    }

    public MarkerPatternHelper getMarkerPatternHelper() {
        return markerPatternHelper;
    }

    public PatternSamplePanel getSamplePanel() {
        return samplePanel;
    }

    // setter
    public void setLinePatternHelper(LinePatternHelper linePatternHelper) {
        // A helper set here skips the control wiring done in createControls; it is still bound and
        // refreshed on the next updateView.
        this.linePatternHelper = linePatternHelper;
    }

    public void setMarkerPatternHelper(MarkerPatternHelper markerPatternHelper) {
        this.markerPatternHelper = markerPatternHelper;
    }

    public void setSamplePanel(PatternSamplePanel samplePanel) {
        this.samplePanel = samplePanel;
    }

    // getter
    public JPanel getLinePatternPanel() {
        return linePatternPanel;
    }
    
    /**
     * @return the chartData
     */
    public ChartData getChartData() {
        return chartData;
    }
    
    /**
     * @param chartData the chartData to set
     */
    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }
    
    /**
     * Must be set before updateView, which reads its format three times and throws
     * NullPointerException if it is null.
     */
    private ChartData chartData;
}
