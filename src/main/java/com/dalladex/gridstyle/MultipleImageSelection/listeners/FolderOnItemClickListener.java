/*
 * Callback reporting a tapped folder together with its list position.
 */
package com.dalladex.gridstyle.MultipleImageSelection.listeners;

import com.dalladex.gridstyle.MultipleImageSelection.models.Folder;

public interface FolderOnItemClickListener {
    void folderOnItemClick(int position, Folder folder);
}
