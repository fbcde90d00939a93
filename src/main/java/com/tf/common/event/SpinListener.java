package com.tf.common.event;

import java.util.EventListener;

/**
 * Hears the value changes of a spin control.
 */
public interface SpinListener extends EventListener {
    void valueChanged(SpinEvent event);
}
