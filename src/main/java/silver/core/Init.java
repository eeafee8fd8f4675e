package silver.core;

/**
 * How many local attributes each function of this package has; none of them declares a local.
 */
public final class Init {
	/**
	 * One constant per curry function, each zero because none of them declares a local attribute.
	 */
	public static final int count_local__ON__silver_core_curry = 0;
	public static final int count_local__ON__silver_core_curry3 = 0;
	public static final int count_local__ON__silver_core_curry4 = 0;
	public static final int count_local__ON__silver_core_curry5 = 0;
}
