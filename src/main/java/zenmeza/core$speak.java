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
    public static final Var const__0 = RT.var("clj-campfire.core", "post-json");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("clj-campfire.core", "room-id");
    public static final Keyword const__3 = RT.keyword(null, "settings");
    public static final Keyword const__4 = RT.keyword(null, "id");
    public static final Keyword const__5 = RT.keyword(null, "message");
    public static final Keyword const__6 = RT.keyword(null, "body");
    public static final Keyword const__7 = RT.keyword(null, "type");

    public Object invoke(Object room, Object msg, Object messageType) {
        Object body = ((IFn) const__1.getRawRoot()).invoke(RT.map(const__5, RT.map(const__6, msg, const__7, messageType)));
        Object json = ((IFn) const__0.getRawRoot()).invoke(RT.get(room, const__3),
                "room/" + RT.get(room, const__4) + "/speak", const__6, body);
        return RT.get(json, const__5);
    }

    public Object invoke(Object settings, Object roomName, Object msg, Object messageType) {
        return invoke(room(settings, roomName), msg, messageType);
    }

    /** The room of that name as the one-room arities use it: {:id (room-id ...) :settings settings}. */
    static Object room(Object settings, Object roomName) {
        return RT.map(const__4, ((IFn) const__2.getRawRoot()).invoke(settings, roomName), const__3, settings);
    }

    /** speak with a fixed message type, as message, paste, play-sound and tweet are. */
    public static class typed extends AFunction {
        public static final Var speak = RT.var("clj-campfire.core", "speak");
        final String messageType;

        typed(String messageType) {
            this.messageType = messageType;
        }

        public Object invoke(Object room, Object msg) {
            return ((IFn) speak.getRawRoot()).invoke(room, msg, messageType);
        }

        public Object invoke(Object settings, Object roomName, Object msg) {
            return ((IFn) speak.getRawRoot()).invoke(settings, roomName, msg, messageType);
        }
    }
}
