package common;

/**
 * A type constructor applied to an argument type.
 */
public class AppTypeRep extends TypeRep {
	private final TypeRep constructor;
	private final TypeRep argument;
	
	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}
	
	/**
	 * Function(2) applied to a0 and then to a1 prints as ((Function(2) a0) a1).
	 */
	public String toString() {
		return "(" + constructor + " " + argument + ")";
	}
}
