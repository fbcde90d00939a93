package com.tf.calc.view.chart.ui.dlg;

import com.tf.cvcalc.doc.chart.ChartSeriesFormat;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A stand-in for the chart type art, which is missing: every icon shows one shared blank image
 * and carries the type's name as its description.
 */
public class ChartTypeIconFactory {
    private static final BufferedImage BLANK = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

    public static ImageIcon createIcon(ChartSeriesFormat format, String name) {
        return createIcon(format.getType(), name);
    }

    public static ImageIcon createIcon(byte type, String name) {
        return new ImageIcon(BLANK, name);
    }
}
