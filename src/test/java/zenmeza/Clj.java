package zenmeza;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import org.junit.jupiter.api.Assertions;

/** Evaluates Clojure code from the tests, as Clojure code that uses the library would run. */
final class Clj {
    private Clj() {
    }

    /** Evaluates code in namespace ns, with clojure.core referred, and returns the last value. */
    static Object eval(String ns, String code) {
        Var.pushThreadBindings(RT.map(RT.CURRENT_NS, RT.CURRENT_NS.deref()));
        try {
            Clojure.var("clojure.core", "in-ns").invoke(Symbol.intern(ns));
            Clojure.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
            return Clojure.var("clojure.core", "load-string").invoke(code);
        } finally {
            Var.popThreadBindings();
        }
    }

    /** Asserts that actual is equal, as Clojure's = has it, to the data that expected reads as. */
    static void assertClj(String expected, Object actual) {
        Object wanted = Clojure.read(expected);
        Assertions.assertTrue(Util.equiv(wanted, actual), () -> "expected " + RT.printString(wanted) + " but was " + RT.printString(actual));
    }
}
