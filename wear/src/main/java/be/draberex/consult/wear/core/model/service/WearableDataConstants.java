/*
 * Message paths sent to or received from the connected node over the Wearable MessageApi, plus the
 * broadcast intent actions passed between the app's services and receivers.
 */
package be.draberex.consult.wear.core.model.service;

public class WearableDataConstants {
    public static final String URI_ACTION_OPEN = "/action/open";
    public static final String URI_ACTION_SYNC = "/action/sync";
    public static final String URI_ACTION_SYNCCOMPLETED = "/action/synccompleted";
    public static final String ACTION_DATA_UPDATED = "be.draberex.comsult.wear.action.DATA_UPDATED";
    public static final String ACTION_OPENONPHONE = "be.draberex.consult.wear.action.OPEN_ON_PHONE";
    public static final String ACTION_BUILD_NOTIFICATION = "be.draberex.consult.wear.action.BUILD_NOTIFICATION";
}
