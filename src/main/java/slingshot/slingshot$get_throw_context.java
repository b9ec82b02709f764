/*
 * Builds the map that try+ binds to &throw-context: it walks t's cause chain from t downward,
 * stops at the first ex-info, and otherwise describes t alone.
 */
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
    public static final Keyword OBJECT = RT.keyword(null, "object");
    public static final Keyword MESSAGE = RT.keyword(null, "message");
    public static final Keyword CAUSE = RT.keyword(null, "cause");
    public static final Keyword STACK_TRACE = RT.keyword(null, "stack-trace");
    public static final Keyword WRAPPER = RT.keyword(null, "wrapper");
    public static final Keyword THROWABLE = RT.keyword(null, "throwable");

    /**
     * t must be a non-null Throwable, or the cast or the later calls fail.
     */
    public Object invoke(Object t) {
        for (Throwable c = (Throwable) t; c != null; c = c.getCause()) {
            if (c instanceof ExceptionInfo) {
                IPersistentMap data = ((ExceptionInfo) c).getData();
                // A throw+ wrapper stores the thrown value under :slingshot.slingshot/object; a
                // plain ex-info has no such key, so its whole data map becomes the object.
                Object object = data.containsKey(slingshot$throw_PLUS_.OBJECT) ? data.valAt(slingshot$throw_PLUS_.OBJECT) : data;
                // Example: a RuntimeException caused by an ex-info whose data is
                // {:slingshot.slingshot/object 42} gives :object 42, :wrapper that ex-info and
                // :throwable the RuntimeException.
                return RT.map(OBJECT, object, MESSAGE, c.getMessage(), CAUSE, c.getCause(),
                        STACK_TRACE, c.getStackTrace(), WRAPPER, c, THROWABLE, t);
            }
        }
        // With no ex-info in the chain, the Throwable is its own object and the map has no
        // :wrapper key.
        Throwable c = (Throwable) t;
        return RT.map(OBJECT, t, MESSAGE, c.getMessage(), CAUSE, c.getCause(),
                STACK_TRACE, c.getStackTrace(), THROWABLE, t);
    }
}
