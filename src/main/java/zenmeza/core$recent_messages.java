package zenmeza;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (recent-messages room) and (recent-messages settings room-name & {:keys [limit
 * since-message-id] :or {limit 100 since-message-id 0}}): GETs room/ID/recent and returns the
 * messages.
 */
public final class core$recent_messages extends RestFn {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-json");
    public static final Keyword const__1 = RT.keyword(null, "settings");
    public static final Keyword const__2 = RT.keyword(null, "id");
    public static final Keyword const__3 = RT.keyword(null, "query");
    public static final Keyword const__4 = RT.keyword(null, "limit");
    public static final Keyword const__5 = RT.keyword(null, "since_message_id");
    public static final Keyword const__6 = RT.keyword(null, "since-message-id");
    public static final Keyword const__7 = RT.keyword(null, "messages");

    public int getRequiredArity() {
        return 2;
    }

    public Object invoke(Object room) {
        return recent(room, 100L, 0L);
    }

    protected Object doInvoke(Object settings, Object roomName, Object rest) {
        Object options = core$get_client.options(rest);
        return recent(core$speak.room(settings, roomName), RT.get(options, const__4, 100L), RT.get(options, const__6, 0L));
    }

    static Object recent(Object room, Object limit, Object sinceMessageId) {
        Object json = ((IFn) const__0.getRawRoot()).invoke(RT.get(room, const__1), "room/" + RT.get(room, const__2) + "/recent",
                const__3, RT.map(const__4, limit, const__5, sinceMessageId));
        return RT.get(json, const__7);
    }
}
