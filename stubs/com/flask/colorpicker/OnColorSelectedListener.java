/*
 * Stand-in for flask's color picker OnColorSelectedListener (com.github.QuadFlask:colorpicker, not
 * served here): told the colour each time one is picked in a ColorPickerView.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
