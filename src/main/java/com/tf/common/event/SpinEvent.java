package com.tf.common.event;

import java.util.EventObject;

/**
 * The value of a spin control changed; the source is the control.
 */
public class SpinEvent extends EventObject {

    public SpinEvent(Object source) {
        super(source);
    }
}
