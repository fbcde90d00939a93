/*
 * JUnit checks of ChartUIResourceManager's label wording and order per locale, its getter results
 * and its description fallback. The default locale is saved at class load and restored after each
 * test, because the tests change the process-wide default.
 */
package com.tf.calc.view.chart.ui;

import static org.junit.Assert.assertEquals;

import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;

import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChartUIResourceManagerTest {
    private static final Locale DEFAULT = Locale.getDefault();

    @BeforeClass
    public static void init() {
        ChartUIResourceManager.init(new Object());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(DEFAULT);
    }

    @Test
    public void labelOrderFollowsTheLocale() {
        Locale.setDefault(Locale.US);
        // With the US locale, the flag true expects a trailing ellipsis and the placeholder filled
        // as "Data"; false expects neither, with %primary% dropped.
        assertEquals("Format Data Series...", ChartUIResourceManager.getChartTypeLabel(new ChartTypeInfo(2, 0), true));
        assertEquals("Format Category Axis", ChartUIResourceManager.getChartTypeLabel(new ChartTypeInfo(4, 0), false));
        Locale.setDefault(Locale.KOREA);
        // Type -1, outside the name table, is still expected to read as the data series, with
        // Format after the name.
        assertEquals("Data Series Format", ChartUIResourceManager.getChartTypeLabel(new ChartTypeInfo(-1, 0), false));
        Locale.setDefault(Locale.JAPAN);
        assertEquals("LegendFormat", ChartUIResourceManager.getChartTypeLabel(new ChartTypeInfo(3, 0), false));
    }

    @Test
    public void gettersAnswerFromTheBundle() {
        assertEquals(14, ChartUIResourceManager.getStandardTypeCount());
        assertEquals("Pyramid", ChartUIResourceManager.getStandardTypeItem(13));
        assertEquals("Default", ChartUIResourceManager.getCustomDefaultType());
        assertEquals("Enter a whole number from 1 to 31999.", ChartUIResourceManager.getWarnMessage(11));
        assertEquals(4, ChartUIResourceManager.getOptionsComboItems().length);
    }

    @Test
    public void descriptionPastTheLastFallsBackToWarning26() {
        // Indexes 73 and 100 are both expected to give the text of warning 26.
        assertEquals(ChartUIResourceManager.getWarnMessage(26), ChartUIResourceManager.getDescription(100));
        assertEquals(ChartUIResourceManager.getWarnMessage(26), ChartUIResourceManager.getDescription(73));
    }
}
