package common;

/**
 * A type, rendered readably by toString.
 */
public abstract class TypeRep {
}
