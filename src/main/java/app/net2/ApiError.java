package app.net2;

/**
 * The error body of a failed API response; it is parsed but not read.
 */
public class ApiError {
}
