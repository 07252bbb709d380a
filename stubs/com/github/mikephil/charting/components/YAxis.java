// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis (settings only).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
