package com.tf.calc.view.chart.ctrl;

import com.tf.cvcalc.doc.chart.ChartDoc;

/**
 * Places the legend: its position (0 bottom, 1 corner, 2 top, 3 right, 4 left), whether it
 * overlays the plot and whether its position was changed.
 */
public class PlacementController extends ChartController {

    public PlacementController(ChartDoc chart, short series) {
        super(chart, series);
    }

    public byte getPlacement() {
        return getChart().getLegendPosition();
    }

    public void setPlacement(byte placement) {
        getChart().setLegendPosition(placement);
    }

    public void setOverlay(boolean overlay) {
        getChart().setLegendOverlap(overlay);
    }

    public void setUpdating(boolean updating) {
        getChart().setLegendPositionChanged(updating);
    }
}
