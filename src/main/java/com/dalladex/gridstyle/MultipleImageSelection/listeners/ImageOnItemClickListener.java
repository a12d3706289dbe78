/*
 * Callback reporting a tapped image together with its list position.
 */
package com.dalladex.gridstyle.MultipleImageSelection.listeners;

import com.dalladex.gridstyle.MultipleImageSelection.models.Image;

public interface ImageOnItemClickListener {
    void imageOnItemClick(int position, Image image);
}
