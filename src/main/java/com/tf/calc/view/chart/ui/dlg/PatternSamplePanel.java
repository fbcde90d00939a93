package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartController;
import com.tf.common.control.TFColorChooser;
import com.tf.cvcalc.base.format.ChartFormat;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * The sample of a pattern page: a line in the format's mode, style, colour and weight, and, for
 * kind 4, the marker in its middle. Automatic parts take the colour (and marker style) of the
 * current series' index.
 */
public class PatternSamplePanel extends JPanel {
    /** Dash arrays of the line styles: solid, dash, dot, dash dot, dash dot dot. */
    private static final float[][] DASHES = {null, {8, 4}, {2, 3}, {8, 3, 2, 3}, {8, 3, 2, 3, 2, 3}};

    private ChartController controller;
    private byte kind;
    private ChartFormat format;

    public PatternSamplePanel() {
        setPreferredSize(new Dimension(160, 40));
        setBackground(Color.WHITE);
    }

    /**
     * Keeps what to paint and repaints.
     *
     * @param kind - 4 for a line with its marker, else the line alone.
     */
    public void update(ChartController controller, byte kind, ChartFormat format) {
        this.controller = controller;
        this.kind = kind;
        this.format = format;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (this.format == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color automatic = automaticColor(this.controller);
        double y = getHeight() / 2.0;
        byte mode = this.format.getLineMode();
        if (mode != 1) {
            boolean custom = mode == 2;
            int weight = custom ? this.format.getLineWeight() : 1;
            float[] dash = custom ? DASHES[this.format.getLineStyle()] : null;
            g2.setStroke(new BasicStroke(Math.max(2 * weight - 1, 0), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0));
            g2.setColor(custom ? this.format.getLineColor() : automatic);
            g2.draw(new Line2D.Double(10, y, getWidth() - 10, y));
        }
        mode = this.format.getMarkerMode();
        if (this.kind == 4 && mode != 1) {
            boolean custom = mode == 2;
            Shape marker = marker(custom ? this.format.getMarkerStyle() : automaticMarker(this.controller), getWidth() / 2.0, y,
                    (custom ? this.format.getMarkerSize() : 5) / 2.0);
            g2.setStroke(new BasicStroke(1));
            g2.setColor(custom ? this.format.getMarkerBackColor() : automatic);
            g2.fill(marker);
            g2.setColor(custom ? this.format.getMarkerForeColor() : automatic);
            g2.draw(marker);
        }
    }

    /** The colour of the current series' automatic line and marker. */
    static Color automaticColor(ChartController controller) {
        return TFColorChooser.PALETTE[(controller.getSeriesIndex() + 1) % TFColorChooser.PALETTE.length];
    }

    /** The style of the current series' automatic marker. */
    static int automaticMarker(ChartController controller) {
        return controller.getSeriesIndex() % 9;
    }

    /**
     * The marker of the style (square, diamond, triangle, x, star, dot, dash, circle, plus)
     * centred at x, y with the half size r.
     */
    private static Shape marker(int style, double x, double y, double r) {
        Path2D.Double path = new Path2D.Double();
        switch (style) {
        case 0:
            return new Rectangle2D.Double(x - r, y - r, 2 * r, 2 * r);
        case 1:
            path.moveTo(x, y - r);
            path.lineTo(x + r, y);
            path.lineTo(x, y + r);
            path.lineTo(x - r, y);
            path.closePath();
            return path;
        case 2:
            path.moveTo(x, y - r);
            path.lineTo(x + r, y + r);
            path.lineTo(x - r, y + r);
            path.closePath();
            return path;
        case 5:
            return new Ellipse2D.Double(x - r / 2, y - r / 2, r, r);
        case 6:
            return new Rectangle2D.Double(x - r, y - r / 4, 2 * r, r / 2);
        case 7:
            return new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r);
        default:
            if (style != 8) {
                path.moveTo(x - r, y - r);
                path.lineTo(x + r, y + r);
                path.moveTo(x + r, y - r);
                path.lineTo(x - r, y + r);
            }
            if (style != 3) {
                path.moveTo(x, y - r);
                path.lineTo(x, y + r);
            }
            if (style == 8) {
                path.moveTo(x - r, y);
                path.lineTo(x + r, y);
            }
            return path;
        }
    }
}
