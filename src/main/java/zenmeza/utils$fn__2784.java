package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import zenmeza.utils.KeywordKeys;

/**
 * The method builder of keyword-keys that -reset-methods calls with a MethodImplCache, as
 * defprotocol's own builder does: a KeywordKeys instance answers through its interface method,
 * any other value through the implementation extended for its class.
 */
public final class utils$fn__2784 extends AFunction {
    public static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

    /** Calls keyword_keys() on a KeywordKeys instance. */
    public static final class interf extends AFunction {
        public Object invoke(Object e) {
            return ((KeywordKeys) e).keyword_keys();
        }
    }

    /** The keyword-keys function itself, dispatching through its __methodImplCache. */
    public static final class keyword_keys extends AFunction {
        final Object interf;

        keyword_keys(Object interf) {
            this.interf = interf;
        }

        public Object invoke(Object e) {
            MethodImplCache cache = this.__methodImplCache;
            IFn f = cache.fnFor(Util.classOf(e));
            if (f != null) {
                return f.invoke(e);
            }
            return ((IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, e, KeywordKeys.class, interf)).invoke(e);
        }
    }

    public Object invoke(Object cache) {
        keyword_keys f = new keyword_keys(new interf());
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
