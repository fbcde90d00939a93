/*
 * Chart dialog tab that lists chart types as icons, either the built-in types or the user-defined
 * ones, chosen by two radios, and applies the selected type through the CustomChartTypeController.
 * Each icon's description holds the type name used in every controller call. Picking a radio
 * reloads the list through loadTypes. Picking an entry shows its description and applies it; if
 * that throws ChartException, the preview is swapped for an error panel. Outside the wizard, add
 * and delete buttons edit the user list, and the owner dialog's options button, wired only while
 * it is enabled, stores the selected type as the default in ChartPreferences.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartPreferences;
import com.tf.calc.view.chart.ctrl.ChartTypeUtil;
import com.tf.calc.view.chart.ctrl.CustomChartTypeController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.common.control.MessageDialogs;
import com.tf.calc.view.format.dlg.SamplePreviewPanel;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;
import com.tf.cvcalc.doc.chart.exception.ChartBuiltinTypeException;
import com.tf.cvcalc.doc.chart.exception.ChartException;
import com.tf.cvcalc.doc.chart.exception.ChartUserTypeException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TabPageCustomTypes extends TabPageBase implements ItemListener, ListSelectionListener, ActionListener {
   private JList typeList;
   private JPanel optionsPanel;
   private JPanel samplePanel;
   private JPanel subtypePanel;
   private SamplePreviewPanel errorPreview;
   private SamplePreviewPanel subtypePreview;
   private ChartPreviewPanel previewPanel;
   private JRadioButton userDefinedRadio;
   private JRadioButton builtInRadio;
   private JButton addButton;
   private JButton deleteButton;
   /**
    * Shared by all instances and built on the first built-in load. Once set, it is reused and
    * never rebuilt.
    */
   private static ImageIcon[] builtinIcons;
   /**
    * Becomes true at the end of the first activatePage.
    */
   private boolean initialized = false;
   /**
    * Holds the exception from the last applyType call, or null when that call succeeded.
    * updateErrorDisplay uses it to choose which panel to show.
    */
   private ChartException currentException = null;

   public TabPageCustomTypes() {
      // initComponents uses typeList, samplePanel, subtypePanel and both radios, so those fields
      // must already be bound when this constructor body runs.
      this.initComponents();
   }

   private void initComponents() {
      this.samplePanel.setLayout(new BorderLayout());
      this.typeList.setCellRenderer(new ChartTypeCellRenderer());
      // The handlers read only one selected value.
      this.typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      this.createPreviews();
      this.setupRadioGroup();
   }

   private void createPreviews() {
      // The subtype preview lives in subtypePanel. The error preview is built for samplePanel but
      // is added there only by updateErrorDisplay.
      this.subtypePreview = new SamplePreviewPanel(this.subtypePanel, (byte)1, false);
      this.subtypePanel.add(this.subtypePreview);
      this.errorPreview = new SamplePreviewPanel(this.samplePanel, (byte)-1, false);
   }

   private void setupRadioGroup() {
      ButtonGroup radioGroup = new ButtonGroup();
      radioGroup.add(this.builtInRadio);
      radioGroup.add(this.userDefinedRadio);
      this.builtInRadio.setSelected(true);
      // Built-in is selected at the start, so the add and delete buttons begin hidden.
      this.setButtonsVisible(false);
   }

   /**
    * Fills the list for one group. If that group has no names, the icon array is null: the list
    * keeps its old entries and that group's radio is disabled. The add and delete buttons are
    * shown only for the user list.
    */
   private void loadTypes(boolean builtIn) {
      ImageIcon[] imageList;
      if(builtIn) {
         // Built-in icons are shared by all pages and created once
         synchronized(TabPageCustomTypes.class) {
            // Checked under the class lock so that two pages cannot both build the cache. A null
            // result is not stored, so building is tried again on the next call.
            if(builtinIcons == null) {
               builtinIcons = this.loadBuiltinIcons();
            }
         }

         imageList = builtinIcons;
      } else {
         imageList = this.loadUserIcons();
      }

      if(imageList != null) {
         this.typeList.setListData(imageList);
         this.typeList.repaint();
         this.setRadioEnabled(builtIn, true);
      } else {
         this.setRadioEnabled(builtIn, false);
      }

      this.setButtonsVisible(!builtIn);
   }

   private void setRadioEnabled(boolean builtIn, boolean enable) {
      if(builtIn) {
         this.builtInRadio.setEnabled(enable);
      } else {
         this.userDefinedRadio.setEnabled(enable);
      }

   }

   /**
    * Builds one icon per built-in name from that type's format, with the name as its description.
    * A null names array gives a null result.
    */
   private ImageIcon[] loadBuiltinIcons() {
      String[] typeNames = this.getController().getBuiltinTypeNames();
      if(typeNames == null) {
         return null;
      } else {
         ImageIcon[] icons = new ImageIcon[typeNames.length];
         CustomChartTypeController ctrl = this.getController();

         for(int i = 0; i < typeNames.length; ++i) {
            icons[i] = ChartTypeIconFactory.createIcon(ctrl.getBuiltinTypeFormat(typeNames[i]), typeNames[i]);
         }

         return icons;
      }
   }

   /**
    * Returns false when the list or the name is null. Null entries are skipped, and names are
    * compared with equals.
    */
   private boolean containsType(boolean builtin, String selected) {
      String[] list = builtin?this.getController().getBuiltinTypeNames():this.getController().getUserTypeNames();
      if(list != null && selected != null) {
         for(int i = 0; i < list.length; ++i) {
            if(list[i] != null && list[i].equals(selected)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   private ImageIcon[] loadUserIcons() {
      String[] typeNames = this.getController().getUserTypeNames();
      if(typeNames == null) {
         return null;
      } else {
         ImageIcon[] icons = new ImageIcon[typeNames.length];
         CustomChartTypeController ctrl = this.getController();

         // Starts at 1 because entry 0, the default type, gets its icon from the switch below.
         for(int i = 1; i < typeNames.length; ++i) {
            icons[i] = ChartTypeIconFactory.createIcon(ctrl.getUserTypeFormat(typeNames[i]), typeNames[i]);
         }

         // The icon of the first entry depends on where the default type comes from
         ChartSeriesFormat firstSeriesFormat;
         // Source 0 draws the current chart's format, source 1 the default built-in type's format
         // and source 2 the default user type's format. Source 2 falls back to createIcon((byte)0,
         // ...) when that user type has no format.
         switch(ctrl.getDefaultTypeSource()) {
         case 0:
            icons[0] = ChartTypeIconFactory.createIcon(ctrl.getCurrentChartFormat(), typeNames[0]);
            break;
         case 1:
            icons[0] = ChartTypeIconFactory.createIcon(ctrl.getBuiltinTypeFormat(ctrl.getDefaultBuiltinTypeName()), typeNames[0]);
            break;
         case 2:
            firstSeriesFormat = ctrl.getUserTypeFormat(ctrl.getDefaultUserTypeName());
            if(firstSeriesFormat == null) {
               icons[0] = ChartTypeIconFactory.createIcon((byte)0, typeNames[0]);
            } else {
               icons[0] = ChartTypeIconFactory.createIcon(firstSeriesFormat, typeNames[0]);
            }
         }

         return icons;
      }
   }

   @Override
   public void activatePage() {
      // Loads whichever group is selected, so reactivating the page keeps the user's radio choice.
      // initialized is set only after completeActivation returns.
      this.loadTypes(this.isBuiltInSelected());
      this.completeActivation();
      this.initialized = true;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public CustomChartTypeController getController() {
      return (CustomChartTypeController)this.getTabController();
   }

   @Override
   protected void addListeners() {
      // The owner dialog's options button is not registered here. enableOptionsButton and
      // disableOptionsButton attach and detach it as the selection changes.
      this.userDefinedRadio.addItemListener(this);
      this.builtInRadio.addItemListener(this);
      this.typeList.addListSelectionListener(this);
      this.addButton.addActionListener(this);
      this.deleteButton.addActionListener(this);
   }

   @Override
   protected void bindComponents() {
      // The ids must match the TabPageCustomTypes.ui layout exactly as written.
      this.typeList = (JList)this.findComponent("IDC_CUSTOMTYPES_LIST_CHARTTYPE");
      this.optionsPanel = (JPanel)this.findComponent("IDC_CUSTOMTYPES_PANEL_OPTIONS");
      this.samplePanel = (JPanel)this.findComponent("IDC_CUSTOMTYPES_PANEL_SAMPLE");
      this.subtypePanel = (JPanel)this.findComponent("IDC_CUSTOMTYPE_PANEL_CHARTSUBTYPE");
      this.userDefinedRadio = (JRadioButton)this.findComponent("IDC_COSTOMTYPES_RADIOBUTTON_USERDEFINED");
      this.builtInRadio = (JRadioButton)this.findComponent("IDC_CUSTOMTYPES_RADIOBUTTON_BUILTIN");
      this.addButton = (JButton)this.findComponent("IDC_COSTOMTYPES_ADD");
      this.deleteButton = (JButton)this.findComponent("IDC_COSTOMTYPES_DELETE");
   }

   @Override
   protected void loadResources() {
      this.loadLayout("com/tf/calc/view/chart/ui/resources/TabPageCustomTypes.ui", "com/tf/calc/doc/chart/resources/UIResource", this.getClass().getClassLoader());
   }

   public void setPreview(ChartPreviewPanel chartPreview) {
      this.previewPanel = chartPreview;
      // samplePanel has the BorderLayout set in initComponents. updateErrorDisplay later swaps
      // this preview with the error preview.
      this.samplePanel.add(this.previewPanel, BorderLayout.CENTER);
   }

   /**
    * Only the newly selected radio acts, so switching groups reloads the list once.
    */
   public void itemStateChanged(ItemEvent e) {
      if(e.getStateChange() == ItemEvent.SELECTED) {
         if(e.getSource() == this.builtInRadio) {
            this.loadTypes(true);
         } else if(e.getSource() == this.userDefinedRadio) {
            this.loadTypes(false);
         }
      }

   }

   public void valueChanged(ListSelectionEvent e) {
      this.updateSelection();
      // Options stays enabled for every built-in type, but the first user entry, the default,
      // disables it, as does a selection cleared by a list reload.
      if(this.typeList.getSelectedIndex() > -1) {
         if(this.isBuiltInSelected()) {
            this.enableOptionsButton();
         } else if(this.typeList.getSelectedIndex() == 0) {
            this.disableOptionsButton();
         } else {
            this.enableOptionsButton();
         }
      } else {
         this.disableOptionsButton();
      }

   }

   /**
    * The options button is matched by identity against the owner dialog's button on each event.
    */
   public void actionPerformed(ActionEvent e) {
      if(e.getSource() == this.addButton) {
         this.onAdd();
      } else if(e.getSource() == this.deleteButton) {
         this.onDelete();
      } else if(e.getSource() == this.getOwnerDialog().getOptionsButton()) {
         this.onOptions();
      }

   }

   private void onAdd() {
      // The user list is reloaded after setVisible returns, so a newly added type appears.
      CustomTypeDialog dlg = new CustomTypeDialog(this.getOwnerDialog());
      dlg.setController(this.getController());
      dlg.setVisible(true);
      this.loadTypes(false);
   }

   private String getSelectedDescription() {
      // Needs a selected row: without one, getSelectedValue returns null and the cast value is
      // dereferenced.
      return ((ImageIcon)this.typeList.getSelectedValue()).getDescription();
   }

   private boolean isSystemType() {
      return ChartTypeUtil.isSystemType(this.getSelectedDescription());
   }

   private void onDelete() {
      String message;
      // System types and other user types get different confirmation texts, warning 19 or warning
      // 20.
      if(this.isSystemType()) {
         message = ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_19);
      } else {
         message = ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_20);
      }

      // Only a yes deletes; any other choice keeps the type.
      if(MessageDialogs.showConfirmDialog(this, message, "Calc", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
         // Deletes by the icon's type name, then reloads the user list, which clears the
         // selection.
         this.getController().deleteUserType(this.getSelectedDescription());
         this.loadTypes(false);
      }

   }

   private void applySelectedType() {
      this.applyType(((ImageIcon)this.typeList.getSelectedValue()).getDescription());
   }

   /**
    * A ChartException is kept for updateErrorDisplay instead of propagating, and a success clears
    * the previous one. The display is refreshed in both cases.
    */
   private void applyType(String typeName) {
      try {
         if(this.isBuiltInSelected()) {
            this.getController().applyBuiltinType(typeName);
         } else {
            this.getController().applyUserType(typeName);
         }

         this.setException(null);
      } catch (ChartException ex) {
         this.setException(ex);
      }

      this.updateErrorDisplay();
   }

   private void setButtonsVisible(boolean flag) {
      // In the wizard, the buttons are left untouched. Elsewhere, each call also disables delete
      // until updateSelection sees a user type selected.
      if(!this.isInWizard()) {
         this.addButton.setVisible(flag);
         this.deleteButton.setVisible(flag);
         this.deleteButton.setEnabled(false);
         this.repaint();
      }

   }

   private void updateErrorDisplay() {
      // User type errors show warning 1 and built-in errors show warning 0. Any other
      // ChartException subclass keeps the old text but still gets the error panel.
      if(this.hasException()) {
         if(this.getException() instanceof ChartUserTypeException) {
            this.errorPreview.showText(ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_1));
         } else if(this.getException() instanceof ChartBuiltinTypeException) {
            this.errorPreview.showText(ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_0));
         }

         // Removing a panel that is not a child does nothing, and add with no constraint uses the
         // BorderLayout center. Repeated calls therefore leave exactly one of the two panels
         // shown.
         this.samplePanel.remove(this.previewPanel);
         this.samplePanel.add(this.errorPreview);
      } else {
         this.samplePanel.remove(this.errorPreview);
         this.samplePanel.add(this.previewPanel);
      }

      // doLayout places the swapped panel at once, and the owner dialog repaints so that the panel
      // is drawn.
      this.samplePanel.doLayout();
      this.getOwnerDialog().repaint();
   }

   private void setDeleteEnabled(boolean enable) {
      this.deleteButton.setEnabled(enable);
   }

   private boolean isInWizard() {
      return this.getOwnerDialog() instanceof ChartWizardDialog;
   }

   private void updatePreview() {
      // Shows, in the subtype panel, the description the controller keeps for the selected type
      // name.
      String typeName = ((ImageIcon)this.typeList.getSelectedValue()).getDescription();
      String subtypeName = "";
      if(this.isBuiltInSelected()) {
         subtypeName = this.getController().getBuiltinTypeDescription(typeName);
      } else {
         subtypeName = this.getController().getUserTypeDescription(typeName);
      }

      this.subtypePreview.showText(subtypeName);
   }

   private boolean isBuiltInSelected() {
      return this.builtInRadio.isSelected();
   }

   private void onOptions() {
      // Only a yes saves the default; no or closing the question keeps it.
      if(MessageDialogs.showConfirmDialog(this, ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_21), "Calc", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
         return;
      }

      if(this.isBuiltInSelected()) {
         // Group 1 marks a built-in default and group 2 a user default. The index is cast to byte,
         // so only values from -128 to 127 are stored unchanged.
         ChartPreferences.setDefaultTypeGroup((byte)1);
         ChartPreferences.setDefaultTypeIndex((byte)ChartTypeUtil.getBuiltinTypeIndex(this.getSelectedDescription()));
      } else {
         ChartPreferences.setDefaultTypeGroup((byte)2);
         ChartPreferences.setDefaultTypeIndex((byte)ChartTypeUtil.getUserTypeIndex(this.getSelectedDescription()));
      }

   }

   public void updateSelection() {
      // A list reload clears the selection and fires this with no value, so nothing is applied in
      // that case.
      if(this.typeList.getSelectedValue() == null) {
         return;
      }

      // The order is: description text, then apply, then enable delete only for user types.
      this.updatePreview();
      this.applySelectedType();
      this.setDeleteEnabled(!this.isBuiltInSelected());
   }

   protected void enableOptionsButton() {
      JButton optionsButton = this.getOwnerDialog().getOptionsButton();
      if(optionsButton != null) {
         optionsButton.setEnabled(this.typeList.getSelectedIndex() > -1);
         // hasListener keeps the page from registering twice, which would run onOptions twice per
         // click.
         if(!this.hasListener(optionsButton) && optionsButton.isEnabled()) {
            optionsButton.addActionListener(this);
         }
      }

   }

   /**
    * Compares by identity, not with equals.
    */
   private boolean hasListener(JButton optionsButton) {
      ActionListener[] actionListeners = optionsButton.getActionListeners();
      if(actionListeners != null) {
         for(ActionListener listener : actionListeners) {
            if(listener == this) {
               return true;
            }
         }
      }

      return false;
   }

   public void selectBuiltInType(String typeName) {
      // If listeners are attached and the radio was off, this fires itemStateChanged, which also
      // calls loadTypes(true). The type is applied only when the name is in the list, and no list
      // row is selected for it.
      this.builtInRadio.setSelected(true);
      this.loadTypes(true);
      if(this.containsType(true, typeName)) {
         this.applyType(typeName);
      }

   }

   public void selectUserType(String typeName) {
      this.userDefinedRadio.setSelected(true);
      this.loadTypes(false);
      if(this.containsType(false, typeName)) {
         this.applyType(typeName);
      }

   }

   protected void disableOptionsButton() {
      JButton optionsButton = this.getOwnerDialog().getOptionsButton();
      if(optionsButton != null) {
         optionsButton.setEnabled(false);
         // Removing the listener stops clicks from reaching onOptions until enableOptionsButton
         // adds it again.
         optionsButton.removeActionListener(this);
      }

   }

   boolean hasException() {
      return this.getException() != null;
   }

   ChartException getException() {
      return this.currentException;
   }

   void setException(ChartException currentException) {
      this.currentException = currentException;
   }
}
