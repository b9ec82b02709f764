package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The function that room-id memoizes: (fn [settings room-name] (:id (room-by-name settings room-name))). */
public final class core$fn__3263 extends AFunction {
    public static final Var ROOM_BY_NAME = RT.var("clj-campfire.core", "room-by-name");
    public static final Keyword ID = RT.keyword(null, "id");

    public Object invoke(Object settings, Object roomName) {
        return RT.get(((IFn) ROOM_BY_NAME.getRawRoot()).invoke(settings, roomName), ID);
    }
}
