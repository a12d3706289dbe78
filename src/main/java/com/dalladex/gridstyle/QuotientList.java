package com.dalladex.gridstyle;

import java.util.ArrayList;

public final class QuotientList {
    /**
     * Integer division truncates toward zero. A zero i2 value throws ArithmeticException.
     */
    public static void addQuotient(int i, int i2, ArrayList<Integer> arrayList) {
        arrayList.add(i / i2);
    }
}
