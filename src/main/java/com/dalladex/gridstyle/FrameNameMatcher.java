/*
 * Appends number to prefix, looks that key up with ExistSmallFrameName, and compares the result
 * with name ignoring case; a null lookup result gives false.
 */
package com.dalladex.gridstyle;

import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;

public final class FrameNameMatcher {
    public static boolean matchesSmallFrameName(StringBuilder prefix, int number, DBHelperFrames frames, String name) {
        prefix.append(number);
        return name.equalsIgnoreCase(frames.ExistSmallFrameName(prefix.toString()));
    }
}
