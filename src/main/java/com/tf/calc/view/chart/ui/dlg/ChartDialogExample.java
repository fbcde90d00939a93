package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ChartContext;
import com.tf.cvcalc.doc.chart.ChartDoc;
import com.tf.cvcalc.doc.chart.ChartSeries;
import com.tf.cvcalc.doc.chart.ChartSeriesFormat;
import com.tf.cvcalc.doc.chart.util.ChartTypeInfo;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Opens the chart dialog the way the spreadsheet does and, when it closes, prints the chart's
 * settings one per line.
 * <p>
 * Arguments: [element] [chart type] [3d] - the element code (0 chart area, 2 series, 3 legend,
 * 4 category axis, 6 series axis, 21 error bars; default 0), the standard chart type 0 to 13
 * (default 0, column) and "3d" for a 3-D chart with a series axis.
 */
public class ChartDialogExample {

    public static void main(String[] args) throws Exception {
        int element = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ChartDoc chart = createChart(args.length > 1 ? Byte.parseByte(args[1]) : 0, args.length > 2 && "3d".equals(args[2]));
        ChartContext context = new ChartContext(chart, new ChartTypeInfo(element, element == 6 ? 2 : 0), (short) 0);
        new ChartDialog(null, context).setVisible(true);
        print("chart", chart);
        for (short i = 0; i < chart.getSeriesCount(); i++) {
            print("series" + i, chart.getSeries(i));
        }
    }

    /**
     * A chart of three series; the third is on the secondary axis where a 2-D chart has axes.
     */
    static ChartDoc createChart(byte type, boolean threeD) {
        ChartDoc chart = new ChartDoc();
        ChartSeriesFormat format = chart.getSeriesFormat();
        format.setType(type);
        format.set3D(threeD);
        format.setSeriesAxis(threeD);
        for (int i = 1; i <= 3; i++) {
            ChartSeries series = new ChartSeries();
            series.setName("Series " + i);
            chart.addSeries(series);
        }
        chart.getSeries((short) 2).setSecondaryAxis(!threeD && chart.getCategoryAxis() != null);
        return chart;
    }

    /**
     * Prints the bean's properties, those of the model's own objects under the property's name.
     */
    private static void print(String prefix, Object bean) throws Exception {
        for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
            if (property.getReadMethod() == null) {
                continue;
            }
            Object value = property.getReadMethod().invoke(bean);
            if (value != null && value.getClass().getName().startsWith("com.tf.")) {
                print(prefix + "." + property.getName(), value);
            } else {
                System.out.println(prefix + "." + property.getName() + " = " + value);
            }
        }
    }
}
