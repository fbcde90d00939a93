/*
 * Chart dialog tab that puts the controller's current series on either the primary or the
 * secondary axis. refresh reads the ChartAxisController for that series, selects the matching
 * radio and enables both radios only when isAxisChangeable allows it. itemStateChanged writes the
 * choice back and repaints the preview that setPreview placed in axisPanel, so setPreview must run
 * before any radio event.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartAxisController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TabPageAxis extends TabPageBase implements ItemListener {
   private JPanel axisPanel;
   private ChartPreviewPanel previewPanel;
   private JRadioButton primaryAxisRadio;
   private JRadioButton secondaryAxisRadio;
   private ButtonGroup axisButtonGroup;

   @Override
   protected void loadResources() {
      this.loadLayout("com/tf/calc/view/chart/ui/resources/TabPageAxis.ui", "com/tf/calc/doc/chart/resources/UIResource", this.getClass().getClassLoader());
   }

   @Override
   protected void bindComponents() {
      this.axisPanel = (JPanel)this.findComponent("IDC_AXIS_PANEL");
      this.primaryAxisRadio = (JRadioButton)this.findComponent("IDC_AXIS_RADIOBUTTON_PRIMARYAXIS");
      this.secondaryAxisRadio = (JRadioButton)this.findComponent("IDC_AXIS_RADIOBUTTON_SECONDARYAXIS");
      // Primary is preselected so that one radio is on before refresh reads the controller.
      this.primaryAxisRadio.setSelected(true);
      this.initButtonGroup();
   }

   private void initButtonGroup() {
      // BorderLayout lets setPreview place the preview in the center.
      this.axisPanel.setLayout(new BorderLayout());
      this.axisButtonGroup = new ButtonGroup();
      this.axisButtonGroup.add(this.primaryAxisRadio);
      this.axisButtonGroup.add(this.secondaryAxisRadio);
   }

   public void setPreview(ChartPreviewPanel previewPanel) {
      this.previewPanel = previewPanel;
      this.axisPanel.add(this.previewPanel, BorderLayout.CENTER);
   }

   public Dimension getPanelPreferredSize() {
      return this.axisPanel.getPreferredSize();
   }

   @Override
   public void activatePage() {
      this.refresh();
      this.completeActivation();
   }

   @Override
   public void refresh() {
      ChartAxisController ctrl = (ChartAxisController)this.getTabController();
      // The current series is requested on each call, so the page follows whichever series the
      // controller points to at that moment.
      if(ctrl.isOnPrimaryAxis(ctrl.getCurrentSeries())) {
         this.primaryAxisRadio.setSelected(true);
      } else {
         this.secondaryAxisRadio.setSelected(true);
      }

      this.setRadioEnabled(ctrl.isAxisChangeable(ctrl.getCurrentSeries()));
   }

   private void setRadioEnabled(boolean enable) {
      this.primaryAxisRadio.setEnabled(enable);
      this.secondaryAxisRadio.setEnabled(enable);
   }

   @Override
   protected void addListeners() {
      this.primaryAxisRadio.addItemListener(this);
      this.secondaryAxisRadio.addItemListener(this);
   }

   public void itemStateChanged(ItemEvent e) {
      // Only SELECTED events act, so the deselect fired for the other radio is ignored and each
      // switch writes once. The value comes from primaryAxisRadio rather than from the event
      // source, so selecting secondary writes false.
      if(e.getStateChange() == ItemEvent.SELECTED) {
         ChartAxisController ctrl = (ChartAxisController)this.getTabController();
         // When refresh changes the selection with listeners attached, this writes the value it
         // just read back to the controller.
         ctrl.setOnPrimaryAxis(ctrl.getCurrentSeries(), this.primaryAxisRadio.isSelected());
         this.previewPanel.repaint();
      }

   }
}
