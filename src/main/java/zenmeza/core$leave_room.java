/*
 * Resolves the room name to its id through room-id, then POSTs to room/ID/leave.json through
 * post-json with the default body {} and returns the parsed reply.
 */
package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (leave-room settings room-name): POSTs room/ID/leave. */
public final class core$leave_room extends AFunction {
    public static final Var POST_JSON = RT.var("clj-campfire.core", "post-json");
    public static final Var ROOM_ID = RT.var("clj-campfire.core", "room-id");

    public Object invoke(Object settings, Object roomName) {
        Object id = ((IFn) ROOM_ID.getRawRoot()).invoke(settings, roomName);
        return ((IFn) POST_JSON.getRawRoot()).invoke(settings, "room/" + id + "/leave");
    }
}
