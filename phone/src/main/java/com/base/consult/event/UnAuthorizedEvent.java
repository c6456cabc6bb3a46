package com.base.consult.event;

/**
 * The API refused the session token (HTTP 401): the user must log in again.
 */
public class UnAuthorizedEvent {
}
