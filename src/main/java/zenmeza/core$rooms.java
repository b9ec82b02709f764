/*
 * GETs rooms.json through get-json and returns its :rooms entries as a vector, each with the
 * settings added under :settings.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** (rooms settings): the account's rooms, each with the settings under :settings. */
public final class core$rooms extends AFunction {
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Keyword ROOMS = RT.keyword(null, "rooms");
    public static final Keyword SETTINGS = RT.keyword(null, "settings");

    public Object invoke(Object settings) {
        // Starting empty means a reply with no rooms yields [] rather than nil.
        IPersistentVector rooms = PersistentVector.EMPTY;
        Object json = ((IFn) GET_JSON.getRawRoot()).invoke(settings, "rooms");
        for (ISeq s = RT.seq(RT.get(json, ROOMS)); s != null; s = s.next()) {
            // cons on a vector appends, so the reply's order is kept.
            rooms = rooms.cons(RT.assoc(s.first(), SETTINGS, settings));
        }
        return rooms;
    }
}
