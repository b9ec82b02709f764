package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce KeywordKeys {}): the protocol var gets the root {} only when it has none.
 */
public final class utils$fn__2781 extends AFunction {
    public static final Var KEYWORD_KEYS_VAR = RT.var("clj-campfire.utils", "KeywordKeys");

    public Object invoke() {
        if (KEYWORD_KEYS_VAR.hasRoot()) {
            return null;
        }
        KEYWORD_KEYS_VAR.bindRoot(PersistentArrayMap.EMPTY);
        return KEYWORD_KEYS_VAR;
    }
}
