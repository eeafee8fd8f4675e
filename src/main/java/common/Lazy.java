package common;

/**
 * The element type of the attribute tables.
 */
public interface Lazy {
}
