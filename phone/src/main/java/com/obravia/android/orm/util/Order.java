package com.obravia.android.orm.util;

/**
 * Sort direction.
 */
public enum Order {
    ASC,
    DESC
}
