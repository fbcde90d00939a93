/*
 * Holds five legend placement radio buttons, which are supplied from outside through the setters,
 * and joins them in one ButtonGroup when init runs. All the setters must be called before init,
 * because init adds whatever the fields hold at that moment. A button set after init is left
 * outside the group, and the button it replaced stays in it.
 */
package com.tf.calc.view.chart.ui.dlg;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The five legend placement radios of the placement page, kept as one group.
 */
public class LegendPlacementPanel {
    private JRadioButton bottomButton;
    private JRadioButton cornerButton;
    private JRadioButton leftButton;
    private JRadioButton rightButton;
    private JRadioButton topButton;

    /**
     * Groups the five radios, so that one is selected at a time.
     */
    public void init() {
        // No field keeps the group, so once init returns, no code here can reach it to add or
        // remove buttons.
        ButtonGroup group = new ButtonGroup();
        group.add(this.bottomButton);
        group.add(this.cornerButton);
        group.add(this.leftButton);
        group.add(this.rightButton);
        group.add(this.topButton);
    }

    public JRadioButton getBottomButton() {
        return this.bottomButton;
    }

    public void setBottomButton(JRadioButton bottomButton) {
        this.bottomButton = bottomButton;
    }

    public JRadioButton getCornerButton() {
        return this.cornerButton;
    }

    public void setCornerButton(JRadioButton cornerButton) {
        this.cornerButton = cornerButton;
    }

    public JRadioButton getLeftButton() {
        return this.leftButton;
    }

    public void setLeftButton(JRadioButton leftButton) {
        this.leftButton = leftButton;
    }

    public JRadioButton getRightButton() {
        return this.rightButton;
    }

    public void setRightButton(JRadioButton rightButton) {
        this.rightButton = rightButton;
    }

    public JRadioButton getTopButton() {
        return this.topButton;
    }

    public void setTopButton(JRadioButton topButton) {
        this.topButton = topButton;
    }
}
