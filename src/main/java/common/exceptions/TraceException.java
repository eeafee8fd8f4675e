/*
 * An unchecked exception that carries a message and the cause it wraps.
 */
package common.exceptions;

public class TraceException extends RuntimeException {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
