/*
 * Checked exception with no message, raised when no stored user is valid.
 */
package be.draberex.consult.wear.core.model.pojo;

public class NoUserException extends Exception {

    public NoUserException() {
        super();
    }
}
