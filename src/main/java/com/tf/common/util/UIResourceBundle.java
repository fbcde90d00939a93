/*
 * Wraps a ResourceBundle found by a slash path: '/' becomes '.', so "a/b/Res" loads bundle a.b.Res
 * for the given locale and class loader.
 */
package com.tf.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A resource bundle named by a path with '/'.
 */
public class UIResourceBundle {
    private final ResourceBundle bundle;

    private UIResourceBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public static UIResourceBundle getBundle(String path, Locale locale, ClassLoader loader) {
        return new UIResourceBundle(ResourceBundle.getBundle(path.replace('/', '.'), locale, loader));
    }

    /**
     * An unknown key throws MissingResourceException from the wrapped bundle.
     */
    public Object getObject(String key) {
        return this.bundle.getObject(key);
    }

    public String getString(String key) {
        return this.bundle.getString(key);
    }
}
