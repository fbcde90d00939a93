/*
 * Builds the dialog page for the line pattern of error bars and, for one chart group type, a
 * choice between a double-tee and a single-tee bar end shown by two small preview panels.
 * createControls wires controls found by id into a LinePatternHelper and places a
 * PatternSamplePanel in the sample area. updateView refreshes the preview, hides the right panel
 * unless the group type matches, lays out and preselects the tee panels from the
 * ErrorBarChartController, and binds and refreshes the helper. A mouse press on either tee panel
 * marks it selected, clears the other and writes the choice to the controller. Whether the tee
 * panels get mouse listeners depends on the right panel being visible when initListeners runs.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.calc.view.chart.ctrl.ErrorBarChartController;
import com.tf.common.control.TFColorChooser;
import com.tf.cvcalc.base.format.ChartFormat;
import com.tf.cvcalc.doc.chart.rec.SeriesRecord;
import com.tf.cvcalc.view.chart.ChartDrawing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The Patterns page for error bars.
 */
public class TabPagePatterns5 extends TabPageBase implements MouseListener {

    private LinePatternHelper linePatternHelper;
    private PatternSamplePanel samplePanel;
    private SeriesRecord seriesRecord;

    /**
     * Holds the tee choice; updateVisibility hides it for other chart group types, and its
     * visibility gates both the tee layout and the tee listeners.
     */
    private JPanel rightPanel;
    private JPanel leftPanel;
    private JPanel bottomRightPanel;
    private ChartContext chartContext;

    /**
     * Created with the page; the true flag makes this panel draw a cross bar at the top of its
     * center line.
     */
    private ErrorBarTeeShapeTypePanel doubleTeePanel = new ErrorBarTeeShapeTypePanel(true);
    /**
     * Drawn with the center line and square only, without the cross bar.
     */
    private ErrorBarTeeShapeTypePanel singleTeePanel = new ErrorBarTeeShapeTypePanel(false);

    @Override
    protected void loadLayout() {
        loadResource("com/tf/calc/view/chart/ui/resources/TabPagePatterns5.ui", 
                     "com/tf/calc/doc/chart/resources/UIResource", 
                     getClass().getClassLoader());
    }

    @Override
    protected void createControls() {
        linePatternHelper = new LinePatternHelper();
        
        linePatternHelper.setAutomaticButton(
                (JRadioButton) findComponent("IDC_PATTERNS5_RADIOBUTTON_AUTOMATIC"));
        linePatternHelper.setNoneButton(
                (JRadioButton) findComponent("IDC_PATTERNS5_RADIOBUTTON_NONE"));
        linePatternHelper.setCustomButton(
                (JRadioButton) findComponent("IDC_PATTERNS5_RADIOBUTTON_CUSTOM"));
        linePatternHelper.setStyleCombo(
                (JComboBox) findComponent("IDC_PATTERNS5_COMBOBOX_STYLE"));
        linePatternHelper.setColorChooser(
                (TFColorChooser) findComponent("IDC_PATTERNS5_TFCOLORCHOOSER_COLOR"));
        linePatternHelper.setWeightCombo(
                (JComboBox) findComponent("IDC_PATTERNS5_COMBOBOX_WEIGHT"));
        linePatternHelper.setLegendKeyCheckBox(
                (JCheckBox) findComponent("IDC_PATTERNS5_CHECKBOX_SHOW_LEGENDKEY")); 
        rightPanel = (JPanel) findComponent("IDC_RIGHT_PANEL");
        leftPanel = (JPanel) findComponent("IDC_PATTERNS5_LEFTPANEL");
        bottomRightPanel = (JPanel) findComponent("IDC_PATTERNS5_RIGHTPANEL");
        // init is called once every line control has been set; the three panels fetched just above
        // are not passed to the helper.
        linePatternHelper.init();
        
        samplePanel = new PatternSamplePanel();
        JPanel contentPanel = (JPanel) findComponent("IDC_PATTERNS5_PANEL_SAMPLE");
        contentPanel.add(samplePanel);
    }

    @Override
    public void updateView() {
        // The preview and getFormat both take the format from chartContext, so it must be set
        // before updateView.
        samplePanel.update(getController(), (byte) 1, getChartContext().getFormat());
        // Visibility is decided before layoutTeePanels, which skips all tee work when the right
        // panel is hidden.
        updateVisibility();
        layoutTeePanels();
        // Binding only stores controller, format and preview; refresh is called separately right
        // after.
        bindLinePatterns();
        linePatternHelper.refresh();
        afterUpdate();
    }

    private void updateVisibility() {
        // Any group type other than 21 hides the right panel; this method never sets it visible
        // again.
        if (getChartContext().getChartGroup().getType() != 21) {
            getRightPanel().setVisible(false);
        }

        // The helper's own panel is hidden for every chart type on this page.
        getLinePatternHelper().getPanel().setVisible(false);
        
    }

    private void layoutTeePanels() {
        if (getRightPanel().isVisible()) {
            // BorderLayout with CENTER lets each tee panel fill its host panel.
            leftPanel.setLayout(new BorderLayout());
            bottomRightPanel.setLayout(new BorderLayout());
            leftPanel.add(doubleTeePanel, BorderLayout.CENTER);
            bottomRightPanel.add(singleTeePanel, BorderLayout.CENTER);

            // Whenever the right panel is shown, the controller must be an ErrorBarChartController
            // or this cast throws ClassCastException.
            final ErrorBarChartController controller = (ErrorBarChartController) getController();

            doubleTeePanel.setSelected(controller.isDoubleTee());
            // The single panel takes the opposite state, so exactly one of the two is marked
            // selected.
            singleTeePanel.setSelected(!doubleTeePanel.isSelected());
        }
    }

