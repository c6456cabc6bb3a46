/*
 * Empty class that declares no fields or methods at all.
 */
package be.draberex.consult.wear.consult.model.pojo;

public class UnbilledUsage {
}
