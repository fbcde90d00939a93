/*
 * Builds the scale page for a category axis, and for a series axis in series charts, editing the
 * crossing point, category count and tick-mark spacing plus three check boxes through a
 * CategoryAxisController. updateView hides controls that do not apply in series mode, loads the
 * controller values into the fields, relabels the page for series when the axis mode calls for it,
 * and disables fields when the model has a category axis outside series mode. Check box changes go
 * to the controller at once through itemStateChanged, while the three text fields are written only
 * by saveValues. validateInput requires each text to be a whole number from 1 to 31999 and shows
 * one error dialog on the first failure.
 */
package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.calc.view.chart.ctrl.CategoryAxisController;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.common.control.MessageDialogs;
import com.tf.cvcalc.base.format.FormatSymbols;
import com.tf.cvcalc.base.util.NumberParser;
import com.tf.cvcalc.doc.chart.ChartSeries;
import com.tf.cvcalc.doc.chart.util.ChartUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Scale page of the category axis and series axis.
 */
public class TabPageScaleCatSeriesAxis extends TabPageBase implements ItemListener {
    
    @Override
    protected void loadLayout() {
        loadResource(
                "com/tf/calc/view/chart/ui/resources/TabPageScaleCatSeries.ui", 
                "com/tf/calc/doc/chart/resources/UIResource", 
                getClass().getClassLoader());
    }
    
