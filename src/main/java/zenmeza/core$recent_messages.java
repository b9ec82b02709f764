/*
 * Fetches the recent messages of one room, given either a room map carrying :settings and :id or
 * settings plus a room name. Both paths meet in recent, which sends the limit and the starting
 * message id as query parameters through get-json.
 */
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
    public static final Var GET_JSON = RT.var("clj-campfire.core", "get-json");
    public static final Keyword SETTINGS = RT.keyword(null, "settings");
    public static final Keyword ID = RT.keyword(null, "id");
    public static final Keyword QUERY = RT.keyword(null, "query");
    public static final Keyword LIMIT = RT.keyword(null, "limit");
    public static final Keyword SINCE_MESSAGE_ID_QUERY = RT.keyword(null, "since_message_id");
    public static final Keyword SINCE_MESSAGE_ID = RT.keyword(null, "since-message-id");
    public static final Keyword MESSAGES = RT.keyword(null, "messages");

    /**
     * RestFn routes calls with two or more args to doInvoke; the one-arg invoke override takes a
     * room map directly.
     */
    public int getRequiredArity() {
        return 2;
    }

    public Object invoke(Object room) {
        return recent(room, 100L, 0L);
    }

    protected Object doInvoke(Object settings, Object roomName, Object rest) {
        Object options = core$get_client.options(rest);
        // core$speak.room builds the room map from settings and name; absent options default to
        // limit 100 and since-message-id 0.
        return recent(core$speak.room(settings, roomName), RT.get(options, LIMIT, 100L), RT.get(options, SINCE_MESSAGE_ID, 0L));
    }

    static Object recent(Object room, Object limit, Object sinceMessageId) {
        // The query key is :since_message_id with an underscore, so get-json sends
        // since_message_id=0 and limit=100 by default.
        Object json = ((IFn) GET_JSON.getRawRoot()).invoke(RT.get(room, SETTINGS), "room/" + RT.get(room, ID) + "/recent",
                QUERY, RT.map(LIMIT, limit, SINCE_MESSAGE_ID_QUERY, sinceMessageId));
        // The reply's :messages entry, nil when the reply has none.
        return RT.get(json, MESSAGES);
    }
}
