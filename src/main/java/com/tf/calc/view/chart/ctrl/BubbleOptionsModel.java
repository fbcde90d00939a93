package com.tf.calc.view.chart.ctrl;

/**
 * The options of a bubble chart.
 */
public interface BubbleOptionsModel {
    /**
     * @return what a bubble's size represents: 1 its area, 2 its width.
     */
    short getSizeRepresents();

    void setSizeRepresents(short represents);

    short getBubbleScale();

    void setBubbleScale(short scale);

    boolean isShowNegativeBubbles();

    void setShowNegativeBubbles(boolean show);
}
