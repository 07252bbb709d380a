// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart description (settings only).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
