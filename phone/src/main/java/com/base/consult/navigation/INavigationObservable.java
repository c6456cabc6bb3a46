package com.base.consult.navigation;

/**
 * Optional observer that a caller of RouteManager.navigate hands to the module that opens the
 * route.
 */
public interface INavigationObservable {
}
