package com.tf.cvcalc.base.util;

import com.tf.common.i18n.LocaleManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Reads a number written in the user's locale.
 */
public class NumberParser {

    /**
     * @throws ParseException unless the whole text is a number.
     */
    public double parse(String text) throws ParseException {
        ParsePosition position = new ParsePosition(0);
        Number number = NumberFormat.getNumberInstance(LocaleManager.getLocale()).parse(text, position);
        if (number == null || position.getIndex() != text.length()) {
            throw new ParseException(text, Math.max(position.getErrorIndex(), position.getIndex()));
        }
        return number.doubleValue();
    }
}
