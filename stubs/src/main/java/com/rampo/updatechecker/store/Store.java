/*
 * Stand-in for the UpdateChecker library's store selector (com.rampo.updatechecker.store.Store,
 * served by no registry): the store the phone app asks for its published version.
 */
package com.rampo.updatechecker.store;

public enum Store {
    GOOGLE_PLAY
}
