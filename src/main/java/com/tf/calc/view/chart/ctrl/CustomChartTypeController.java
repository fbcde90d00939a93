package com.tf.calc.view.chart.ctrl;

import com.tf.calc.view.chart.ChartPreferences;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;
import com.tf.cvcalc.doc.chart.exception.ChartBuiltinTypeException;
import com.tf.cvcalc.doc.chart.exception.ChartUserTypeException;

/**
 * Applies chart types to the chart: the 14 built-in standard types and the user-defined types kept
 * in ChartPreferences, whose list starts with the default entry. The default comes from the
 * group ChartPreferences names: 0 none (the current chart), 1 built-in, 2 user-defined.
 */
public class CustomChartTypeController extends ChartController {
    /** The subtypes of each standard type, whose descriptions follow one another in that order. */
    private static final int[] SUBTYPE_COUNTS = {7, 6, 7, 6, 5, 6, 2, 3, 4, 2, 4, 7, 7, 7};

    public CustomChartTypeController(ChartDoc chart, short series) {
        super(chart, series);
    }

    public String[] getBuiltinTypeNames() {
        return ChartUIResourceManager.getStandardTypeItems();
    }

    /**
     * @return a fresh format of that standard type.
     */
    public ChartSeriesFormat getBuiltinTypeFormat(String name) {
        ChartSeriesFormat format = new ChartSeriesFormat();
        format.setType((byte) ChartTypeUtil.getBuiltinTypeIndex(name));
        return format;
    }

    /**
     * @return the description of the type's first subtype.
     */
    public String getBuiltinTypeDescription(String name) {
        int id = 0;
        for (int i = 0; i < ChartTypeUtil.getBuiltinTypeIndex(name); i++) {
            id += SUBTYPE_COUNTS[i];
        }
        return ChartUIResourceManager.getDescription(id);
    }

    public String[] getUserTypeNames() {
        return ChartTypeUtil.getUserTypeNames().toArray(new String[0]);
    }

    /**
     * @return the stored format of a user type, the default's for the default entry, null for an
     *         unknown name.
     */
    public ChartSeriesFormat getUserTypeFormat(String name) {
        if (!ChartTypeUtil.isSystemType(name)) {
            return ChartPreferences.getUserTypes().get(name);
        }
        switch (getDefaultTypeSource()) {
        case 1:
            return getBuiltinTypeFormat(getDefaultBuiltinTypeName());
        case 2:
            return ChartPreferences.getUserTypes().get(getDefaultUserTypeName());
        default:
            return getCurrentChartFormat();
        }
    }

    /**
     * @return the description given to a user type, or warning 26 where there is none.
     */
    public String getUserTypeDescription(String name) {
        String description = ChartPreferences.getUserTypeDescriptions().get(name);
        return description == null || description.isEmpty() ? ChartUIResourceManager.getWarnMessage(ChartUIResourceManager.WARN_MESSAGE_26) : description;
    }

    public int getDefaultTypeSource() {
        return ChartPreferences.getDefaultTypeGroup();
    }

    public String getDefaultBuiltinTypeName() {
        return getBuiltinTypeNames()[ChartPreferences.getDefaultTypeIndex()];
    }

    public String getDefaultUserTypeName() {
        return getUserTypeNames()[ChartPreferences.getDefaultTypeIndex()];
    }

    public ChartSeriesFormat getCurrentChartFormat() {
        return getChart().getSeriesFormat();
    }

    public void applyBuiltinType(String name) throws ChartBuiltinTypeException {
        ChartSeriesFormat format = getBuiltinTypeFormat(name);
        if (!canShow(format)) {
            throw new ChartBuiltinTypeException();
        }
        getChart().setSeriesFormat(format);
    }

    public void applyUserType(String name) throws ChartUserTypeException {
        ChartSeriesFormat format = getUserTypeFormat(name);
        if (!canShow(format)) {
            throw new ChartUserTypeException();
        }
        getChart().setSeriesFormat(format.copy());
    }

    /**
     * A Stock chart needs at least three series (high, low and close).
     */
    private boolean canShow(ChartSeriesFormat format) {
        return format.getType() != 10 || getChart().getSeriesCount() >= 3;
    }

    /**
     * Removes a user type; the default entry, or the user type that is the default, resets the
     * default to none. A later default user type keeps its place by moving its index down.
     */
    public void deleteUserType(String name) {
        int index = ChartTypeUtil.getUserTypeIndex(name);
        int defaultIndex = ChartPreferences.getDefaultTypeIndex();
        boolean userDefault = getDefaultTypeSource() == 2;
        ChartPreferences.getUserTypes().remove(name);
        ChartPreferences.getUserTypeDescriptions().remove(name);
        if (index == 0 || userDefault && index == defaultIndex) {
            ChartPreferences.setDefaultTypeGroup((byte) 0);
            ChartPreferences.setDefaultTypeIndex((byte) 0);
        } else if (userDefault && index < defaultIndex) {
            ChartPreferences.setDefaultTypeIndex((byte) (defaultIndex - 1));
        }
    }

    /**
     * Keeps a copy of the chart's current format as a user type.
     */
    public void addUserType(String name, String description) {
        ChartPreferences.getUserTypes().put(name, getCurrentChartFormat().copy());
        ChartPreferences.getUserTypeDescriptions().put(name, description);
    }
}
