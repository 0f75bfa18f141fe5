package de.brilevel.simdashboard.api.objects;

/**
 * Helper Class to process an API response whose content is not read
 */
public class SimpleResult {
    public SimpleResult() {
    }
}
