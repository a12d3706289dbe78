/*
 * A named list of gallery images, filled by the picker as it groups MediaStore rows.
 */
package com.dalladex.gridstyle.MultipleImageSelection.models;

import java.util.ArrayList;

/** One gallery folder and its images. */
public class Folder {
    public final String name;
    public final ArrayList<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }
}
