package com.tf.calc.view.chart.ctrl;

/**
 * The options of a pie or doughnut chart.
 */
public interface PieOptionsModel {
    short getFirstSliceAngle();

    void setFirstSliceAngle(short angle);

    /**
     * @return the doughnut hole size, 0 where the chart is no doughnut.
     */
    short getHoleSize();

    void setHoleSize(short holeSize);
}
