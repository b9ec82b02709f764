/*
 * GETs users/me.json through get-json with the settings' credentials and returns the :user entry
 * of the reply.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (my-info settings): the user of the settings' API token. */
public final class core$my_info extends AFunction {
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Keyword USER = RT.keyword(null, "user");

    public Object invoke(Object settings) {
        return RT.get(((IFn) GET_JSON.getRawRoot()).invoke(settings, "users/me"), USER);
    }
}
