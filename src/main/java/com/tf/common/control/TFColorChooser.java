/*
 * A combo box over the twelve PALETTE colours whose renderer draws each item as a 40 by 12 filled
 * swatch with no text.
 */
package com.tf.common.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A combo of palette colours; choosing one fires an action.
 */
public class TFColorChooser extends JComboBox<Color> {
    /** The palette, also used for the automatic colours of the series. */
    public static final Color[] PALETTE = {
        Color.BLACK, Color.BLUE, Color.RED, Color.GREEN, Color.ORANGE, Color.MAGENTA, Color.CYAN,
        Color.YELLOW, Color.PINK, Color.GRAY, Color.DARK_GRAY, Color.WHITE };

    public TFColorChooser() {
        super(PALETTE);
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean selected, boolean focused) {
                // The empty string keeps the default selection colours and border but shows no
                // text, so only the swatch appears.
                super.getListCellRendererComponent(list, "", index, selected, focused);
                setIcon(new Icon() {
                    public void paintIcon(Component c, Graphics g, int x, int y) {
                        // The icon captures this row's value, so each row fills with its own
                        // colour.
                        g.setColor((Color) value);
                        g.fillRect(x, y, getIconWidth(), getIconHeight());
                    }

                    public int getIconWidth() {
                        return 40;
                    }

                    public int getIconHeight() {
                        return 12;
                    }
                });
                return this;
            }
        });
    }

    public Color getColor() {
        return (Color) getSelectedItem();
    }

    public void setColor(Color color) {
        // An equal palette entry (Color.equals compares RGBA) is selected; since the combo is not
        // made editable, JComboBox ignores any other colour.
        setSelectedItem(color);
    }
}
