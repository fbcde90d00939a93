/*
 * Renders ImageIcon list entries as the default list label, with the icon's description as the
 * text and the icon beside it.
 */
package com.tf.calc.view.chart.ui.dlg;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Shows a chart type icon with its description, the type's name.
 */
public class ChartTypeCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focused) {
        ImageIcon icon = (ImageIcon) value;
        super.getListCellRendererComponent(list, icon.getDescription(), index, selected, focused);
        // This must follow the super call, which clears the icon when given a text value.
        setIcon(icon);
        return this;
    }
}
