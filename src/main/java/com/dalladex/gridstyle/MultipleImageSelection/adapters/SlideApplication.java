/*
 * Static fields, never instantiated, that carry picker settings, the picked photos and drawing
 * colours between screens. Screens read and write them directly, so a value persists until another
 * screen overwrites it.
 */
package com.dalladex.gridstyle.MultipleImageSelection.adapters;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * State shared by the picker and the editors: what to pick, what was picked, and the colours and
 * size of the picture being made.
 */
public final class SlideApplication {
    /** Background of the *_1 shape views; ShapesActivity resets it to this value. */
    public static int color = Color.parseColor("#4DB6AC");
    /** Stroke colour of the border views. */
    public static int selctedColor = Color.WHITE;
    /** Border colour of TutorialView; ShapesActivity resets it to this value. */
    public static int borderColor = Color.WHITE;
    /** How many photos the picker takes. */
    public static int size = 1;
    public static int width;
    public static int height;
    /** The mode that opened the picker ("frames", "templates", ...). */
    public static String cat_name = "";
    /** The picked photos (paths or Uris). */
    public static ArrayList<String> bitmapList = new ArrayList<>();

    /**
     * Private, so the class is only used through its static fields.
     */
    private SlideApplication() {
    }
}
