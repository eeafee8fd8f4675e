package common;

/**
 * A function value: invoke applies it to positional (and named) arguments, getType describes it.
 */
public abstract class NodeFactory<T> {
	/**
	 * Callers here pass null for namedArgs, so implementations must not rely on it.
	 */
	public abstract T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs);
	
	public abstract TypeRep getType();
}
