/*
 * Chart dialog tab that switches the primary category, value and 3-D series axes and the secondary
 * category and value axes on or off, and sets each category axis to automatic, category or time
 * scale. The state lives in the ChartAxesController returned by getTabController. refresh copies
 * that state into the widgets, while itemStateChanged sends each user change back through a
 * controller setter and repaints the shared preview. bindComponents must run before setPreview and
 * addListeners, which use the bound components. setPreview must run before any item event, because
 * both handlers repaint previewPanel.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartAxesController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TabPageAxes extends TabPageBase implements ItemListener {
   private JPanel axesPanel;
   private ChartPreviewPanel previewPanel;
   /**
    * One group per radio trio, so selecting one radio clears the other two for that axis.
    */
   private ButtonGroup categoryButtonGroup;
   private ButtonGroup secondaryButtonGroup;
   private JCheckBox categoryXAxisCheckBox;
   private JRadioButton automaticRadio;
   private JRadioButton categoryRadio;
   private JRadioButton timeScaleRadio;
   private JCheckBox valueYAxisCheckBox;
   private JCheckBox seriesAxisCheckBox;
   private JCheckBox secondCategoryXAxisCheckBox;
   private JRadioButton secondAutomaticRadio;
   private JRadioButton secondCategoryRadio;
   private JRadioButton secondTimeScaleRadio;
   private JCheckBox secondValueYAxisCheckBox;
   private JPanel secondaryAxesPanel;

   @Override
   protected void loadResources() {
      this.loadLayout("com/tf/calc/view/chart/ui/resources/TabPageAxes.ui", "com/tf/calc/doc/chart/resources/UIResource", this.getClass().getClassLoader());
   }

   @Override
   protected void bindComponents() {
      // The ids come from the TabPageAxes.ui layout read by loadResources. Each cast throws
      // ClassCastException if the layout gives a different component type for that id.
      this.axesPanel = (JPanel)this.findComponent("IDC_AXES_PANEL_AXES");
      this.secondaryAxesPanel = (JPanel)this.findComponent("IDC_AXES_PANEL_SECONDARYAXES");
      this.categoryXAxisCheckBox = (JCheckBox)this.findComponent("IDC_AXES_CHECKBOX_CATEGORYXAXIS");
      this.automaticRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_AUTOMATIC");
      this.categoryRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_CATEGORY");
      this.timeScaleRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_TIMESCALE");
      this.valueYAxisCheckBox = (JCheckBox)this.findComponent("IDC_AXES_CHECKBOX_VALUEYAXIS");
      this.seriesAxisCheckBox = (JCheckBox)this.findComponent("IDC_AXES_CHECKBOX_SERIESAXIS");
      this.secondCategoryXAxisCheckBox = (JCheckBox)this.findComponent("IDC_AXES_CHECKBOX_SECONDCATEGORYXAXIS");
      this.secondAutomaticRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_SECONDAUTOMATIC");
      this.secondCategoryRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_SECONDCATEGORY");
      this.secondTimeScaleRadio = (JRadioButton)this.findComponent("IDC_AXES_RADIOBUTTON_SECONDTIMESCALE");
      this.secondValueYAxisCheckBox = (JCheckBox)this.findComponent("IDC_AXES_CHECKBOX_SECONDVALUEYAXIS");
      // Called last because it uses the fields assigned above.
      this.initButtonGroups();
   }

   private void initButtonGroups() {
      // BorderLayout is needed so that setPreview can add the preview panel to its center.
      this.axesPanel.setLayout(new BorderLayout());
      this.categoryButtonGroup = new ButtonGroup();
      this.secondaryButtonGroup = new ButtonGroup();
      this.categoryButtonGroup.add(this.automaticRadio);
      this.categoryButtonGroup.add(this.categoryRadio);
      this.categoryButtonGroup.add(this.timeScaleRadio);
      this.secondaryButtonGroup.add(this.secondAutomaticRadio);
      this.secondaryButtonGroup.add(this.secondCategoryRadio);
      this.secondaryButtonGroup.add(this.secondTimeScaleRadio);
      // Starts each group with one selection, so a radio is already on before refresh reads the
      // controller.
      this.automaticRadio.setSelected(true);
      this.secondAutomaticRadio.setSelected(true);
   }

   public void setPreview(ChartPreviewPanel preview) {
      this.previewPanel = preview;
      this.axesPanel.add(preview, BorderLayout.CENTER);
   }

   @Override
   public void refresh() {
      this.updateAxesVisibility();
      this.updateAxesState();
      this.repaint();
   }

   @Override
   public void activatePage() {
      this.refresh();
      // refresh runs first so the widgets show the controller's state before completeActivation,
      // from TabPageBase, finishes the activation.
      this.completeActivation();
   }

   private void updateAxesVisibility() {
      ChartAxesController ctrl = (ChartAxesController)this.getTabController();
      boolean secondaryVisibility = ctrl.hasSecondaryAxes();
      boolean is3DChart = ctrl.is3DChart();
      this.secondaryAxesPanel.setVisible(secondaryVisibility);
      // The series axis check box is shown only for 3-D charts, but its enabled state is still set
      // from isSeriesAxisEnabled while it is hidden.
      this.seriesAxisCheckBox.setVisible(is3DChart);
      this.seriesAxisCheckBox.setEnabled(ctrl.isSeriesAxisEnabled());
      // 3-D charts use a different resource string for the value axis label.
      if(is3DChart) {
         this.valueYAxisCheckBox.setText(ChartUIResourceManager.getString("IDS_AXES_CHECKBOX_VALUEYAXIS_3D"));
      } else {
         this.valueYAxisCheckBox.setText(ChartUIResourceManager.getString("IDS_AXES_CHECKBOX_VALUEYAXIS"));
      }

   }

   private void updateAxesState() {
      ChartAxesController ctrl = (ChartAxesController)this.getTabController();
      boolean secondaryVisibility = ctrl.hasSecondaryAxes();
      boolean categoryTypeFixed = ctrl.isCategoryTypeFixed();
      boolean categoryAxisLocked = ctrl.isCategoryAxisLocked();
      // Selections are set before the enabled flags below, because those flags read
      // categoryXAxisCheckBox.isSelected(). If listeners are already registered, a selection that
      // changes here fires itemStateChanged, which passes the same value back to the controller.
      this.categoryXAxisCheckBox.setSelected(ctrl.hasCategoryAxis());
      this.valueYAxisCheckBox.setSelected(ctrl.hasValueAxis());
      this.seriesAxisCheckBox.setSelected(ctrl.hasSeriesAxis());
      // A locked category axis cannot be toggled by the user.
      this.categoryXAxisCheckBox.setEnabled(!categoryAxisLocked);
      // The three radios are enabled only when the category axis box is checked, its type is not
      // fixed and the axis is not locked. For example, a box that is checked and not fixed but
      // locked leaves all three disabled. These flags change only on refresh, not when the user
      // toggles the box.
      this.automaticRadio.setEnabled(this.categoryXAxisCheckBox.isSelected() && !categoryTypeFixed && !categoryAxisLocked);
      this.categoryRadio.setEnabled(this.categoryXAxisCheckBox.isSelected() && !categoryTypeFixed && !categoryAxisLocked);
      this.timeScaleRadio.setEnabled(this.categoryXAxisCheckBox.isSelected() && !categoryTypeFixed && !categoryAxisLocked);
      if(!ctrl.isCategoryTypeAutomatic()) {
         this.automaticRadio.setSelected(false);
         // A non-automatic type is either time scale or category, as decided by
         // isCategoryTimeScale. Selecting either one through the group clears the other radios.
         if(ctrl.isCategoryTimeScale()) {
            this.timeScaleRadio.setSelected(true);
         } else {
            this.categoryRadio.setSelected(true);
         }
      } else {
         this.automaticRadio.setSelected(true);
         this.categoryRadio.setSelected(false);
         this.timeScaleRadio.setSelected(false);
      }

      // The secondary widgets are updated only while their panel is visible. When the panel is
      // hidden, they keep whatever state they last had.
      if(secondaryVisibility) {
         boolean secondCategoryAxisLocked = ctrl.isSecondCategoryAxisLocked();
         this.secondCategoryXAxisCheckBox.setSelected(ctrl.hasSecondCategoryAxis());
         this.secondValueYAxisCheckBox.setSelected(ctrl.hasSecondValueAxis());
         boolean secondCategoryTypeFixed = ctrl.isSecondCategoryTypeFixed();
         this.secondCategoryXAxisCheckBox.setEnabled(!secondCategoryAxisLocked);
         this.secondAutomaticRadio.setEnabled(this.secondCategoryXAxisCheckBox.isSelected() && !secondCategoryTypeFixed && !secondCategoryAxisLocked);
         this.secondCategoryRadio.setEnabled(this.secondCategoryXAxisCheckBox.isSelected() && !secondCategoryTypeFixed && !secondCategoryAxisLocked);
         this.secondTimeScaleRadio.setEnabled(this.secondCategoryXAxisCheckBox.isSelected() && !secondCategoryTypeFixed && !secondCategoryAxisLocked);
         // The same rules apply as for the primary axis: automatic is checked first and wins over
         // the time scale flag.
         if(ctrl.isSecondCategoryTypeAutomatic()) {
            this.secondAutomaticRadio.setSelected(true);
         } else if(ctrl.isSecondCategoryTimeScale()) {
            this.secondTimeScaleRadio.setSelected(true);
         } else {
            this.secondCategoryRadio.setSelected(true);
         }
      }

   }

   /**
    * Check boxes react to both states, radios only to selection, because the group also fires a
    * deselect for the button losing selection.
    */
   public void itemStateChanged(ItemEvent e) {
      if(e.getSource() instanceof JCheckBox) {
         this.handleCheckBox((JCheckBox)e.getSource(), e.getStateChange() == ItemEvent.SELECTED);
      } else if(e.getStateChange() == ItemEvent.SELECTED) {
         // addListeners registers only check boxes and radio buttons, so any other source reaching
         // here is a radio.
         this.handleRadioButton((JRadioButton)e.getSource());
      }

   }

   /**
    * Matches the box by identity to its controller setter. selected is true when the box is
    * checked and false when it is unchecked.
    */
   private void handleCheckBox(JCheckBox checkBox, boolean selected) {
      ChartAxesController ctrl = (ChartAxesController)this.getTabController();
      if(checkBox == this.categoryXAxisCheckBox) {
         ctrl.setCategoryAxis(selected);
      } else if(checkBox == this.valueYAxisCheckBox) {
         ctrl.setValueAxis(selected);
      } else if(checkBox == this.secondCategoryXAxisCheckBox) {
         ctrl.setSecondCategoryAxis(selected);
      } else if(checkBox == this.secondValueYAxisCheckBox) {
         ctrl.setSecondValueAxis(selected);
      } else if(checkBox == this.seriesAxisCheckBox) {
         ctrl.setSeriesAxis(selected);
      }

      this.previewPanel.repaint();
   }

   /**
    * The automatic radios set the automatic flag to true. The category and time scale radios set
    * the time scale flag to false and true respectively. Only selection events reach here, so each
    * click makes one call.
    */
   private void handleRadioButton(JRadioButton radioButton) {
      ChartAxesController ctrl = (ChartAxesController)this.getTabController();
      if(radioButton == this.automaticRadio) {
         ctrl.setCategoryTypeAutomatic(true);
      } else if(radioButton == this.secondAutomaticRadio) {
         ctrl.setSecondCategoryTypeAutomatic(true);
      } else if(radioButton == this.categoryRadio) {
         ctrl.setCategoryTimeScale(false);
      } else if(radioButton == this.secondCategoryRadio) {
         ctrl.setSecondCategoryTimeScale(false);
      } else if(radioButton == this.timeScaleRadio) {
         ctrl.setCategoryTimeScale(true);
      } else if(radioButton == this.secondTimeScaleRadio) {
         ctrl.setSecondCategoryTimeScale(true);
      }

      this.previewPanel.repaint();
   }

   @Override
   protected void addListeners() {
      // Five check boxes and six radios all share this one listener, which sorts events by their
      // source.
      this.categoryXAxisCheckBox.addItemListener(this);
      this.valueYAxisCheckBox.addItemListener(this);
      this.secondCategoryXAxisCheckBox.addItemListener(this);
      this.secondValueYAxisCheckBox.addItemListener(this);
      this.seriesAxisCheckBox.addItemListener(this);
      this.automaticRadio.addItemListener(this);
      this.categoryRadio.addItemListener(this);
      this.timeScaleRadio.addItemListener(this);
      this.secondAutomaticRadio.addItemListener(this);
      this.secondCategoryRadio.addItemListener(this);
      this.secondTimeScaleRadio.addItemListener(this);
   }
}
