package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (build-url settings action): protocol://SUB-DOMAIN.campfirenow.com/ACTION.json, where a :host
 * setting ("localhost:8080") takes the host's place.
 */
public final class core$build_url extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "protocol");
    public static final Keyword const__1 = RT.keyword(null, "host");
    public static final Keyword const__2 = RT.keyword(null, "sub-domain");

    public Object invoke(Object settings, Object action) {
        Object host = RT.get(settings, const__1);
        if (host == null) {
            host = RT.get(settings, const__2) + ".campfirenow.com";
        }
        return ((IFn) const__0.getRawRoot()).invoke(settings) + "://" + host + "/" + action + ".json";
    }
}
