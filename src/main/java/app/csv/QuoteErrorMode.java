package app.csv;

/**
 * Behavior configuration for handling quoting errors while parsing.
 *
 */
public enum QuoteErrorMode {
	
	STOP_AT_CLOSING_QUOTE,

	STOP_AT_DELIMITER,

	SKIP_VALUE,

	RAISE_ERROR
}
