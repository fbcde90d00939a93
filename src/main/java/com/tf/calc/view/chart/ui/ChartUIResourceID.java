/*
 * Byte index constants shared with ChartUIResourceManager, which implements this interface so that
 * it and its callers can name entries of the string arrays it loads. In each group the
 * non-negative constants count up from 0, and the highest one is one less than the number of
 * strings loaded for that resource name. Every such constant is therefore a valid index into its
 * array.
 */
package com.tf.calc.view.chart.ui;

public interface ChartUIResourceID {
   // Indices into the WARN_MESSAGE resources
   public static final byte WARN_MESSAGE_NONE = -1;
   /**
    * Values 0 to 32 index the 33 strings loaded from keys WARN_MESSAGE_0 to WARN_MESSAGE_32. The
    * -1 above lies outside that array, so getWarnMessage throws ArrayIndexOutOfBoundsException if
    * it is passed in.
    */
   public static final byte WARN_MESSAGE_0 = 0;
   public static final byte WARN_MESSAGE_1 = 1;
   public static final byte WARN_MESSAGE_2 = 2;
   public static final byte WARN_MESSAGE_3 = 3;
   public static final byte WARN_MESSAGE_4 = 4;
   public static final byte WARN_MESSAGE_5 = 5;
   public static final byte WARN_MESSAGE_6 = 6;
   public static final byte WARN_MESSAGE_7 = 7;
   public static final byte WARN_MESSAGE_8 = 8;
   public static final byte WARN_MESSAGE_9 = 9;
   public static final byte WARN_MESSAGE_10 = 10;
   public static final byte WARN_MESSAGE_11 = 11;
   public static final byte WARN_MESSAGE_12 = 12;
   public static final byte WARN_MESSAGE_13 = 13;
   public static final byte WARN_MESSAGE_14 = 14;
   public static final byte WARN_MESSAGE_15 = 15;
   public static final byte WARN_MESSAGE_16 = 16;
   public static final byte WARN_MESSAGE_17 = 17;
   public static final byte WARN_MESSAGE_18 = 18;
   public static final byte WARN_MESSAGE_19 = 19;
   public static final byte WARN_MESSAGE_20 = 20;
   public static final byte WARN_MESSAGE_21 = 21;
   public static final byte WARN_MESSAGE_22 = 22;
   public static final byte WARN_MESSAGE_23 = 23;
   public static final byte WARN_MESSAGE_24 = 24;
   public static final byte WARN_MESSAGE_25 = 25;
   public static final byte WARN_MESSAGE_26 = 26;
   public static final byte WARN_MESSAGE_27 = 27;
   public static final byte WARN_MESSAGE_28 = 28;
   public static final byte WARN_MESSAGE_29 = 29;
   public static final byte WARN_MESSAGE_30 = 30;
   public static final byte WARN_MESSAGE_31 = 31;
   public static final byte WARN_MESSAGE_32 = 32;
   // Indices into the IDS_STANDARDTYPES_ITEM resources
   public static final byte STANDARDTYPES_ITEM_0 = 0;
   /**
    * Values 0 to 13 index the 14 strings read from IDS_STANDARDTYPES_ITEM_0 to
    * IDS_STANDARDTYPES_ITEM_13, which is the range getStandardTypeItem accepts and the length
    * getStandardTypeCount reports.
    */
   public static final byte STANDARDTYPES_ITEM_1 = 1;
   public static final byte STANDARDTYPES_ITEM_2 = 2;
   public static final byte STANDARDTYPES_ITEM_3 = 3;
   public static final byte STANDARDTYPES_ITEM_4 = 4;
   public static final byte STANDARDTYPES_ITEM_5 = 5;
   public static final byte STANDARDTYPES_ITEM_6 = 6;
   public static final byte STANDARDTYPES_ITEM_7 = 7;
   public static final byte STANDARDTYPES_ITEM_8 = 8;
   public static final byte STANDARDTYPES_ITEM_9 = 9;
   public static final byte STANDARDTYPES_ITEM_10 = 10;
   public static final byte STANDARDTYPES_ITEM_11 = 11;
   public static final byte STANDARDTYPES_ITEM_12 = 12;
   public static final byte STANDARDTYPES_ITEM_13 = 13;
   // Indices into the DIALOG_TITLE resources
   public static final byte DIALOG_TITLE_0 = 0;
   /**
    * Values 0 to 9 index the 10 titles read from DIALOG_TITLE_0 to DIALOG_TITLE_9 for
    * getDialogTitle. Adding a title needs both a constant here and a larger count in init.
    */
   public static final byte DIALOG_TITLE_1 = 1;
   public static final byte DIALOG_TITLE_2 = 2;
   public static final byte DIALOG_TITLE_3 = 3;
   public static final byte DIALOG_TITLE_4 = 4;
   public static final byte DIALOG_TITLE_5 = 5;
   public static final byte DIALOG_TITLE_6 = 6;
   public static final byte DIALOG_TITLE_7 = 7;
   public static final byte DIALOG_TITLE_8 = 8;
   public static final byte DIALOG_TITLE_9 = 9;
}
