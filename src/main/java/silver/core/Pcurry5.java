/*
 * Turns a function of five arguments into a chain of five one-argument functions. invoke decorates
 * a Pcurry5 node that holds the function and returns five nested NodeFactory levels; each level
 * captures its argument array and returns the next, and the fifth calls the stored function with
 * five lazy thunks. The tables and getters expose the single child and the locals to the runtime
 * by index. Factory is the entry point the runtime uses for curry5 as a value, and the getType
 * methods describe the remaining function type at each depth.
 */
package silver.core;

public final class Pcurry5 extends common.FunctionNode {
  /**
   * Index of the only child, the function being curried; the switches and the final childAsIs call
   * depend on it being 0.
   */
  public static final int i_f = 0;
  /**
   * Every local table is sized from this count, so the getters below accept keys from 0 to
   * num_local_attrs minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Exactly one row, because this node has one child.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
  public static final boolean [] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
  public static final common.Lazy [] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Keeps the function as passed until getChild_f demands it and caches the outcome here.
   */
  private Object child_f;
  public Pcurry5(final Object c_f) {
    super();
    this.child_f = c_f;
  }
  public final common.NodeFactory<? extends Object> getChild_f() {
    // Demands the stored child with common.Util.demand and stores the result, so repeated calls do
    // the work once; the cast fails with ClassCastException if the value is not a NodeFactory.
    common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>) common.Util.demand(child_f);
    child_f = result;
    return result;
  }
  /**
   * Both branches give false, so no index is ever reported as a decorable child.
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
   * Gives the stored value without forcing it: the raw argument if getChild_f has not run yet,
   * otherwise the cached result; indexes other than 0 give null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_f: return child_f;
      default: return null;
    }
  }
  /**
   * There is no decoration site for any child, so every index returns null.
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
   * Direct array lookups with no bounds check; a key outside the static table raises
   * ArrayIndexOutOfBoundsException.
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
    return "silver:core:curry5";
  }
  /**
   * Example: curry5(f) applied in turn to a, b, c, d and e performs a single call to f with thunks
   * for a, b, c, d and e; no earlier level calls f or evaluates any argument.
   */
  public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>> invoke(final common.OriginContext originCtx, final Object c_f) {
    try {
    // One decorated node per call to invoke; all five levels close over it, so every complete
    // application of the chain calls the same stored function.
    final common.DecoratedNode context = (new Pcurry5(c_f)).decorate(originCtx);
    return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>>() {
      // Level one of five: keeps first_args and returns level two, and ignores its named
      // arguments.
      @Override
      public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>> invoke(final common.OriginContext originCtx, final Object[] first_args, final Object[] namedArgs) {
        return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>() {
          // Level two: keeps second_args alongside first_args and returns level three.
          @Override
          public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>> invoke(final common.OriginContext originCtx, final Object[] second_args, final Object[] namedArgs) {
            return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object >>>() {
              // Level three: keeps third_args and returns level four.
              @Override
              public final common.NodeFactory<? extends common.NodeFactory<? extends Object >> invoke(final common.OriginContext originCtx, final Object[] third_args, final Object[] namedArgs) {
                return new common.NodeFactory<common.NodeFactory<? extends Object >>() {
                  // Level four: keeps fourth_args and returns the final level.
                  @Override
                  public final common.NodeFactory<? extends Object > invoke(final common.OriginContext originCtx, final Object[] fourth_args, final Object[] namedArgs) {
                    return new common.NodeFactory<Object >() {
                      // Level five: with all five arrays captured, this is the only place the
                      // wrapped function is invoked.
                      @Override
                      public final Object invoke(final common.OriginContext originCtx, final Object[] fifth_args, final Object[] namedArgs) {
                        // Element 0 of each captured array is read inside a thunk, only when that
                        // thunk is evaluated; other elements are never read, and null is passed as
                        // the named arguments.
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
                        }),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return common.Util.demandIndex(fifth_args, 0);
                          }
                        })}, null);
                      }
                      // Type of the last level: a one-argument function from the fifth argument
                      // type to the result type, both given as named base types.
                      public final common.TypeRep getType() {
                        new common.VarTypeRep();
                        new common.VarTypeRep();
                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1536")), new common.BaseTypeRep("b1537"));
                      }
                      // Printed name of this lambda, pointing at its source position for
                      // diagnostics.
                      public final String toString() {
                        return "lambda at silver:core:Function.sv:27:45";
                      }
                    };
                  }
                  // Type of level four: takes the fourth argument type and returns the level-five
                  // function type.
                  public final common.TypeRep getType() {
                    new common.VarTypeRep();
                    new common.VarTypeRep();
                    new common.VarTypeRep();
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1536")), new common.BaseTypeRep("b1537")));
                  }
                  public final String toString() {
                    return "lambda at silver:core:Function.sv:27:36";
                  }
                };
              }
              // Type of level three: each step of the chain adds one more one-argument function
              // layer, here for the third argument type.
              public final common.TypeRep getType() {
                new common.VarTypeRep();
                new common.VarTypeRep();
                new common.VarTypeRep();
                new common.VarTypeRep();
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1534")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1536")), new common.BaseTypeRep("b1537"))));
              }
              public final String toString() {
                return "lambda at silver:core:Function.sv:27:27";
              }
            };
          }
          // Type of level two: four nested one-argument function layers ending in the result type.
          public final common.TypeRep getType() {
            new common.VarTypeRep();
            new common.VarTypeRep();
            new common.VarTypeRep();
            new common.VarTypeRep();
            new common.VarTypeRep();
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1533")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1534")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1536")), new common.BaseTypeRep("b1537")))));
          }
          public final String toString() {
            return "lambda at silver:core:Function.sv:27:18";
          }
        };
      }
      // Type of the outer factory returned by invoke: five nested one-argument function layers
      // ending in the result type.
      public final common.TypeRep getType() {
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1532")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1533")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1534")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("b1536")), new common.BaseTypeRep("b1537"))))));
      }
      public final String toString() {
        return "lambda at silver:core:Function.sv:27:9";
      }
    };
    } catch (Throwable t) {
      // Only failures while decorating the node or building the outer factory are wrapped here;
      // failures inside later invoke calls are not caught by this handler.
      throw new common.exceptions.TraceException ("Error while evaluating function silver:core:curry5", t);
    }
  }
  /**
   * Single shared Factory used when curry5 is referenced as a value.
   */
  public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>>> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>>> {
    public Factory() { super(); }
    /**
     * Treats children[0] as the function to curry; further children and the named arguments are
     * not read.
     */
    public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object >>>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return Pcurry5.invoke(originCtx, children[0]); }
    /**
     * Uses six fresh type variables a to f and returns the full type: a five-argument function
     * from a, b, c, d, e to f, mapped to the chain a to b to c to d to e to f.
     */
    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_1532 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1533 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1534 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1535 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1536 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_1537 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {  }), freshTypeVar_1532), freshTypeVar_1533), freshTypeVar_1534), freshTypeVar_1535), freshTypeVar_1536), freshTypeVar_1537)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1532), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1533), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1534), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1535), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), freshTypeVar_1536), freshTypeVar_1537))))));
    }
    public final String toString() { return "silver:core:curry5"; }
  }
}
