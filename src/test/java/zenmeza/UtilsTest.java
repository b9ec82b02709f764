/*
 * Loads the utils namespace once, then checks keyword-keys and map-keys-and-vals by evaluating
 * Clojure forms in one namespace and comparing each result with an expected literal.
 */
package zenmeza;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** clj-campfire.utils, loaded as clj-campfire.core loads it. */
class UtilsTest {
    static final String NS = "zenmeza.utils-test";

    @BeforeAll
    static void load() {
        Clj.eval(NS, """
            (clojure.lang.RT/loadClassForName "zenmeza.utils__init")
            (require '[clj-campfire.utils :refer [keyword-keys map-keys-and-vals]])
            """);
    }

    @Test
    void keywordKeysConvertsNestedMapsOfEverySize() {
        // Twenty entries push the inner map past Clojure's eight-entry array-map size, so it
        // becomes a hash map and both map kinds get converted; nil, numbers and strings must pass
        // through unchanged.
        Object result = Clj.eval(NS, """
            (let [large (into {} (for [i (range 20)] [(str "k" i) i]))
                  converted (keyword-keys {"a" [{"b" large} nil 3 "s"]})]
              [(instance? clojure.lang.PersistentHashMap large) (get-in converted [:a 0 :b :k19]) (count (get-in converted [:a 0 :b]))
               (get-in converted [:a 1]) (get-in converted [:a 2]) (get-in converted [:a 3]) (keyword-keys nil)])
            """);
        Clj.assertClj("[true 19 20 nil 3 \"s\" nil]", result);
    }

    @Test
    void mapKeysAndValsTransformsBothAndKeepsTheKind() {
        // Keys :a and :b become strings and each value rises by one, while the result stays a
        // sorted map.
        Object result = Clj.eval(NS, """
            (let [m (map-keys-and-vals name inc (sorted-map :b 2 :a 1))]
              [m (sorted? m)])
            """);
        Clj.assertClj("[{\"a\" 2 \"b\" 3} true]", result);
    }

    @Test
    void keywordKeysAsksAnImplementerOfTheInterface() {
        Object result = Clj.eval(NS, """
            (deftype Own [] zenmeza.utils.KeywordKeys (keyword_keys [_] :own-answer))
            (keyword-keys [(Own.)])
            """);
        Clj.assertClj("[:own-answer]", result);
    }
}
