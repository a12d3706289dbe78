/*
 * Holds one gallery image's file path and file name; the picker compares selections by path.
 */
package com.dalladex.gridstyle.MultipleImageSelection.models;

/** One gallery image: its file path and name. */
public class Image {
    public final String path;
    public final String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
