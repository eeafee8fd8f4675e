package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class CurryTest {
	private final OriginContext ctx = new OriginContext();
	
	/** A function whose result lists the arguments it demands, in order; it demands those in uses. */
	private static NodeFactory<String> show(final int... uses) {
		return new NodeFactory<String>() {
			public String invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
				StringBuilder sb = new StringBuilder("f");
				// Demanded arguments follow "f" in the order of uses. For example, show(1) on {x,
				// "b"} gives "f b" without touching x.
				for (int i : uses) {
					sb.append(' ').append(Util.demandIndex(args, i));
				}
				return sb.toString();
			}
			
			public TypeRep getType() {
				return null;
			}
		};
	}
	
	/** Applies a curried function to its arguments one at a time. */
	private Object apply(Object curried, Object... args) {
		for (Object arg : args) {
			// Each stage gets a one-element array; the last invoke returns f's result rather than
			// a function.
			curried = ((NodeFactory<?>)curried).invoke(ctx, new Object[] { arg }, null);
		}
		return curried;
	}
	
	@Test
	public void curryAppliesArgumentsInOrder() {
		// Compared against calling f directly, so currying must not change the result.
		assertEquals(show(0, 1).invoke(ctx, new Object[] { "a", "b" }, null), apply(Pcurry.invoke(ctx, show(0, 1)), "a", "b"));
	}
	
	@Test
	public void curry3ThroughItsFactory() {
		// Through the factory, f is passed as the only positional argument.
		Object curried = Pcurry3.factory.invoke(ctx, new Object[] { show(0, 1, 2) }, null);
		assertEquals("f a b c", apply(curried, "a", "b", "c"));
	}
	
	@Test
	public void curry4AppliesArgumentsInOrder() {
		assertEquals("f a b c d", apply(Pcurry4.invoke(ctx, show(0, 1, 2, 3)), "a", "b", "c", "d"));
	}
	
	@Test
	public void curry5AppliesArgumentsInOrder() {
		assertEquals("f a b c d e", apply(Pcurry5.invoke(ctx, show(0, 1, 2, 3, 4)), "a", "b", "c", "d", "e"));
	}
	
	@Test
	public void curryTypeSharesEachArgumentsVariable() {
		String type = Pcurry.factory.getType().toString();
		// Expects Function(1) of a two-parameter function over a, b and c, yielding a to b to c.
		// The back-references require those same variables to reappear.
		Matcher m = Pattern.compile("\\(\\(Function\\(1\\) \\(\\(\\(Function\\(2\\) (\\w+)\\) (\\w+)\\) (\\w+)\\)\\) "
			+ "\\(\\(Function\\(1\\) \\1\\) \\(\\(Function\\(1\\) \\2\\) \\3\\)\\)\\)").matcher(type);
		assertTrue(type, m.matches());
		// The two parameter types must get distinct variable names.
		assertNotEquals(type, m.group(1), m.group(2));
	}
	
	@Test
	public void argumentsAndFunctionAreEvaluatedLazily() {
		// An argument that f never demands is never evaluated.
		Thunk<Object> never = new Thunk<Object>(() -> { throw new AssertionError("evaluated"); });
		// never throws if forced; show(1) demands only "b".
		assertEquals("f b", apply(Pcurry.invoke(ctx, show(1)), never, "b"));
		
		// f given as a thunk is forced once, however often the curried function is applied.
		int[] forced = { 0 };
		Object curried = Pcurry.invoke(ctx, new Thunk<Object>(() -> { forced[0]++; return show(0, 1); }));
		assertEquals("f a b", apply(curried, "a", "b"));
		assertEquals("f c d", apply(curried, "c", "d"));
		// The thunk keeps its value, so two full applications force f only once.
		assertEquals(1, forced[0]);
		
		// A stage given an empty argument array fails only when f demands that argument.
		Object stage = Pcurry4.invoke(ctx, show(1, 2, 3)).invoke(ctx, new Object[0], null);
		assertEquals("f b c d", apply(stage, "b", "c", "d"));
		stage = Pcurry4.invoke(ctx, show(0)).invoke(ctx, new Object[0], null);
		try {
			// show(0) demands the argument that the empty array never supplied.
			apply(stage, "b", "c", "d");
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}
}
