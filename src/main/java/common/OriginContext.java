package common;

/**
 * The context handed to every invoke and to decorate; the library's caller creates one.
 */
public class OriginContext {
}
