/*
 * Adds (total / parts) * scale; dividing first truncates, so 7, 2, 3 gives 9.
 */
package com.dalladex.gridstyle;

import java.util.ArrayList;

public final class ScaledQuotientList {
    public static void addScaledQuotient(int total, int parts, int scale, ArrayList<Integer> results) {
        results.add((total / parts) * scale);
    }
}