    private void bindLinePatterns() {
        linePatternHelper.setController(getController());
        linePatternHelper.setFormat(getFormat());
        linePatternHelper.setSamplePanel(getSamplePanel());
    }

    @Override
    protected void initListeners() {
        linePatternHelper.addListeners();

        // Listeners are added only if the right panel is visible at this moment, so the result
        // depends on whether updateVisibility has already run.
        if (getRightPanel().isVisible()) {
            doubleTeePanel.addMouseListener(this);
            singleTeePanel.addMouseListener(this);
        }
    }

    public LinePatternHelper getLinePatternHelper() {
        return linePatternHelper;
    }

    public PatternSamplePanel getSamplePanel() {
        return samplePanel;
    }
    
    public SeriesRecord getSeriesRecord() {
        return seriesRecord;
    }
    
    public void setSeriesRecord(SeriesRecord record) {
        seriesRecord = record;
    }

    /**
     * Accessor for the rightPanel property.
     */
    public JPanel getRightPanel() {
        return rightPanel;
    }
    
    /**
     * Returns this page's format.
     */
    public ChartFormat getFormat() {
        // Reads through chartContext on each call, so it always reflects the context's current
        // format.
        return getChartContext().getFormat();
    }

    /**
     * Accessor for the chartContext property.
     */
    public ChartContext getChartContext() {
        return chartContext;
    }

    /**
     * Mutator for the chartContext property.
     */
    public void setChartContext(ChartContext chartContext) {
        this.chartContext = chartContext;
    }

    public void mouseClicked(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
        // Each panel is selected exactly when it is the press source, so pressing one clears the
        // other.
        doubleTeePanel.setSelected(event.getSource() == doubleTeePanel);
        singleTeePanel.setSelected(event.getSource() == singleTeePanel);

        // Passes true only for the double-tee panel; a press on the single-tee panel stores false.
        applyTeeChoice(event.getSource() == doubleTeePanel);
        
        // Repainting the page also repaints both child panels, so the selection frame moves to the
        // pressed one.
        repaint();
    }
    
    /**
     * Passes the tee shape choice to the controller.
     */
    private void applyTeeChoice(boolean doubleTee) {
        ErrorBarChartController controller = (ErrorBarChartController)getController();
        controller.setDoubleTee(doubleTee);
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * A JPanel to draw the double tee or the single tee.
     */
    public class ErrorBarTeeShapeTypePanel extends JPanel {

        /**
         * Fixed 60 by 40 preferred size inside a lowered bevel; doubleTee is assigned only here.
         */
        ErrorBarTeeShapeTypePanel(boolean doubleTee) {
            super();
            setBorder(BorderFactory.createLoweredBevelBorder());
            setPreferredSize(new Dimension(60, 40));
            this.doubleTee = doubleTee;
        }

        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D)g;
            g2.setColor(Color.WHITE);
            // White background over the full panel size before the tee is drawn.
            g2.fillRect(0, 0, getWidth(), getHeight());

            drawTeeLines(g2);

            // The selection frame is drawn last so it sits on top of the tee lines.
            if (selected) {
                ChartDrawing.drawSelectionFrame(g2, 0, 0, getWidth(), getHeight(), true);
            }
        }

        /**
         * Draws the tee line.
         */
        private void drawTeeLines(Graphics2D g2) {
            g2.setColor(Color.black);
            
            // square at the bottom end of the center line
            g2.fillRect((int)(centerX() - 2.5f), (int)(bottomY() - 2.5f), 6, 6);
            // At 60 by 40 the center line runs from (30, 5) to (30, 34) and the square above
            // starts at (27, 31), the int casts truncating 27.5 and 31.5.
            g2.drawLine(centerX(), topY(), centerX(), bottomY());
            
            if (doubleTee) {
                // Cross bar at topY; for width 60 it runs from x 5 + 10 = 15 to 60 - 5 - 10 = 45.
                g2.drawLine(leftTeeX(), topY(), rightTeeX(), topY());
            }
        }

        /** The x coordinate of the left T end. */
        private int leftTeeX() { return teeMargin + getWidth() / 6; }
        /** The x coordinate of the right T end. */
        private int rightTeeX() { return getWidth() - teeMargin - getWidth() / 6; }

        /** The x coordinate of the center line. */
        private int centerX() { return getWidth() / 2; }
        
        /** The y corrdinate of the upper T end. */
        private int topY() { return teeMargin; }
        /** The y coordinate the bottom of the center line. */
        private int bottomY() { return getHeight() - teeBottomGap; }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only stores the flag; mousePressed repaints the page after changing both panels.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        private boolean selected = false;
        private boolean doubleTee = false;

        /**
         * Used both as the top of the center line and as the extra inset of the cross bar ends.
         */
        private final static byte teeMargin = 5;
        /**
         * Space left below the end of the center line at the bottom of the panel.
         */
        private final static byte teeBottomGap = 6;
    }
}
