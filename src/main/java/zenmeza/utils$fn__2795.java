package zenmeza;

import clojure.lang.AFunction;

/** keyword-keys extended to nil: nil. */
public final class utils$fn__2795 extends AFunction {
    public Object invoke(Object e) {
        return null;
    }
}
