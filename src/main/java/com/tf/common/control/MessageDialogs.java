package com.tf.common.control;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Question and error boxes.
 */
public class MessageDialogs {

    /**
     * @return the JOptionPane answer: 0 yes, 1 no, -1 closed.
     */
    public static int showConfirmDialog(Component parent, String message, String title, int option) {
        return JOptionPane.showConfirmDialog(parent, message, title, option);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Calc", JOptionPane.ERROR_MESSAGE);
    }
}
