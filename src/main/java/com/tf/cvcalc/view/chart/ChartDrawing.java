package com.tf.cvcalc.view.chart;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Drawing shared by the chart views.
 */
public class ChartDrawing {
    private static final int HANDLE = 5;

    /**
     * Draws a frame just inside the rectangle and, when asked, a small handle at each corner.
     */
    public static void drawSelectionFrame(Graphics2D g2, int x, int y, int w, int h, boolean handles) {
        g2.setColor(Color.BLACK);
        g2.drawRect(x, y, w - 1, h - 1);
        if (handles) {
            for (int hx : new int[] {x, x + w - HANDLE}) {
                for (int hy : new int[] {y, y + h - HANDLE}) {
                    g2.fillRect(hx, hy, HANDLE, HANDLE);
                }
            }
        }
    }
}
