package common;

/**
 * The base class of a function's node, which holds its children.
 */
public abstract class FunctionNode {
	public abstract Object getChild(int childIndex);
	
	/**
	 * The context is not kept; each call returns a new wrapper over this node.
	 */
	public DecoratedNode decorate(final OriginContext originCtx) {
		return new DecoratedNode(this);
	}
}
