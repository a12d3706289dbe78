package com.dalladex.gridstyle;

import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;

public final class FrameNameMatcher {
    /**
     * The number is appended to the caller's builder, which stays changed afterward. The
     * comparison ignores case.
     */
    public static boolean matchesSmallFrameName(StringBuilder sb, int i, DBHelperFrames dBHelperFrames, String str) {
        sb.append(i);
        return str.equalsIgnoreCase(dBHelperFrames.ExistSmallFrameName(sb.toString()));
    }
}
