package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (map-keys-and-vals fk fv m): a map of m's kind, each key k as (fk k) and each value v as (fv v).
 */
public final class utils$map_keys_and_vals extends AFunction {
    public static final Var EMPTY = RT.var("clojure.core", "empty");

    public Object invoke(Object fk, Object fv, Object m) {
        Object result = ((IFn) EMPTY.getRawRoot()).invoke(m);
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            result = RT.assoc(result, ((IFn) fk).invoke(e.getKey()), ((IFn) fv).invoke(e.getValue()));
        }
        return result;
    }
}
