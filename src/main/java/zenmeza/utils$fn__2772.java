package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds clj-campfire.utils to clojure.core/*loaded-libs*. load() runs it in a transaction.
 */
public final class utils$fn__2772 extends AFunction {
    public static final Var COMMUTE = RT.var("clojure.core", "commute");
    public static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    public static final Var CONJ = RT.var("clojure.core", "conj");
    public static final AFn NS_SYMBOL = Symbol.intern(null, "clj-campfire.utils");

    public Object invoke() {
        // LOADED_LIBS.get() yields the ref held by the var, not its contents; commute applies conj
        // to the ref's value when the transaction commits.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(), NS_SYMBOL);
    }
}
