package com.obravia.android.orm.util;

/**
 * Sorting of a query by one column.
 */
public class OrderBy {

    private final String mColumn;
    private final Order mOrder;

    private OrderBy(String column, Order order) {
        mColumn = column;
        mOrder = order;
    }

    public static OrderBy create(String column, Order order) {
        return new OrderBy(column, order);
    }

    /**
     * The ORDER BY clause, without the keywords.
     */
    public String getClause() {
        return "\"" + mColumn + "\" " + mOrder.name();
    }
}
