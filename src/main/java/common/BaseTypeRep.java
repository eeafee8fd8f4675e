/*
 * A type given by a name, which toString returns unchanged.
 */
package common;

public class BaseTypeRep extends TypeRep {
	private final String name;
	
	public BaseTypeRep(final String name) {
		this.name = name;
	}
	
	public String toString() {
		return name;
	}
}
