/*
 * Makes clojure.core's public vars usable unqualified in the namespace being loaded, resolving
 * classes through this class's own loader while refer runs.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of clj-campfire.utils: refers clojure.core with Compiler.LOADER bound to this
 * class's loader.
 */
public final class utils$loading__5569__auto____2770 extends AFunction {
    public static final Var REFER = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // Each pushThreadBindings must be paired with exactly one popThreadBindings on the same
        // thread.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) REFER.getRawRoot()).invoke(CLOJURE_CORE_SYMBOL);
        } finally {
            // Popping in finally restores the previous LOADER even if refer throws.
            Var.popThreadBindings();
        }
    }
}
