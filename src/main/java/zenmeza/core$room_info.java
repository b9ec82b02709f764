package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (room-info settings room-name): the room with its users, and the settings under :settings. */
public final class core$room_info extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-json");
    public static final Var const__1 = RT.var("clj-campfire.core", "room-id");
    public static final Keyword const__2 = RT.keyword(null, "room");
    public static final Keyword const__3 = RT.keyword(null, "settings");

    public Object invoke(Object settings, Object roomName) {
        Object id = ((IFn) const__1.getRawRoot()).invoke(settings, roomName);
        Object json = ((IFn) const__0.getRawRoot()).invoke(settings, "room/" + id);
        return RT.assoc(RT.get(json, const__2), const__3, settings);
    }
}
