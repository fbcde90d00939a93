/*
 * Builds a modal dialog with name and description fields and OK and Cancel buttons. Its title and
 * labels come from the chart resource bundle, and it is centred over the owning chart dialog.
 * setController must be called before OK is pressed, because onOk hands the trimmed name and the
 * untrimmed description to that controller. Cancel and a successful OK both dispose the dialog,
 * while an empty name leaves it open.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.CustomChartTypeController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.common.control.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name and description of a new user-defined chart type, which OK adds from the
 * chart's current format.
 */
public class CustomTypeDialog extends JDialog {
    private final JTextField nameField = new JTextField(20);
    private final JTextField descriptionField = new JTextField(20);
    /**
     * The constructor does not set this, so it stays null until setController is called, and onOk
     * dereferences it.
     */
    private CustomChartTypeController controller;

    public CustomTypeDialog(ChartDialog owner) {
        super(owner, ChartUIResourceManager.getDialogTitle(ChartUIResourceManager.DIALOG_TITLE_0), true);
        this.nameField.setName("IDC_CUSTOMTYPE_TEXTFIELD_NAME");
        this.descriptionField.setName("IDC_CUSTOMTYPE_TEXTFIELD_DESCRIPTION");
        JPanel fields = new JPanel(new GridLayout(2, 2));
        fields.add(new JLabel(ChartUIResourceManager.getString("IDS_CUSTOMTYPE_LABEL_NAME")));
        fields.add(this.nameField);
        fields.add(new JLabel(ChartUIResourceManager.getString("IDS_CUSTOMTYPE_LABEL_DESCRIPTION")));
        fields.add(this.descriptionField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = createButton("IDS_BUTTON_OK", "IDC_CUSTOMTYPE_BUTTON_OK");
        okButton.addActionListener(e -> onOk());
        JButton cancelButton = createButton("IDS_BUTTON_CANCEL", "IDC_CUSTOMTYPE_BUTTON_CANCEL");
        cancelButton.addActionListener(e -> dispose());
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack must come after all the additions so the size fits the content, and before
        // setLocationRelativeTo, which centres the dialog by that size.
        pack();
        setLocationRelativeTo(owner);
    }

    private static JButton createButton(String textKey, String name) {
        JButton button = new JButton(ChartUIResourceManager.getString(textKey));
        button.setName(name);
        return button;
    }

    public void setController(CustomChartTypeController controller) {
        this.controller = controller;
    }

    /**
     * Without a name, warns and stays open; else adds the type and closes.
     */
    private void onOk() {
        // The name is trimmed, so a name of only spaces counts as empty, and "  Bars " is stored
        // as "Bars".
        String name = this.nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showError(this, ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_22));
            return;
        }
        // The description is passed on as typed, without trimming, and may be empty.
        this.controller.addUserType(name, this.descriptionField.getText());
        dispose();
    }
}
