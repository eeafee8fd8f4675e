package common;

/**
 * A type variable, named apart from every other one.
 */
public class VarTypeRep extends TypeRep {
	private static int count = 0;
	private final String name;
	
	public VarTypeRep() {
		// The static counter numbers each new variable: the first is a0, the next a1.
		name = "a" + count++;
	}
	
	public String toString() {
		return name;
	}
}
