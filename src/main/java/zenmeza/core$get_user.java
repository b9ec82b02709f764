/*
 * GETs users/ID.json through get-json, e.g. users/42.json for user id 42, and returns the reply's
 * :user entry.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-user settings user-id): the user of that id. */
public final class core$get_user extends AFunction {
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Keyword USER = RT.keyword(null, "user");

    public Object invoke(Object settings, Object userId) {
        return RT.get(((IFn) GET_JSON.getRawRoot()).invoke(settings, "users/" + userId), USER);
    }
}
