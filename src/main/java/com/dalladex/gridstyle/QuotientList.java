package com.dalladex.gridstyle;

import java.util.ArrayList;

public final class QuotientList {
    /**
     * Integer division truncates toward zero. A zero divisor throws ArithmeticException.
     */
    public static void addQuotient(int dividend, int divisor, ArrayList<Integer> quotients) {
        quotients.add(dividend / divisor);
    }
}
