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
    public static final Var REFER = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE = RT.var("clojure.core", "require");
    public static final AFn JSON_REQUIRE_SPEC = (AFn) RT.vector(Symbol.intern(null, "clojure.data.json"),
            RT.keyword(null, "as"), Symbol.intern(null, "json"));

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(CLOJURE_CORE_SYMBOL);
            RT.classForName("zenmeza.utils__init");
            return ((IFn) REQUIRE.getRawRoot()).invoke(JSON_REQUIRE_SPEC);
        } finally {
            Var.popThreadBindings();
        }
    }
}
