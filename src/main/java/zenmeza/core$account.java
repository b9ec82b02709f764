/*
 * Fetches account.json through get-json and returns the reply's :account entry, nil when the reply
 * lacks it.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (account settings): the account. */
public final class core$account extends AFunction {
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Keyword ACCOUNT = RT.keyword(null, "account");

    public Object invoke(Object settings) {
        return RT.get(((IFn) GET_JSON.getRawRoot()).invoke(settings, "account"), ACCOUNT);
    }
}
