package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-user settings user-id): the user of that id. */
public final class core$get_user extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-json");
    public static final Keyword const__1 = RT.keyword(null, "user");

    public Object invoke(Object settings, Object userId) {
        return RT.get(((IFn) const__0.getRawRoot()).invoke(settings, "users/" + userId), const__1);
    }
}
