/*
 * Stand-in for flask's color picker ColorPickerClickListener (com.github.QuadFlask:colorpicker, not
 * served here): the positive button's listener of a ColorPickerDialogBuilder dialog.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** lastSelectedColor is the colour chosen in the dialog; allColors holds it as its only entry. */
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
