/*
 * Loads the chart UI's localized strings once into static arrays and hands them out by index
 * constant or by bundle key. init fixes the locale, taking it from LocaleManager when none is
 * given, and opens the bundle with the class loader of the object passed in. Once a bundle is
 * assigned, later init calls change nothing, even for another locale. Every getter reads this
 * static state, so init must run first: before it, lookups by key or index throw
 * NullPointerException, except getPopupMenu, which returns null. Chart type labels join a
 * cleaned-up name from ChartTypeNames with popup menu entry 0.
 */
package com.tf.calc.view.chart.ui;

import com.tf.calc.view.chart.action.ChartActionHandler;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.UIResourceBundle;
import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;
import com.tf.cvcalc.doc.chart.util.ChartTypeNames;

import java.util.Locale;

public class ChartUIResourceManager implements ChartUIResourceID, ChartActionHandler {
   private static UIResourceBundle resourceBundle;
   private static String[] warnMessages;
   private static String[] descriptionMessages;
   private static String[] standardTypeItems;
   private static String[] dialogTitles;
   private static String[] popupMenus;
   private static String[] optionsComboItems;

   public static void init(Object rc) {
      init(LocaleManager.getLocale(), rc);
   }

   /**
    * Synchronized so that threads racing on the first call open the bundle only once. rc must not
    * be null, since its class loader is used to locate the bundle. Any exception raised while
    * loading is printed and not rethrown, so callers cannot tell whether init failed.
    */
   public static synchronized void init(Locale locale, Object rc) {
      try {
         if(resourceBundle == null) {
            resourceBundle = UIResourceBundle.getBundle("com/tf/calc/doc/chart/resources/UIResource", locale, rc.getClass().getClassLoader());
            if(resourceBundle != null) {
               // Each count must equal the number of numbered keys in the bundle. For example, 33
               // reads WARN_MESSAGE_0 through WARN_MESSAGE_32, which matches the constants in
               // ChartUIResourceID.
               warnMessages = loadStrings("WARN_MESSAGE", 33);
               descriptionMessages = loadStrings("DESCRIPTION_MESSAGE_STANDARDTYPES", 73);
               standardTypeItems = loadStrings("IDS_STANDARDTYPES_ITEM", 14);
               dialogTitles = loadStrings("DIALOG_TITLE", 10);
               popupMenus = loadStrings("POPUP_MENU", 9);
               optionsComboItems = loadStrings("IDS_OPTIONS5_COMBO_ITEM", 4);
            }
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * Reads keys resName_0 up to resName_(count-1), so loadStrings("DIALOG_TITLE", 10) fills
    * indices 0 to 9 from DIALOG_TITLE_0 to DIALOG_TITLE_9. Each value is cast to String, so a
    * non-string entry throws ClassCastException, which init catches.
    */
   protected static String[] loadStrings(String resName, int count) {
      String[] strings = new String[count];

      for(int i = 0; i < count; ++i) {
         strings[i] = (String)resourceBundle.getObject(resName + "_" + i);
      }

      return strings;
   }

   public static String getWarnMessage(int id) {
      return warnMessages[id];
   }

   public static String[] getStandardTypeItems() {
      return standardTypeItems;
   }

   public static int getStandardTypeCount() {
      return standardTypeItems.length;
   }

   public static String getStandardTypeItem(int index) {
      return standardTypeItems[index];
   }

   /**
    * An id past the last of the 73 descriptions, that is 73 or more, falls back to warning message
    * 26 instead of throwing. A negative id still throws.
    */
   public static String getDescription(int id) {
      if(id > descriptionMessages.length - 1) {
         return getWarnMessage(WARN_MESSAGE_26);
      } else {
         return descriptionMessages[id];
      }
   }

   public static String getDialogTitle(int dialogID) {
      return dialogTitles[dialogID];
   }

   public static String getString(String key) {
      return resourceBundle.getString(key);
   }

   public static String getPopupMenu(int menuItemId) {
      // Returns null until init has loaded the popup menu strings.
      return popupMenus == null?null:popupMenus[menuItemId];
   }

   /**
    * With N as the chart type name and M as popup menu entry 0, Korea gives "N M", Japan gives
    * "NM" and every other locale gives "M N"; hasDots appends "...". Locale equality needs both
    * language and country to match, so a Korean locale with no country takes the last branch.
    */
   public static String getChartTypeLabel(ChartTypeInfo ti, boolean hasDots) {
      String title = "";
      // Word order of the label depends on the UI locale
      if(LocaleManager.getLocale().equals(Locale.KOREA)) {
         title = getChartTypeName(ti) + " " + getPopupMenu(0);
      } else if(LocaleManager.getLocale().equals(Locale.JAPAN)) {
         title = getChartTypeName(ti) + getPopupMenu(0);
      } else {
         title = getPopupMenu(0) + " " + getChartTypeName(ti);
      }

      if(hasDots) {
         title = title + "...";
      }

      return title;
   }

   /**
    * Type -1 takes the name of type 2, and types 12 and 13 share the custom type name. %data%
    * becomes the data label, while %primary% and %type% are dropped.
    */
   public static String getChartTypeName(ChartTypeInfo chartType) {
      String title = "";
      switch(chartType.getType()) {
      case -1:
         title = ChartTypeNames.getTypeName(2);
         break;
      case 12:
      case 13:
         title = ChartTypeNames.getCustomTypeName();
         break;
      default:
         title = ChartTypeNames.getTypeName(chartType.getType());
      }

      title = title.replaceAll("%data%", ChartTypeNames.getDataLabel());
      title = title.replaceAll("%primary%", "");
      title = title.replaceAll("%type%", "");

      // Strips only the leading spaces left behind by a dropped placeholder; for example, a name
      // starting with "%primary% " leaves one leading space, which is removed here. Spaces
      // elsewhere in the name stay.
      while(title.startsWith(" ")) {
         title = title.substring(1);
      }

      return title;
   }

   public static String[] getOptionsComboItems() {
      return optionsComboItems;
   }

   public static String getBaseUnitDay() {
      return getString("IDS_BASEUNIT_DAY");
   }

   public static String getBaseUnitMonth() {
      return getString("IDS_BASEUNIT_MONTH");
   }

   public static String getBaseUnitYear() {
      return getString("IDS_BASEUNIT_YEAR");
   }

   public static String getCustomDefaultType() {
      return getString("IDS_CUSTOM_DEFALUT_TYPE");
   }

   public static String getBlankSeriesName() {
      return getString("IDS_BLANK_SERIESNAME");
   }
}
