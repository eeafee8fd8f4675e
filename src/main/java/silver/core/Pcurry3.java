/*
 * Turns a three-argument function f into three nested one-argument functions. invoke wraps f in a
 * Pcurry3 node and decorates it once, then returns a factory that accepts the first argument. That
 * factory returns a factory for the second argument, which in turn returns one for the third. Only
 * the third application calls f, passing all three captured arguments as lazy thunks. The static
 * Factory reads f from an argument array and delegates to invoke. Its getType relates the
 * three-argument type to the nested one-argument types through four fresh type variables.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;

/**
 * Converts an uncurried function to a curried function.
 * 
 * @param f  An uncurried function.
 * @return   A curried function.
 */
public final class Pcurry3 extends FunctionNode {
	
	// Constructor
	public Pcurry3(Object c_f) {
		// The child may arrive unevaluated; it is forced only on demand through getChild_f.
		this.child_f = c_f;
	}
	
	// Children
	private Object child_f;
	public final NodeFactory<? extends Object> getChild_f() {
		// Forcing through Util.demand evaluates a thunk, and the cast throws ClassCastException if
		// the result is not a NodeFactory.
		NodeFactory<? extends Object> rv = (NodeFactory<? extends Object>)Util.demand(child_f);
		// Caching the forced value avoids re-evaluating f on later reads and lets getChildLazy
		// return the evaluated factory afterwards.
		child_f = rv;
		return rv;
	}
	public final boolean isChildDecorable(int childIndex) {
		switch (childIndex) {
			// f is treated as a plain value, not a decorable tree; both branches give false.
			case i_f: return false;
			default: return false;
		}
	}
	public final Object getChild(int childIndex) {
		switch (childIndex) {
			case i_f: return this.getChild_f();
			// Any index other than i_f has no child and yields null.
			default: return null;
		}
	}
	public final Object getChildLazy(int childIndex) {
		switch (childIndex) {
			// Gives back child_f in its current form, unforced, which may be either a pending
			// thunk or an already-cached factory.
			case i_f: return child_f;
			default: return null;
		}
	}
	public final Lazy getChildDecSite(int childIndex) {
		switch (childIndex) {
			// No child has a decoration site, so every index returns null.
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public static final int i_f = 0;
	
	// Inherited attribute accessors
	public final Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	public final Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	/**
	 * Sized for the single child at index i_f (0).
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	
	// Local attribute accessors
	public final boolean isLocalDecorable(int attrIndex) {
		return localDecorable[attrIndex];
	}
	public final Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public final Lazy getLocalDecSite(int attrIndex) {
		return localDecSites[attrIndex];
	}
	
	/**
	 * The local name, decorability, attribute, decoration-site and inherited tables all use this
	 * length, so local indices must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry3;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public static final int[] childInhContextTypeVars = {-1};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	public final String getName() { return "silver:core:curry3"; }
	
	public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, Object c_f) {
		try {
			// Decoration happens once, before any argument is supplied, and all three nested
			// lambdas share this context to reach f.
			final DecoratedNode context = new Pcurry3(c_f).decorate(originCtx);
			
			return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
				// Each level keeps only element 0 of its positional array; named arguments at
				// every level are ignored.
				public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] first_args, final Object[] namedArgs) {
					return new NodeFactory<NodeFactory<? extends Object>>() {
						public final NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] second_args, final Object[] namedArgs2) {
							return new NodeFactory<Object>() {
								public final Object invoke(final common.OriginContext originCtx, final Object[] third_args, final Object[] namedArgs3) {
									// Nothing is evaluated until f runs, and each argument is
									// demanded only if f uses it; for curry3(f)(x)(y)(z), f
									// receives thunks for x, y and z in that order and null named
									// arguments.
									return ((NodeFactory<? extends Object>)context.childAsIs(Pcurry3.i_f)).invoke(originCtx, new Object[] { 
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Util.demandIndex(first_args, 0);
											}
										}),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Util.demandIndex(second_args, 0);
											}
										}),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Util.demandIndex(third_args, 0);
											}
										})
									}, null);
								}
								
								// Type of the innermost lambda, taking the third argument's type
								// to the result type.
								public final common.TypeRep getType() {
									new common.VarTypeRep();
									new common.VarTypeRep();
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1484")), new common.BaseTypeRep("b1485"));
								}
								
								public final String toString() {
									return "lambda at silver:core:Function.sv:19:27";
								}
							};
						}
						
						// Type of the middle lambda, which takes the second argument and returns
						// the innermost lambda.
						public final common.TypeRep getType() {
							new common.VarTypeRep();
							new common.VarTypeRep();
							new common.VarTypeRep();
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1483")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1484")), new common.BaseTypeRep("b1485")));
						}
						
						public final String toString() {
							return "lambda at silver:core:Function.sv:19:18";
						}
					};
				}
				
				// Type of the outer lambda, a chain of three one-argument functions ending in the
				// result type.
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1482")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1483")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1484")), new common.BaseTypeRep("b1485"))));
				}
				
				public final String toString() {
					return "lambda at silver:core:Function.sv:19:9";
				}
			};
		} catch (Throwable t) {
			// Only failures while constructing or decorating the node are wrapped with this
			// message; exceptions from applying the returned lambdas happen after invoke has
			// returned.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry3", t);
		}
	}
	
	/**
	 * A shared instance through which curry3 can be passed as a function value.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> {
		public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// f is taken from args[0]; namedArgs and any extra positional arguments are not read.
			return Pcurry3.invoke(originCtx, args[0]);
		}
		
		public final common.AppTypeRep getType() {
			// New type variables are created per call, so separate uses of curry3 do not share
			// them.
			common.VarTypeRep freshTypeVar_1482 = new common.VarTypeRep();
			common.VarTypeRep freshTypeVar_1483 = new common.VarTypeRep();
			common.VarTypeRep freshTypeVar_1484 = new common.VarTypeRep();
			common.VarTypeRep freshTypeVar_1485 = new common.VarTypeRep();
			// Builds a function whose argument is (a, b, c) -> d, a function type of arity 3, and
			// whose result is a -> (b -> (c -> d)), where a, b, c and d are the four fresh
			// variables.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { }), freshTypeVar_1482), freshTypeVar_1483), freshTypeVar_1484), freshTypeVar_1485)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_1482), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_1483), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_1484), freshTypeVar_1485))));
		}
		
		public final String toString() {
			return "silver:core:curry3";
		}
	}
}
