package com.tf.calc.view.chart.ctrl;

import com.tf.calc.view.chart.ChartPreferences;
import com.tf.calc.view.chart.ui.ChartUIResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds chart types by name in the built-in and the user-defined lists.
 */
public class ChartTypeUtil {

    /**
     * @return whether the name is the default entry, the first of the user-defined list.
     */
    public static boolean isSystemType(String name) {
        return ChartUIResourceManager.getCustomDefaultType().equals(name);
    }

    /**
     * @return the standard type (0 to 13) of that name, or -1.
     */
    public static int getBuiltinTypeIndex(String name) {
        return Arrays.asList(ChartUIResourceManager.getStandardTypeItems()).indexOf(name);
    }

    /**
     * @return the index in the user-defined list (0 the default entry), or -1.
     */
    public static int getUserTypeIndex(String name) {
        return getUserTypeNames().indexOf(name);
    }

    /**
     * The user-defined list: the default entry, then the user types in the order they were added.
     */
    static List<String> getUserTypeNames() {
        List<String> names = new ArrayList<String>(ChartPreferences.getUserTypes().keySet());
        names.add(0, ChartUIResourceManager.getCustomDefaultType());
        return names;
    }
}
