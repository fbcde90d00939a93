package com.tf.calc.view.format.dlg;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A sample area that shows a text. It takes the arguments of the spreadsheet's sample panels (the
 * panel it sits in, the kind of sample and a flag) and needs none of them for a text.
 */
public class SamplePreviewPanel extends JPanel {
    private final JLabel label = new JLabel();

    public SamplePreviewPanel(JPanel parent, byte kind, boolean flag) {
        super(new BorderLayout());
        add(this.label, BorderLayout.CENTER);
    }

    public void showText(String text) {
        this.label.setText(text);
    }
}
