package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of clj-campfire.core: refers clojure.core, loads clj-campfire.utils by initializing
 * zenmeza.utils__init (require would look for it under another name) and requires
 * [clojure.data.json :as json], with Compiler.LOADER bound to this class's loader.
 */
public final class core$loading__5569__auto____2768 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = (AFn) Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = (AFn) RT.vector(Symbol.intern(null, "clojure.data.json"),
            RT.keyword(null, "as"), Symbol.intern(null, "json"));

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            RT.classForName("zenmeza.utils__init");
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        } finally {
            Var.popThreadBindings();
        }
    }
}
