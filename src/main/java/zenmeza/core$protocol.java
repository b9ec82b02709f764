/*
 * Picks the URL scheme for build-url from the :ssl setting.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (protocol settings): "https" unless :ssl is false. */
public final class core$protocol extends AFunction {
    public static final Keyword SSL = RT.keyword(null, "ssl");

    public Object invoke(Object settings) {
        // Only Boolean false gives http; a missing :ssl, nil or the string "false" gives https.
        return Boolean.FALSE.equals(RT.get(settings, SSL)) ? "http" : "https";
    }
}
