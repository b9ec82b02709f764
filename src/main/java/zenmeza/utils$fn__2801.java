/*
 * Converts a map for keyword-keys: each key goes through clojure.core/keyword and each value back
 * through keyword-keys, so nested maps and vectors convert too.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** keyword-keys extended to maps: (map-keys-and-vals keyword keyword-keys e). */
public final class utils$fn__2801 extends AFunction {
    public static final Var MAP_KEYS_AND_VALS = RT.var("clj-campfire.utils", "map-keys-and-vals");
    public static final Var KEYWORD = RT.var("clojure.core", "keyword");
    public static final Var KEYWORD_KEYS = RT.var("clj-campfire.utils", "keyword-keys");

    public Object invoke(Object e) {
        // For example {"id" 1 "user" {"name" "a"}} gives {:id 1 :user {:name "a"}}.
        return ((IFn) MAP_KEYS_AND_VALS.getRawRoot()).invoke(KEYWORD.getRawRoot(), KEYWORD_KEYS.getRawRoot(), e);
    }
}
