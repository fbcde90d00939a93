package com.tf.common.i18n;

import java.util.Locale;

/**
 * The locale of the user interface.
 */
public class LocaleManager {
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
