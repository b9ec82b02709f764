package slingshot;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * The macro throw+. (throw+ object & args) expands to
 * (let [% object] (throw (slingshot.slingshot$throw_PLUS_/wrap % default-cause [args...]))), where
 * default-cause is (:throwable &throw-context) inside a try+ catch clause and nil elsewhere.
 * (throw+) expands to (throw (:throwable &throw-context)) and is a compile error outside a catch
 * clause.
 */
public final class slingshot$throw_PLUS_ extends RestFn {
    public static final Var PR_STR = RT.var("clojure.core", "pr-str");
    public static final Var FORMAT = RT.var("clojure.core", "format");
    public static final Var APPLY = RT.var("clojure.core", "apply");
    /** The key under which a throw+ wrapper's ex-data holds the thrown object. */
    public static final Keyword OBJECT = RT.keyword("slingshot.slingshot", "object");
    static final Symbol THROW_CONTEXT = Symbol.intern(null, "&throw-context");
    static final Symbol PERCENT = Symbol.intern(null, "%");
    static final Symbol LET = Symbol.intern("clojure.core", "let");
    static final Symbol THROW = Symbol.intern(null, "throw");
    static final Symbol WRAP = Symbol.intern("slingshot.slingshot$throw_PLUS_", "wrap");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object args) {
        boolean inCatch = env != null && ((IPersistentMap) env).containsKey(THROW_CONTEXT);
        Object caught = inCatch ? list(RT.keyword(null, "throwable"), THROW_CONTEXT) : null;
        ISeq s = RT.seq(args);
        if (s == null) {
            if (!inCatch) {
                throw new IllegalArgumentException("throw+ call with no arguments must be inside a try+ catch clause");
            }
            return list(THROW, caught);
        }
        return list(LET, RT.vector(PERCENT, s.first()),
                list(THROW, list(WRAP, PERCENT, caught, LazilyPersistentVector.create(s.next()))));
    }

    static Object list(Object... items) {
        return PersistentList.create(Arrays.asList(items));
    }

    /**
     * What throw+ throws: a Throwable object itself, any other object wrapped in an ex-info whose
     * data holds it under :slingshot.slingshot/object. args are [cause? message-or-fmt? & fmt-args],
     * a leading nil being the cause; the stack trace starts at the caller.
     */
    public static Throwable wrap(Object object, Object cause, Object args) {
        if (object instanceof Throwable) {
            return (Throwable) object;
        }
        ISeq s = RT.seq(args);
        if (s != null && (s.first() instanceof Throwable || s.first() == null)) {
            cause = s.first();
            s = s.next();
        }
        String message;
        if (s == null) {
            message = "throw+: " + ((IFn) PR_STR.getRawRoot()).invoke(object);
        } else if (s.next() == null) {
            message = (String) s.first();
        } else {
            message = (String) ((IFn) APPLY.getRawRoot()).invoke(FORMAT.getRawRoot(), s);
        }
        ExceptionInfo wrapper = new ExceptionInfo(message, RT.map(OBJECT, object), (Throwable) cause);
        StackTraceElement[] trace = wrapper.getStackTrace();
        wrapper.setStackTrace(Arrays.copyOfRange(trace, 1, trace.length));
        return wrapper;
    }
}
