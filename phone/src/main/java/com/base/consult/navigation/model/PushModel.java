package com.base.consult.navigation.model;

/**
 * An incoming push message, offered to the modules by RouteManager.routePushMessage.
 */
public class PushModel {
}
