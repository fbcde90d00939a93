/*
 * Binds marker controls that are supplied from outside to a shared ChartFormat. Callers set every
 * control, the controller, the format and the sample panel, then call init, then addListeners.
 * refresh copies the format into the controls and may run before or after the listeners are
 * attached, because the syncing flag mutes writes while it runs. Each write from a control goes
 * straight to the format and then repaints the sample panel.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.MarkerChartController;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;
import com.tf.cvcalc.base.format.ChartFormat;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Works the marker controls of the series patterns page on a ChartFormat: the mode radios
 * (Automatic 0, None 1, Custom 2), style, fore and back colour, size and shadow. Choosing Custom,
 * or changing style, a colour or the size, stores the shown style, colours and size (held within
 * its bounds, as a typed size may be beyond them) with mode Custom. While automatic the controls
 * show the series' automatic marker.
 */
public class MarkerPatternHelper {
    private JRadioButton automaticButton;
    private JRadioButton noneButton;
    private JRadioButton customButton;
    private JComboBox<Object> markerStyleCombo;
    private TFColorChooser foreColorChooser;
    private TFColorChooser backColorChooser;
    private TFSpinControl sizeSpinner;
    private JCheckBox shadowCheckBox;
    /**
     * Supplies the series index from which the automatic colour and marker style are derived.
     */
    private MarkerChartController controller;
    private ChartFormat format;
    private PatternSamplePanel samplePanel;
    /** True while refresh sets the controls, so that their events write nothing. */
    private boolean syncing;

    /**
     * Groups the radios, fills the style combo and bounds the size (2 to 72 points).
     */
    public void init() {
        ButtonGroup group = new ButtonGroup();
        group.add(this.automaticButton);
        group.add(this.noneButton);
        group.add(this.customButton);
        LinePatternHelper.fill(this.markerStyleCombo, "IDS_PATTERNS_MARKERSTYLES");
        // The custom write clamps the size to these bounds, read when each event arrives, so the
        // clamp holds only once init has run.
        this.sizeSpinner.setMinimum(2);
        this.sizeSpinner.setMaximum(72);
    }

    public void addListeners() {
        this.automaticButton.addActionListener(write(() -> this.format.setMarkerMode((byte) 0)));
        this.noneButton.addActionListener(write(() -> this.format.setMarkerMode((byte) 1)));
        // One listener is shared by Custom and every style, colour and size control, so changing
        // any of them rewrites all four values and switches the mode to Custom.
        ActionListener custom = write(() -> {
            // This keeps the radios in step with the mode written below when the change came from
            // another control; setSelected fires no action event, so it does not rerun this
            // listener.
            this.customButton.setSelected(true);
            this.format.setMarkerMode((byte) 2);
            this.format.setMarkerStyle((byte) this.markerStyleCombo.getSelectedIndex());
            this.format.setMarkerForeColor(this.foreColorChooser.getColor());
            this.format.setMarkerBackColor(this.backColorChooser.getColor());
            // The size is clamped to the spinner's bounds: with bounds 2 and 72, a typed 100 is
            // stored as 72 and a typed 0 as 2.
            this.format.setMarkerSize(Math.max(this.sizeSpinner.getMinimum(), Math.min(this.sizeSpinner.getMaximum(), this.sizeSpinner.getValue())));
        });
        this.customButton.addActionListener(custom);
        this.markerStyleCombo.addActionListener(custom);
        this.foreColorChooser.addActionListener(custom);
        this.backColorChooser.addActionListener(custom);
        // The spin listener has no action event to pass on, so the shared listener runs with null,
        // which is harmless because it never reads its event.
        this.sizeSpinner.addSpinListener(e -> custom.actionPerformed(null));
        this.shadowCheckBox.addActionListener(write(() -> this.format.setMarkerShadow(this.shadowCheckBox.isSelected())));
    }

    private ActionListener write(Runnable change) {
        return e -> {
            // This check is skipped while refresh sets the controls, because setting the combo
            // fires its action listeners, which would otherwise write the format back mid-refresh
            // and switch it to Custom.
            if (!this.syncing) {
                change.run();
                this.samplePanel.repaint();
            }
        };
    }

    /**
     * Shows the format in the controls.
     */
    public void refresh() {
        this.syncing = true;
        byte mode = this.format.getMarkerMode();
        boolean automatic = mode == 0;
        Color color = PatternSamplePanel.automaticColor(this.controller);
        (automatic ? this.automaticButton : mode == 1 ? this.noneButton : this.customButton).setSelected(true);
        // While automatic, the combo shows the series' automatic style instead of the stored one,
        // so series index 10 gives 10 % 9 = 1.
        this.markerStyleCombo.setSelectedIndex(automatic ? PatternSamplePanel.automaticMarker(this.controller) : this.format.getMarkerStyle());
        this.foreColorChooser.setColor(automatic ? color : this.format.getMarkerForeColor());
        this.backColorChooser.setColor(automatic ? color : this.format.getMarkerBackColor());
        // Size and shadow are shown from the format in every mode, since they have no automatic
        // value.
        this.sizeSpinner.setValue(this.format.getMarkerSize());
        this.shadowCheckBox.setSelected(this.format.isMarkerShadow());
        this.syncing = false;
    }

    public void setAutomaticButton(JRadioButton automaticButton) {
        this.automaticButton = automaticButton;
    }

    public void setNoneButton(JRadioButton noneButton) {
        this.noneButton = noneButton;
    }

    public void setCustomButton(JRadioButton customButton) {
        this.customButton = customButton;
    }

    public void setMarkerStyleCombo(JComboBox<Object> markerStyleCombo) {
        this.markerStyleCombo = markerStyleCombo;
    }

    public void setForeColorChooser(TFColorChooser foreColorChooser) {
        this.foreColorChooser = foreColorChooser;
    }

    public void setBackColorChooser(TFColorChooser backColorChooser) {
        this.backColorChooser = backColorChooser;
    }

    public void setSizeSpinner(TFSpinControl sizeSpinner) {
        this.sizeSpinner = sizeSpinner;
    }

    public void setShadowCheckBox(JCheckBox shadowCheckBox) {
        this.shadowCheckBox = shadowCheckBox;
    }

    public void setController(MarkerChartController controller) {
        this.controller = controller;
    }

    public void setFormat(ChartFormat format) {
        this.format = format;
    }

    public void setSamplePanel(PatternSamplePanel samplePanel) {
        this.samplePanel = samplePanel;
    }
}
