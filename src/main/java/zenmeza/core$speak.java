package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (speak room msg message-type) posts {:message {:body msg :type message-type}} to room/ID/speak
 * and returns the stored message; (speak settings room-name msg message-type) does the same for
 * the room of that name.
 */
public final class core$speak extends AFunction {
    public static final Var POST_JSON = RT.var("clj-campfire.core", "post-json");
    public static final Var WRITE_STR = RT.var("clojure.data.json", "write-str");
    public static final Var ROOM_ID = RT.var("clj-campfire.core", "room-id");
    public static final Keyword SETTINGS = RT.keyword(null, "settings");
    public static final Keyword ID = RT.keyword(null, "id");
    public static final Keyword MESSAGE = RT.keyword(null, "message");
    public static final Keyword BODY = RT.keyword(null, "body");
    public static final Keyword TYPE = RT.keyword(null, "type");

    public Object invoke(Object room, Object msg, Object messageType) {
        Object body = ((IFn) WRITE_STR.getRawRoot()).invoke(RT.map(MESSAGE, RT.map(BODY, msg, TYPE, messageType)));
        Object json = ((IFn) POST_JSON.getRawRoot()).invoke(RT.get(room, SETTINGS),
                "room/" + RT.get(room, ID) + "/speak", BODY, body);
        return RT.get(json, MESSAGE);
    }

    public Object invoke(Object settings, Object roomName, Object msg, Object messageType) {
        return invoke(room(settings, roomName), msg, messageType);
    }

    /** The room of that name as the one-room arities use it: {:id (room-id ...) :settings settings}. */
    static Object room(Object settings, Object roomName) {
        return RT.map(ID, ((IFn) ROOM_ID.getRawRoot()).invoke(settings, roomName), SETTINGS, settings);
    }

    /** speak with a fixed message type, as message, paste, play-sound and tweet are. */
    public static class typed extends AFunction {
        public static final Var SPEAK = RT.var("clj-campfire.core", "speak");
        final String messageType;

        typed(String messageType) {
            this.messageType = messageType;
        }

        public Object invoke(Object room, Object msg) {
            return ((IFn) SPEAK.getRawRoot()).invoke(room, msg, messageType);
        }

        public Object invoke(Object settings, Object roomName, Object msg) {
            return ((IFn) SPEAK.getRawRoot()).invoke(settings, roomName, msg, messageType);
        }
    }
}
