package slingshot;

import clojure.lang.AFunction;
import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of slingshot.slingshot: refers clojure.core with Compiler.LOADER bound to this
 * class's loader. The expansions of try+ and throw+ call only clojure.core, get-throw-context
 * and slingshot$throw_PLUS_.wrap, all loaded with this namespace.
 */
public final class slingshot$loading__5569__auto____1062 extends AFunction {
    public static final Var REFER = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) REFER.getRawRoot()).invoke(CLOJURE_CORE_SYMBOL);
        } finally {
            Var.popThreadBindings();
        }
    }
}
