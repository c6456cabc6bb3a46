package com.base.consult.event;

/**
 * The API no longer serves this app version (HTTP 410): the user must update the app.
 */
public class ApiDepricatedEvent {
}
