/*
 * Resolves the name to an id through room-id, GETs room/ID.json and returns the :room entry with
 * the settings attached.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (room-info settings room-name): the room with its users, and the settings under :settings. */
public final class core$room_info extends AFunction {
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Var ROOM_ID = RT.var("clj-campfire.core", "room-id");
    public static final Keyword ROOM = RT.keyword(null, "room");
    public static final Keyword SETTINGS = RT.keyword(null, "settings");

    public Object invoke(Object settings, Object roomName) {
        Object id = ((IFn) ROOM_ID.getRawRoot()).invoke(settings, roomName);
        Object json = ((IFn) GET_JSON.getRawRoot()).invoke(settings, "room/" + id);
        // Attaching :settings lets the result serve where a room map is expected, such as the
        // one-arg recent-messages; a reply without :room yields just {:settings settings}.
        return RT.assoc(RT.get(json, ROOM), SETTINGS, settings);
    }
}