    @Override
    protected void createControls() {
        // Each id is cast to the expected component type; a different type throws
        // ClassCastException, and the fields stay null until this step runs.
        setCrossesAtField((JTextField) findComponent("IDC_SCALE2_TXTFIELD_VALUEYAXISCROSSESAT"));
        setCategoryCountField((JTextField) findComponent("IDC_SCALE2_TXTFIELD_NUMBEROFRCATEGORIES"));
        setCategoryMarksField((JTextField) findComponent("IDC_SCALE2_TXTFIELD_NUMBEROFCATEGORIESMARKS"));
        
        setValueAxisCheckBox((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_VALUEYAXIS"));
        setCategoriesCheckBox((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_CATEGORIES"));
        setValueAxisCrossesCheckBox((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_VALUEYASIXCROSSESAT"));
    }
    
    @Override
    public void updateView() {
        // Hiding runs first, but loadCategoryFields still fills the hidden fields, which
        // validateInput later parses.
        hideUnusedLabels();
        loadCategoryFields();
        // Relabelling follows the load, so it changes only label and check box texts, never
        // values.
        relabelForSeries();
        updateFieldStates();

        afterUpdate();
    }
    
    private void hideUnusedLabels() {
        // In series mode the crossing label, field and check box are always hidden, and the value
        // axis check box too unless the first series is linked.
        if (isSeriesMode()) {
            ((JLabel) findComponent("IDC_SCALE2_LABEL_VALUEYAXISCROSSESAT")).setVisible(
                    false);

            if (!isAxisLinked()) 
                getValueAxisCheckBox().setVisible(false);
            
            getCrossesAtField().setVisible(false);
            getValueAxisCrossesCheckBox().setVisible(false);
        }
    }
    
    private boolean isAxisLinked(){
        if (isSeriesMode()) {
        	// Only series 0 is checked; a link to either category or value counts as linked.
        	ChartSeries series = getChartContext().getChartModel().getSeries((short) 0);
            if (series.isLinkedToCategory()) return true; 
            if (series.isLinkedToValue()) return true;
        }
        return false;
    }
    
    private void loadCategoryFields() {
        // Short values become plain decimal text, such as 12 giving "12" with no grouping, so
        // validateInput can parse them unchanged.
        crossesAtField.setText(Short.toString(getCategoryAxisController().getCrossesAt()));
        categoryCountField.setText(Short.toString(getCategoryAxisController().getCategoryCount()));
        categoryMarksField.setText(Short.toString(getCategoryAxisController().getCategoryMarks()));
        valueAxisCheckBox.setSelected(getCategoryAxisController().isShowValueAxis());
        categoriesCheckBox.setSelected(getCategoryAxisController().isShowCategories());
        valueAxisCrossesCheckBox.setSelected(getCategoryAxisController().isCrossValueAxis());
    }
    
    private void updateFieldStates() {
        // Disables count, marks and the value axis check box only when the model has a category
        // axis and the chart is not in series mode; nothing here enables them again.
        if (getChartContext().getChartModel().getCategoryAxis() != null && !isSeriesMode()) {
            getCategoryCountField().setEnabled(false);
            getCategoryMarksField().setEnabled(false);
            getValueAxisCheckBox().setEnabled(false);
        
            ((JLabel) findComponent("IDC_SCALE2_LABEL_NUMBEROFRCATEGORIES")).setEnabled(
                    false);
            ((JLabel) findComponent("IDC_SCALE2_LABEL_NUMBEROFCATEGORIESMARKS")).setEnabled(
                    false);
            ((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_VALUEYAXIS")).setEnabled(
                    false);
        }
    }
    
    private void relabelForSeries() {
        // Swaps category wording for series wording through resource strings; in every other case
        // the layout's texts stay.
        if (isSeriesMode() && getChartContext().getChartGroup().getAxisMode() == 2)
        {
        	((JLabel) findComponent("IDC_SCALE2_LABEL_CATEGORYXAXISSCALE")).setText(getString("IDS_SCALE2_LABEL_SERIESXAXISSCALE"));
            ((JLabel) findComponent("IDC_SCALE2_LABEL_NUMBEROFRCATEGORIES")).setText(
            		getString("IDS_SCALE2_LABEL_NUMBEROFSERIES"));
            ((JLabel) findComponent("IDC_SCALE2_LABEL_NUMBEROFCATEGORIESMARKS")).setText(
            		getString("IDS_SCALE2_LABEL_NUMBEROFSERIESMARKS"));
            ((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_CATEGORIES")).setText(
            		getString("IDS_SCALE2_CHECKBOX_SERIES"));

            ((JCheckBox) findComponent("IDC_SCALE2_CHECKBOX_VALUEYAXIS")).setText(
            		getString("IDS_SCALE2_CHECKBOX_VALUEZAXIS"));
        }
    }
    
    @Override
    protected void initListeners() {
        // The categories check box is used without a null check, unlike the other two.
        getCategoriesCheckBox().addItemListener(this);

        if (getValueAxisCheckBox() != null) {
            getValueAxisCheckBox().addItemListener(this);
        }

        if (getValueAxisCrossesCheckBox() != null) {
            getValueAxisCrossesCheckBox().addItemListener(this);
        }
    }
    
    public void itemStateChanged(ItemEvent e) {
        // Each source updates one controller flag from its selected state and returns, so an event
        // from any other source changes nothing.
        if (e.getSource() == getValueAxisCheckBox()) {
            getCategoryAxisController().setShowValueAxis(getValueAxisCheckBox().isSelected());
            return;
        }

        if (e.getSource() == getValueAxisCrossesCheckBox()) {
            getCategoryAxisController().setCrossValueAxis(
                    getValueAxisCrossesCheckBox().isSelected());

            return;
        }

        if (e.getSource() == getCategoriesCheckBox()) {
            getCategoryAxisController().setShowCategories(
                    getCategoriesCheckBox().isSelected());

            return;
        }
    }
    
    public void saveValues(){
        try {
            // Values go to the controller in order; if one text fails to parse, the exception
            // skips the remaining setters while earlier ones stay applied. Values accepted by
            // validateInput lie within 1 to 31999, so the short cast keeps them intact.
            getCategoryAxisController().setCrossesAt((short) new NumberParser().parse(getCrossesAtField().getText()));
            getCategoryAxisController().setCategoryCount((short) new NumberParser().parse(getCategoryCountField().getText()));
            getCategoryAxisController().setCategoryMarks((short) new NumberParser().parse(getCategoryMarksField().getText()));
         } catch (ParseException ex) {
        }
    }
    
    public boolean validateInput() {
    	String crossesAtText = getCrossesAtField().getText();
    	String countText = getCategoryCountField().getText();
    	String everyText = getCategoryMarksField().getText();
    	
        // Checks run crosses-at, count, marks in that order and stop at the first failure, so at
        // most one dialog is shown.
        int parsedCrossesAt = 0;
        int parsedCount = 0;
        int parsedEvery = 0;

        // Text containing the decimal separator fails here; with '.' as separator, "2.5" is
        // rejected.
        if (!isIntegerText(crossesAtText)) return false;
        if (!isIntegerText(countText)) return false;
        if (!isIntegerText(everyText)) return false;
        
        try {
        	// Empty or non-numeric text, such as "" or "abc", throws and shows the same warning.
        	parsedCrossesAt = Integer.parseInt(crossesAtText);
        	parsedCount = Integer.parseInt(countText);
        	parsedEvery = Integer.parseInt(everyText);
        	
        } catch (NumberFormatException ex) {
        	showInvalidMessage();
            return false;
        }
        
        if (!getCrossesAtField().isVisible()) {
            // When the crossing field is hidden, its value is replaced by 1 so the range check
            // cannot reject it, though its text must still parse.
            parsedCrossesAt = 1;
        }
        
        // Count 0 or 32000 shows the warning and returns false; 1 and 31999 pass.
        if (!isInRange(parsedCrossesAt)) return false;
        if (!isInRange(parsedCount)) return false;
        if (!isInRange(parsedEvery)) return false;

        return true;
    }
    
    private void showInvalidMessage() {
        MessageDialogs.showError(this.getParent(), ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_11));
    }
    
    private boolean isInRange(int parsedValue) {
        if ((parsedValue < 1) || (parsedValue > 31999)) {
            MessageDialogs.showError(this.getParent(), ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_11));
            return false;
        }
        
        return true;
    }
    
    private boolean isIntegerText(String s) {
        // Only the separator character is checked here; any other non-numeric text is left to
        // Integer.parseInt.
        if (s.indexOf(decimalSeparator) != -1) {
            // decimal separator is not allowed
            MessageDialogs.showError(this.getParent(), ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_11));
            return false;
        }
        return true;
    }
    
    public boolean isSeriesMode() {
        return ChartUtils.isSeriesChart(getChartContext().getDocument().getSeriesFormat());
    }

    
    /**
     * Built once when the class loads, from a new FormatSymbols.
     */
    private static final String decimalSeparator = String.valueOf(new FormatSymbols().getDecimalSeparator());
    
    /** chart context */
    private ChartContext chartContext;

    /** controller */
    private CategoryAxisController categoryAxisController;

    /** text field */
    private JTextField crossesAtField;
    private JTextField categoryCountField;
    private JTextField categoryMarksField;
    
    /** check box */
    private JCheckBox valueAxisCheckBox;
    private JCheckBox categoriesCheckBox;
    private JCheckBox valueAxisCrossesCheckBox;
    

    // setter
    public void setValueAxisCheckBox(JCheckBox valueAxisCheckBox) {
		this.valueAxisCheckBox = valueAxisCheckBox;
	}

	public void setCrossesAtField(JTextField crossesAtField) {
		this.crossesAtField = crossesAtField;
	}

	public void setCategoryMarksField(JTextField categoryMarksField) {
		this.categoryMarksField = categoryMarksField;
	}

	public void setCategoryCountField(JTextField categoryCountField) {
		this.categoryCountField = categoryCountField;
	}

	public void setValueAxisCrossesCheckBox(JCheckBox valueAxisCrossesCheckBox) {
		this.valueAxisCrossesCheckBox = valueAxisCrossesCheckBox;
	}

	public void setCategoriesCheckBox(JCheckBox categoriesCheckBox) {
		this.categoriesCheckBox = categoriesCheckBox;
	}

    /** Accessor for the valueAxisCheckBox property. */
    public JCheckBox getValueAxisCheckBox() {
        return valueAxisCheckBox;
    }

    /** Accessor for the crossesAtField property. */
    public JTextField getCrossesAtField() {
        return crossesAtField;
    }

    /** Accessor for the categoryMarksField property. */
    public JTextField getCategoryMarksField() {
        return categoryMarksField;
    }

    /** Accessor for the categoryCountField property. */
    public JTextField getCategoryCountField() {
        return categoryCountField;
    }

    /** Accessor for the valueAxisCrossesCheckBox property. */
    public JCheckBox getValueAxisCrossesCheckBox() {
        return valueAxisCrossesCheckBox;
    }

    /** Accessor for the categoriesCheckBox property. */
    public JCheckBox getCategoriesCheckBox() {
        return categoriesCheckBox;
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
    public void setChartContext(ChartContext context) {
        chartContext = context;
    }
    
    /**
     * Accessor for the categoryAxisController property.
     */
    public CategoryAxisController getCategoryAxisController() {
        return categoryAxisController;
    }

    /**
     * Mutator for the categoryAxisController property.
     */
    public void setCategoryAxisController(CategoryAxisController controller) {
        // Must be set before updateView, itemStateChanged or saveValues, since all of them read
        // it.
        categoryAxisController = controller;
    }
}
