/*
 * Empty abstract base type with no fields or methods of its own.
 */
package de.brilevel.simdashboard.data;

public abstract class AbstractData {
}
