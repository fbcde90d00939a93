package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.cvcalc.doc.chart.ChartDoc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A stand-in for the spreadsheet's chart renderer, which is not part of this library: it paints
 * only the name of the chart's type.
 */
public class ChartPreviewPanel extends JPanel {
    private final ChartDoc chart;

    public ChartPreviewPanel(ChartDoc chart) {
        this.chart = chart;
        setPreferredSize(new Dimension(240, 140));
        setBackground(Color.WHITE);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.BLACK);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.drawString(ChartUIResourceManager.getStandardTypeItem(this.chart.getSeriesFormat().getType()), 10, 20);
    }
}
