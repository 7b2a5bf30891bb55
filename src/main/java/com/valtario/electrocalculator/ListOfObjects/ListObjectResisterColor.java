/*
 * Holds one resistor colour entry as five package-private fields: an index, a name, two int
 * colours and a double value, each with a getter and setter. setAll fills all five in one call
 * through the setters; until then the fields keep their Java defaults of 0, 0.0 and null.
 */
package com.valtario.electrocalculator.ListOfObjects;

public class ListObjectResisterColor {
    int index;
    String ColorsName;
    int Colors;

    double ColorsValue;
    int TextColors;

    public int getColors() {
        return Colors;
    }

    public void setColors(int colors) {
        Colors = colors;
    }

    public String getColorsName() {
        return ColorsName;
    }

    public void setColorsName(String colorsName) {
        ColorsName = colorsName;
    }

    public double getColorsValue() {
        return ColorsValue;
    }

    public void setColorsValue(double colorsValue) {
        ColorsValue = colorsValue;
    }

    public int getTextColors() {
        return TextColors;
    }

    public void setTextColors(int textColors) {
        TextColors = textColors;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The ColorsName parameter shadows the field of the same name, but the value still reaches the
     * field because setColorsName assigns it.
     */
    public void setAll(int index, String ColorsName, int colors, double colorsValue, int textColors) {
        setIndex(index);
        setColors(colors);
        setColorsName(ColorsName);
        setColorsValue(colorsValue);
        setTextColors(textColors);
    }
}
