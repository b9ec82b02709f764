package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (join-room settings room-name): POSTs room/ID/join. */
public final class core$join_room extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "post-json");
    public static final Var const__1 = RT.var("clj-campfire.core", "room-id");

    public Object invoke(Object settings, Object roomName) {
        Object id = ((IFn) const__1.getRawRoot()).invoke(settings, roomName);
        return ((IFn) const__0.getRawRoot()).invoke(settings, "room/" + id + "/join");
    }
}
