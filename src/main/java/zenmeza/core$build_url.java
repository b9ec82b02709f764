/*
 * Assembles a request URL from the settings: scheme from protocol, then the host, then the action
 * with a .json suffix.
 */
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
    public static final Var PROTOCOL = RT.var("clj-campfire.core", "protocol");
    public static final Keyword HOST = RT.keyword(null, "host");
    public static final Keyword SUB_DOMAIN = RT.keyword(null, "sub-domain");

    public Object invoke(Object settings, Object action) {
        // A non-nil :host overrides :sub-domain entirely.
        Object host = RT.get(settings, HOST);
        if (host == null) {
            host = RT.get(settings, SUB_DOMAIN) + ".campfirenow.com";
        }
        // Example: {:host "localhost:8080" :ssl false} with action "rooms" gives scheme http, host
        // localhost:8080 and path rooms.json.
        return ((IFn) PROTOCOL.getRawRoot()).invoke(settings) + "://" + host + "/" + action + ".json";
    }
}
