package common;

public final class Util {
	/**
	 * The value of a thunk, or the object itself when it is not one.
	 */
	public static Object demand(final Object o) {
		return o instanceof Thunk ? ((Thunk<?>)o).eval() : o;
	}
	
	public static Object demandIndex(final Object[] args, final int index) {
		// An index past the end of args throws ArrayIndexOutOfBoundsException, and a null array
		// throws NullPointerException.
		return demand(args[index]);
	}
}
