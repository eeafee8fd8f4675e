package common;

/**
 * The type constructor of functions with that many positional parameters.
 */
public class FunctionTypeRep extends TypeRep {
	private final int params;
	
	/**
	 * namedParams is not kept and never shows in toString.
	 */
	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
	}
	
	public String toString() {
		return "Function(" + params + ")";
	}
}
