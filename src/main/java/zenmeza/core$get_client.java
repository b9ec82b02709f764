package zenmeza;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

import org.asynchttpclient.Dsl;

/**
 * (get-client settings & {:keys [preemptive] :or {preemptive false}}): an async-http-client with
 * basic auth, the API token as user name and "X" as password.
 */
public final class core$get_client extends RestFn {
    public static final Keyword PREEMPTIVE = RT.keyword(null, "preemptive");
    public static final Keyword API_TOKEN = RT.keyword(null, "api-token");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object settings, Object options) {
        boolean preemptive = RT.booleanCast(RT.get(options(options), PREEMPTIVE, Boolean.FALSE));
        return Dsl.asyncHttpClient(Dsl.config().setRealm(
                Dsl.basicAuthRealm((String) RT.get(settings, API_TOKEN), "X").setUsePreemptiveAuth(preemptive)));
    }

    /** The map that & {:keys ...} destructures: keyword arguments, or one trailing map. */
    static Object options(Object rest) {
        ISeq s = RT.seq(rest);
        if (s == null) {
            return PersistentArrayMap.EMPTY;
        }
        return s.next() == null ? s.first() : PersistentArrayMap.createAsIfByAssoc(RT.toArray(s));
    }
}
