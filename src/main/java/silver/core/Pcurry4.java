/*
 * Turns a function of four arguments into a chain of four one-argument functions: invoke wraps the
 * argument in a Pcurry4 node, decorates it, and returns nested NodeFactory objects that each
 * capture one argument array. Only the fourth call reaches the original function, passing all four
 * captured first elements as lazy thunks. The static tables and index-based getters let the
 * runtime look up children and locals by number. Factory adapts the runtime's array-based calling
 * convention to invoke, and each getType reports the function type seen at that level.
 */
package silver.core;

public final class Pcurry4 extends common.FunctionNode {
  /**
   * Index of the single child, the wrapped function; the switches below and the childAsIs lookup
   * in invoke all use it.
   */
  public static final int i_f = 0;
  /**
   * Sizes every per-local table below, so any local key passed to the getters must lie in 0 to
   * num_local_attrs minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry4;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, matching the single child reported by getNumberOfChildren.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
  public static final boolean [] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
  public static final common.Lazy [] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the function exactly as passed to the constructor until getChild_f runs, then holds the
   * demanded result in its place.
   */
  private Object child_f;
  public Pcurry4(final Object c_f) {
    super();
    this.child_f = c_f;
  }
  public final common.NodeFactory<? extends Object> getChild_f() {
    // Passes the stored value through common.Util.demand and writes the result back, so later
    // calls skip that step and getChildLazy sees the demanded value; a value that is not a
    // NodeFactory fails here with a ClassCastException.
    common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(child_f);
    child_f = result;
    return result;
  }
  /**
   * The function child is never reported as decorable, and neither is any other index.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case i_f: return false;
      default: return false;
    }
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_f: return getChild_f();
      default: return null;
    }
  }
  /**
   * Returns the stored value without demanding it, which is the original argument before
   * getChild_f has run and the cached result afterwards; any index other than 0 gives null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_f: return child_f;
      default: return null;
    }
  }
  /**
   * No index has a decoration site, so every call yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * These getters index the static tables directly with no range check, so a key outside the table
   * throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:curry4";
  }
  /**
   * Builds the curried chain: curry4(f) applied to x, then y, then z, then w, ends by calling f
   * once with four thunks for x, y, z and w, so if f sums its arguments, applying 1, 2, 3 and 4
   * gives 10.
   */
  public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>> invoke(final common.OriginContext originCtx, final Object c_f) {
    try {
    // Decorated once per call to invoke; every nested level captures this same context, so each
    // final application reads f from the same node.
    final common.DecoratedNode context = (new Pcurry4(c_f)).decorate(originCtx);
    return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>() {
      // First level: captures first_args and returns the next level; nothing is evaluated and the
      // named arguments are ignored.
      @Override
      public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>> invoke(final common.OriginContext originCtx, final Object[] first_args, final Object[] namedArgs) {
        return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object >>>() {
          @Override
          public final common.NodeFactory<? extends common.NodeFactory<? extends Object >> invoke(final common.OriginContext originCtx, final Object[] second_args, final Object[] namedArgs) {
            return new common.NodeFactory<common.NodeFactory<? extends Object >>() {
              @Override
              public final common.NodeFactory<? extends Object > invoke(final common.OriginContext originCtx, final Object[] third_args, final Object[] namedArgs) {
                return new common.NodeFactory<Object >() {
                  // Last level: only here is the wrapped function called, and nothing happens
                  // earlier in the chain besides capturing arrays.
                  @Override
                  public final Object invoke(final common.OriginContext originCtx, final Object[] fourth_args, final Object[] namedArgs) {
                    // Each argument is wrapped in a common.Thunk whose eval reads element 0 of its
                    // captured array, so that read is deferred until the thunk is evaluated and
                    // any further elements are ignored; f receives null for named arguments.
                    return ((common.NodeFactory<? extends Object>)context.childAsIs(i_f)).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.demandIndex(first_args, 0);
                      }
                    }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.demandIndex(second_args, 0);
                      }
                    }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.demandIndex(third_args, 0);
                      }
                    }),
                    new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return common.Util.demandIndex(fourth_args, 0);
                      }
                    })}, null);
                  }
                  // Reports a one-argument function type built from two named base types, the last
                  // argument type and the result type.
                  public final common.TypeRep getType() {
                    new common.VarTypeRep();
                    new common.VarTypeRep();
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1507")), new common.BaseTypeRep("b1508"));
                  }
                  // Label shown when this lambda is printed, identifying the source position of
                  // the innermost lambda.
                  public final String toString() {
                    return "lambda at silver:core:Function.sv:23:36";
                  }
                };
              }
              public final common.TypeRep getType() {
                new common.VarTypeRep();
                new common.VarTypeRep();
                new common.VarTypeRep();
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1506")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1507")), new common.BaseTypeRep("b1508")));
              }
              public final String toString() {
                return "lambda at silver:core:Function.sv:23:27";
              }
            };
          }
          public final common.TypeRep getType() {
            new common.VarTypeRep();
            new common.VarTypeRep();
            new common.VarTypeRep();
            new common.VarTypeRep();
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1505")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1506")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1507")), new common.BaseTypeRep("b1508"))));
          }
          public final String toString() {
            return "lambda at silver:core:Function.sv:23:18";
          }
        };
      }
      public final common.TypeRep getType() {
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1504")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1505")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1506")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1507")), new common.BaseTypeRep("b1508")))));
      }
      public final String toString() {
        return "lambda at silver:core:Function.sv:23:9";
      }
    };
    } catch (Throwable t) {
      // The try covers only decorating the node and building the outer factory; errors raised
      // later, when the returned levels are invoked, leave through those invoke calls and not
      // through this handler.
      throw new common.exceptions.TraceException ("Error while evaluating function silver:core:curry4", t);
    }
  }
  /**
   * Shared instance through which the runtime calls this function as a value.
   */
  public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>> {
    public Factory() { super(); }
    /**
     * Takes children[0] as the wrapped function and ignores any further children and the named
     * arguments.
     */
    public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return Pcurry4.invoke(originCtx, children[0]); }
    /**
     * Builds five fresh type variables a to e and returns the type of the whole function: with
     * those names it reads as a four-argument function from a, b, c, d to e, mapped to a chain of
     * one-argument functions a to b to c to d to e.
     */
    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_1504 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1505 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1506 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1507 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1508 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {  }), freshTypeVar_1504), freshTypeVar_1505), freshTypeVar_1506), freshTypeVar_1507), freshTypeVar_1508)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1504), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1505), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1506), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1507), freshTypeVar_1508)))));
    }
    public final String toString() { return "silver:core:curry4"; }
  }
}
