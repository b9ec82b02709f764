package zenmeza;

import clojure.lang.AFunction;

/** keyword-keys extended to Object: the value itself. */
public final class utils$fn__2797 extends AFunction {
    public Object invoke(Object e) {
        return e;
    }
}
