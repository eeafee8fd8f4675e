package common;

/**
 * A node as decorated in a context.
 */
public class DecoratedNode {
	private final FunctionNode node;
	
	/**
	 * Package-private, so code outside common gets one through FunctionNode.decorate.
	 */
	DecoratedNode(final FunctionNode node) {
		this.node = node;
	}
	
	/**
	 * The node's child of that index as it is, undecorated.
	 */
	public Object childAsIs(final int childIndex) {
		return node.getChild(childIndex);
	}
}
