package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.common.control.TFColorChooser;
import com.tf.cvcalc.base.format.ChartFormat;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Works the line controls of a pattern page on a ChartFormat: the mode radios (Automatic 0,
 * None 1, Custom 2), style, colour and weight, and the smoothed and legend key check boxes where
 * the page has them. Choosing Custom, or changing style, colour or weight, stores the shown
 * style, colour and weight with mode Custom. While automatic the colour chooser shows the
 * series' automatic colour.
 */
public class LinePatternHelper {
    private JRadioButton automaticButton;
    private JRadioButton noneButton;
    private JRadioButton customButton;
    private JComboBox<Object> styleCombo;
    private TFColorChooser colorChooser;
    private JComboBox<Object> weightCombo;
    private JCheckBox smoothedCheckBox;
    private JCheckBox legendKeyCheckBox;
    private ChartController controller;
    private ChartFormat format;
    private PatternSamplePanel samplePanel;
    /** True while refresh sets the controls, so that their events write nothing. */
    private boolean syncing;

    /**
     * Groups the radios and fills the style and weight combos.
     */
    public void init() {
        ButtonGroup group = new ButtonGroup();
        group.add(this.automaticButton);
        group.add(this.noneButton);
        group.add(this.customButton);
        fill(this.styleCombo, "IDS_PATTERNS_LINESTYLES");
        fill(this.weightCombo, "IDS_PATTERNS_LINEWEIGHTS");
    }

    /** Adds the comma-separated items of the bundle key to the combo. */
    static void fill(JComboBox<Object> combo, String key) {
        for (String item : ChartUIResourceManager.getString(key).split(",")) {
            combo.addItem(item);
        }
    }

    public void addListeners() {
        this.automaticButton.addActionListener(write(() -> this.format.setLineMode((byte) 0)));
        this.noneButton.addActionListener(write(() -> this.format.setLineMode((byte) 1)));
        ActionListener custom = write(() -> {
            this.customButton.setSelected(true);
            this.format.setLineMode((byte) 2);
            this.format.setLineStyle((byte) this.styleCombo.getSelectedIndex());
            this.format.setLineColor(this.colorChooser.getColor());
            this.format.setLineWeight((byte) this.weightCombo.getSelectedIndex());
        });
        this.customButton.addActionListener(custom);
        this.styleCombo.addActionListener(custom);
        this.colorChooser.addActionListener(custom);
        this.weightCombo.addActionListener(custom);
        if (this.smoothedCheckBox != null) {
            this.smoothedCheckBox.addActionListener(write(() -> this.format.setSmoothed(this.smoothedCheckBox.isSelected())));
        }
        if (this.legendKeyCheckBox != null) {
            this.legendKeyCheckBox.addActionListener(write(() -> this.format.setLegendKey(this.legendKeyCheckBox.isSelected())));
        }
    }

    private ActionListener write(Runnable change) {
        return e -> {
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
        byte mode = this.format.getLineMode();
        (mode == 0 ? this.automaticButton : mode == 1 ? this.noneButton : this.customButton).setSelected(true);
        this.styleCombo.setSelectedIndex(this.format.getLineStyle());
        this.colorChooser.setColor(mode == 0 ? PatternSamplePanel.automaticColor(this.controller) : this.format.getLineColor());
        this.weightCombo.setSelectedIndex(this.format.getLineWeight());
        if (this.smoothedCheckBox != null) {
            this.smoothedCheckBox.setSelected(this.format.isSmoothed());
        }
        if (this.legendKeyCheckBox != null) {
            this.legendKeyCheckBox.setSelected(this.format.isLegendKey());
        }
        this.syncing = false;
    }

    /**
     * @return the panel that holds the mode radios.
     */
    public JPanel getPanel() {
        return (JPanel) this.automaticButton.getParent();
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

    public void setStyleCombo(JComboBox<Object> styleCombo) {
        this.styleCombo = styleCombo;
    }

    public void setColorChooser(TFColorChooser colorChooser) {
        this.colorChooser = colorChooser;
    }

    public void setWeightCombo(JComboBox<Object> weightCombo) {
        this.weightCombo = weightCombo;
    }

    public void setSmoothedCheckBox(JCheckBox smoothedCheckBox) {
        this.smoothedCheckBox = smoothedCheckBox;
    }

    public void setLegendKeyCheckBox(JCheckBox legendKeyCheckBox) {
        this.legendKeyCheckBox = legendKeyCheckBox;
    }

    public void setController(ChartController controller) {
        this.controller = controller;
    }

    public void setFormat(ChartFormat format) {
        this.format = format;
    }

    public void setSamplePanel(PatternSamplePanel samplePanel) {
        this.samplePanel = samplePanel;
    }
}
