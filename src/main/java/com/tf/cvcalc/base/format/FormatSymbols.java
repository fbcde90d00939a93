package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;

import java.text.DecimalFormatSymbols;

/**
 * The number symbols of the user's locale.
 */
public class FormatSymbols {

    public char getDecimalSeparator() {
        return DecimalFormatSymbols.getInstance(LocaleManager.getLocale()).getDecimalSeparator();
    }
}
