/*
 * Rebuilds a vector with keyword-keys applied to each element, so conversion recurses through
 * nested vectors and maps by protocol dispatch.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** keyword-keys extended to PersistentVector: (vec (map keyword-keys e)). */
public final class utils$fn__2799 extends AFunction {
    public static final Var VEC = RT.var("clojure.core", "vec");
    public static final Var MAP = RT.var("clojure.core", "map");
    public static final Var KEYWORD_KEYS = RT.var("clj-campfire.utils", "keyword-keys");

    public Object invoke(Object e) {
        // vec realizes map's lazy seq at once, e.g. [{"a" 1} 2] becomes [{:a 1} 2].
        return ((IFn) VEC.getRawRoot()).invoke(((IFn) MAP.getRawRoot()).invoke(KEYWORD_KEYS.getRawRoot(), e));
    }
}
