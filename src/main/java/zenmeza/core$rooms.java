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
    public static final Var const__0 = RT.var("clj-campfire.core", "get-json");
    public static final Keyword const__1 = RT.keyword(null, "rooms");
    public static final Keyword const__2 = RT.keyword(null, "settings");

    public Object invoke(Object settings) {
        IPersistentVector rooms = PersistentVector.EMPTY;
        Object json = ((IFn) const__0.getRawRoot()).invoke(settings, "rooms");
        for (ISeq s = RT.seq(RT.get(json, const__1)); s != null; s = s.next()) {
            rooms = rooms.cons(RT.assoc(s.first(), const__2, settings));
        }
        return rooms;
    }
}
