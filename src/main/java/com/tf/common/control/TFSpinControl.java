package com.tf.common.control;

import com.tf.common.event.SpinEvent;
import com.tf.common.event.SpinListener;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A number spinner. Its arrows step within the minimum and maximum (wrapping round when asked),
 * while a typed value is taken as it is, so a listener must check it (SpinValueChecker).
 */
public class TFSpinControl extends JPanel {
    private int minimum = 0;
    private int maximum = 100;
    private int step = 1;
    private boolean wrapAround = true;
    private final JSpinner spinner;

    public TFSpinControl() {
        super(new BorderLayout());
        this.spinner = new JSpinner(new SpinnerNumberModel() {
            @Override
            public Object getNextValue() {
                int next = getNumber().intValue() + step;
                return next <= maximum ? next : wrapAround ? Integer.valueOf(minimum) : null;
            }

            @Override
            public Object getPreviousValue() {
                int previous = getNumber().intValue() - step;
                return previous >= minimum ? previous : wrapAround ? Integer.valueOf(maximum) : null;
            }
        });
        add(this.spinner, BorderLayout.CENTER);
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMinimum() {
        return this.minimum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMaximum() {
        return this.maximum;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setWrapAround(boolean wrapAround) {
        this.wrapAround = wrapAround;
    }

    public void setValue(int value) {
        this.spinner.setValue(value);
    }

    public int getValue() {
        return getNumber().intValue();
    }

    /**
     * The value as it was typed or stepped, which may not be whole.
     */
    public Number getNumber() {
        return (Number) this.spinner.getValue();
    }

    public void addSpinListener(final SpinListener listener) {
        this.spinner.addChangeListener(e -> listener.valueChanged(new SpinEvent(this)));
    }
}
