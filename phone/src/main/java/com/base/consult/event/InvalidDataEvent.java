package com.base.consult.event;

/**
 * The data received from the API (or a refresh) was invalid.
 */
public class InvalidDataEvent {
}
