/*
 * Fetches the room through room-info, which costs the id lookup plus one GET, and returns its
 * :users entry, nil when the reply has none.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (list-room settings room-name): the users now in the room. */
public final class core$list_room extends AFunction {
    public static final Var ROOM_INFO = RT.var("clj-campfire.core", "room-info");
    public static final Keyword USERS = RT.keyword(null, "users");

    public Object invoke(Object settings, Object roomName) {
        return RT.get(((IFn) ROOM_INFO.getRawRoot()).invoke(settings, roomName), USERS);
    }
}
