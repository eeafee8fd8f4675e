package common;

/**
 * A value evaluated the first time it is demanded; the value is kept, so it is evaluated only once.
 */
public class Thunk<T> {
	public interface Evaluable<T> {
		T eval();
	}
	
	private Evaluable<T> body;
	private T value;
	
	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}
	
	final T eval() {
		if (body != null) {
			value = body.eval();
			// Clearing body marks the thunk as evaluated. If eval throws, body stays set and the
			// next demand retries.
			body = null;
		}
		return value;
	}
}
