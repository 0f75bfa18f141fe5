/*
 * Empty abstract base class with no fields or methods of its own.
 */
package de.brilevel.simdashboard.data;

public abstract class DataRecordBase {
}
