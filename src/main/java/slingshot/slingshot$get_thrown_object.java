/*
 * Looks get-throw-context up through its var on each call and keeps only the :object entry of the
 * context it returns.
 */
package slingshot;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (get-thrown-object t): the :object of t's throw context.
 */
public final class slingshot$get_thrown_object extends AFunction {
    public static final Var GET_THROW_CONTEXT = RT.var("slingshot.slingshot", "get-throw-context");
    public static final Keyword OBJECT = RT.keyword(null, "object");

    public Object invoke(Object t) {
        // For a throw+ of {:type :x} this is that map; for a plain Throwable it is the Throwable
        // itself.
        return RT.get(((IFn) GET_THROW_CONTEXT.getRawRoot()).invoke(t), OBJECT);
    }
}
