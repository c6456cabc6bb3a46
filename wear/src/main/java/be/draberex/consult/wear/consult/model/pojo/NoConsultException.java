/*
 * Checked exception with no fields or behaviour of its own.
 */
package be.draberex.consult.wear.consult.model.pojo;

public class NoConsultException extends Exception {
}
