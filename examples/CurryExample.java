import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import silver.core.Pcurry;

/**
 * Curries a two-argument function and applies it one argument at a time.
 * Run against the built classes: java -cp target/classes examples/CurryExample.java
 */
public class CurryExample {
	public static void main(String[] args) {
		NodeFactory<String> pair = new NodeFactory<String>() {
			public String invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
				// Arguments may arrive as thunks, so each is demanded before it is used.
				return "pair(" + Util.demandIndex(args, 0) + ", " + Util.demandIndex(args, 1) + ")";
			}
			
			public TypeRep getType() {
				return null;
			}
		};
		OriginContext ctx = new OriginContext();
		// Each invoke supplies one argument, and the second one calls pair with both, so this
		// prints pair(first, second).
		Object result = Pcurry.invoke(ctx, pair)
			.invoke(ctx, new Object[] { "first" }, null)
			.invoke(ctx, new Object[] { "second" }, null);
		System.out.println("curry(pair)(first)(second) = " + result);
		System.out.println("type of curry: " + Pcurry.factory.getType());
	}
}
