package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (account settings): the account. */
public final class core$account extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-json");
    public static final Keyword const__1 = RT.keyword(null, "account");

    public Object invoke(Object settings) {
        return RT.get(((IFn) const__0.getRawRoot()).invoke(settings, "account"), const__1);
    }
}
