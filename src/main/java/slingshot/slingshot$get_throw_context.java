package slingshot;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (get-throw-context t): the context of the first throw+ wrapper or ex-info in t's cause chain,
 * else a context of t itself.
 */
public final class slingshot$get_throw_context extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "object");
    public static final Keyword const__1 = RT.keyword(null, "message");
    public static final Keyword const__2 = RT.keyword(null, "cause");
    public static final Keyword const__3 = RT.keyword(null, "stack-trace");
    public static final Keyword const__4 = RT.keyword(null, "wrapper");
    public static final Keyword const__5 = RT.keyword(null, "throwable");

    public Object invoke(Object t) {
        for (Throwable c = (Throwable) t; c != null; c = c.getCause()) {
            if (c instanceof ExceptionInfo) {
                IPersistentMap data = ((ExceptionInfo) c).getData();
                Object object = data.containsKey(slingshot$throw_PLUS_.OBJECT) ? data.valAt(slingshot$throw_PLUS_.OBJECT) : data;
                return RT.map(const__0, object, const__1, c.getMessage(), const__2, c.getCause(),
                        const__3, c.getStackTrace(), const__4, c, const__5, t);
            }
        }
        Throwable c = (Throwable) t;
        return RT.map(const__0, t, const__1, c.getMessage(), const__2, c.getCause(),
                const__3, c.getStackTrace(), const__5, t);
    }
}
