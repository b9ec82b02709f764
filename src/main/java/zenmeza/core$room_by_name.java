/*
 * Fetches the full room list through rooms on every call and scans it in order.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/** (room-by-name settings room-name): the room of that name, nil when there is none. */
public final class core$room_by_name extends AFunction {
    public static final Var ROOMS = RT.var("clj-campfire.core", "rooms");
    public static final Keyword NAME = RT.keyword(null, "name");

    public Object invoke(Object settings, Object roomName) {
        for (ISeq s = RT.seq(((IFn) ROOMS.getRawRoot()).invoke(settings)); s != null; s = s.next()) {
            // Util.equiv compares by value; with duplicate names the first room in the list wins,
            // and it carries :settings.
            if (Util.equiv(RT.get(s.first(), NAME), roomName)) {
                return s.first();
            }
        }
        // No room of that name was found.
        return null;
    }
}
