/*
 * Turns a two-argument function f into a chain of two one-argument functions. invoke wraps f in a
 * Pcurry node and decorates it once, then returns a factory for the first argument. That factory
 * returns a second factory for the second argument. When the second factory runs, it calls f with
 * both arguments as lazy thunks. The static Factory is the entry point that reads f from an
 * argument array, and getType describes the whole conversion with fresh type variables.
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
public final class Pcurry extends FunctionNode {
	
	// Constructor
	public Pcurry(Object c_f) {
		// f is stored as given and may still be unevaluated; nothing is forced until getChild_f
		// runs.
		this.child_f = c_f;
	}
	
	// Children
	private Object child_f;
	public final NodeFactory<? extends Object> getChild_f() {
		// Util.demand forces the stored value, and the cast fails with ClassCastException if f is
		// not a NodeFactory.
		NodeFactory<? extends Object> rv = (NodeFactory<? extends Object>)Util.demand(child_f);
		// Writing the forced value back means later calls and getChildLazy see the evaluated
		// factory instead of forcing it again.
		child_f = rv;
		return rv;
	}
	public final boolean isChildDecorable(int childIndex) {
		switch (childIndex) {
			// The only child, f, is never decorable; both branches return false.
			case i_f: return false;
			default: return false;
		}
	}
	public final Object getChild(int childIndex) {
		switch (childIndex) {
			case i_f: return this.getChild_f();
			default: return null;
		}
	}
	public final Object getChildLazy(int childIndex) {
		switch (childIndex) {
			// Returns child_f as currently stored, without forcing it, so it is a thunk or a
			// factory depending on whether getChild_f has already run.
			case i_f: return child_f;
			default: return null;
		}
	}
	public final Lazy getChildDecSite(int childIndex) {
		switch (childIndex) {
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
	 * One slot per child; i_f (0) is the only valid index.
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
	 * Every local attribute table below is sized from this count, so any index passed to the local
	 * accessors must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public static final int[] childInhContextTypeVars = {-1};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	public final String getName() { return "silver:core:curry"; }
	
	public static NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, Object c_f) {
		try {
			// The node is decorated once per invoke, and both returned lambdas capture this
			// context, so every application reads f through the same decorated node.
			final DecoratedNode context = new Pcurry(c_f).decorate(originCtx);
			
			return new NodeFactory<NodeFactory<? extends Object>>() {
				// Only first_args[0] is used; namedArgs is ignored and further elements are
				// dropped.
				public final NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] first_args, final Object[] namedArgs) {
					return new NodeFactory<Object>() {
						public final Object invoke(final common.OriginContext originCtx, final Object[] second_args, final Object[] namedArgs2) {
							// The arguments reach f as thunks, so first_args[0] and second_args[0]
							// are demanded only if f evaluates them; for curry(f)(x)(y), f
							// receives thunks for x and y and no named arguments.
							return ((NodeFactory<? extends Object>)context.childAsIs(Pcurry.i_f)).invoke(originCtx, new Object[] { 
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return Util.demandIndex(first_args, 0);
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return Util.demandIndex(second_args, 0);
									}
								})
							}, null);
						}
						
						// Describes the innermost lambda as a one-argument function from the
						// second argument's type to the result type.
						public final common.TypeRep getType() {
							new common.VarTypeRep();
							new common.VarTypeRep();
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1467")), new common.BaseTypeRep("b1468"));
						}
						
						public final String toString() {
							return "lambda at silver:core:Function.sv:15:18";
						}
					};
				}
				
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1466")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("b1467")), new common.BaseTypeRep("b1468")));
				}
				
				public final String toString() {
					return "lambda at silver:core:Function.sv:15:9";
				}
			};
		} catch (Throwable t) {
			// This wraps only failures while building and decorating the node; errors raised later
			// when the returned lambdas run are not caught here.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry", t);
		}
	}
	
	/**
	 * A shared factory instance that callers can pass around as the curry function value.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>> {
		public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// Only args[0] becomes f; namedArgs and any further arguments are ignored.
			return Pcurry.invoke(originCtx, args[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Fresh variables on each call give every use of curry its own type variables.
			common.VarTypeRep freshTypeVar_1466 = new common.VarTypeRep();
			common.VarTypeRep freshTypeVar_1467 = new common.VarTypeRep();
			common.VarTypeRep freshTypeVar_1468 = new common.VarTypeRep();
			// Encodes (a, b) -> c as the argument type and a -> (b -> c) as the result type, with
			// a, b and c being the three fresh variables above.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), freshTypeVar_1466), freshTypeVar_1467), freshTypeVar_1468)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_1466), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_1467), freshTypeVar_1468)));
		}
		
		public final String toString() {
			return "silver:core:curry";
		}
	}
}
