package com.tf.cvcalc.doc.chart;

import com.tf.common.control.TFSpinControl;

/**
 * Checks a spinner's value before a page stores it, since a typed value is taken as it is.
 */
public class SpinValueChecker {

    /**
     * @return true when the value is not a whole number within the spinner's minimum and maximum.
     */
    public static boolean isInvalid(TFSpinControl spin) {
        double value = spin.getNumber().doubleValue();
        return value != Math.rint(value) || value < spin.getMinimum() || value > spin.getMaximum();
    }
}
