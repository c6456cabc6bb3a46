package com.obravia.android.orm.query.filter;

/**
 * Rows whose column equals the value. The value is passed to SQLite as an argument.
 */
public class EqualsFilter {

    private final String mColumn;
    private final Object mValue;

    public EqualsFilter(String column, Object value) {
        mColumn = column;
        mValue = value;
    }

    /**
     * The WHERE clause, with one '?' for the value (none for a null value).
     */
    public String getSelection() {
        return mValue == null ? "\"" + mColumn + "\" IS NULL" : "\"" + mColumn + "\" = ?";
    }

    public String[] getSelectionArgs() {
        if (mValue == null) {
            return null;
        }
        if (mValue instanceof Boolean) {
            return new String[]{(Boolean) mValue ? "1" : "0"};
        }
        if (mValue instanceof Enum) {
            return new String[]{((Enum<?>) mValue).name()};
        }
        return new String[]{String.valueOf(mValue)};
    }
}
