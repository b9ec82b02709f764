/*
 * Drives slingshot's try+ and throw+ from Clojure in one namespace that requires them once,
 * checking selector dispatch, the throw context, rethrowing, else and finally, and unwrapping
 * through other exceptions.
 */
package zenmeza;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** slingshot.slingshot's try+ and throw+, as Clojure code requires and uses them. */
class SlingshotTest {
    static final String NS = "zenmeza.slingshot-test";

    @BeforeAll
    static void load() {
        // Referring once lets every later eval use try+, throw+ and both getters unqualified.
        Clj.eval(NS, "(require '[slingshot.slingshot :refer [try+ throw+ get-throw-context get-thrown-object]])");
    }

    static Object eval(String code) {
        return Clj.eval(NS, code);
    }

    @Test
    void catchesByEachKindOfSelector() {
        // Clauses are tried in order: the IOException matches by class, the map by key-values with
        // n destructured, 3 by the form with % bound, :p by the predicate, and 1 falls through to
        // Object.
        Clj.assertClj("[[:class \"io\"] [:key-values 7] [:form 3] [:predicate :p] :last]", eval("""
            (defn catching [thrown]
              (try+ (throw+ thrown)
                (catch java.io.IOException e [:class (.getMessage e)])
                (catch [:type :bad :level 1] {:keys [n]} [:key-values n])
                (catch (and (number? %) (> % 2)) n [:form n])
                (catch keyword? k [:predicate k])
                (catch Object _ :last)))
            (mapv catching [(java.io.IOException. "io") {:type :bad :level 1 :n 7} 3 :p 1])
            """));
    }

    @Test
    void throwPlusSetsMessageCauseAndStackTrace() {
        // Without a message, or with nil, throw+ formats one from the object; a format string
        // takes the extra arguments with % bound to the object. Throwing inside a catch makes the
        // caught wrapper the cause, and the first stack frame is thrower's class.
        Clj.assertClj("""
            ["throw+: {:a 1}" nil "throw+: {:a 1}" "plain" "value 5 of {:v 5}" ["with cause" "root"]
             ["inside" "throw+: {:first 1}"] "zenmeza.slingshot_test$thrower"]
            """, eval("""
            (defn context [f] (try+ (f) (catch Object _ &throw-context)))
            (defn thrower [] (throw+ {:a 1}))
            (let [default (context thrower)]
              [(:message default) (:cause default) (:message (context #(throw+ {:a 1} nil)))
               (:message (context #(throw+ {:a 1} "plain")))
               (:message (context (fn [] (throw+ {:v 5} "value %s of %s" (:v %) %))))
               ((juxt :message (comp #(.getMessage %) :cause)) (context #(throw+ {:b 1} (Exception. "root") "with cause")))
               ((juxt :message (comp #(.getMessage %) :cause))
                (context #(try+ (throw+ {:first 1}) (catch [:first 1] _ (throw+ {:second 2} "inside")))))
               (.getClassName (first (:stack-trace default)))])
            """));
    }

    @Test
    void emptyThrowPlusRethrowsTheCaughtWrapperAndIsACompileErrorElsewhere() {
        // A bare throw+ in a catch rethrows the caught throwable itself; outside try+ it fails at
        // compile time, so eval's exception carries the message in its cause.
        Clj.assertClj("[true \"throw+ call with no arguments must be inside a try+ catch clause\"]", eval("""
            (let [original (atom nil)
                  rethrown (try (try+ (throw+ {:x 1})
                                  (catch [:x 1] _ (reset! original (:throwable &throw-context)) (throw+)))
                                (catch Exception e e))]
              [(identical? @original rethrown)
               (try (eval '(slingshot.slingshot/throw+)) (catch Exception e (.getMessage (.getCause e))))])
            """));
    }

    @Test
    void elseRunsOnlyWithoutAThrowAndFinallyAlways() {
        // else runs before finally only when the body returns normally.
        Clj.assertClj("[[:body [:else :finally]] [:caught [:finally]]]", eval("""
            (defn run [f]
              (let [log (atom [])]
                [(try+ (f) (catch Object _ :caught) (else (swap! log conj :else)) (finally (swap! log conj :finally)))
                 @log]))
            [(run (constantly :body)) (run #(throw+ :oops))]
            """));
    }

    @Test
    void uncaughtObjectReachesTheCallerInItsWrapper() {
        // When no clause matches, the wrapper escapes to a plain catch, and get-thrown-object
        // recovers the map.
        Clj.assertClj("{:not :caught}", eval("""
            (try (try+ (throw+ {:not :caught}) (catch [:other 1] _ :wrong) (catch String _ :wrong))
              (catch Exception e (get-thrown-object e)))
            """));
    }

    @Test
    void catchesWrappersNestedInOtherExceptions() {
        // Selectors also find a wrapper in a cause chain, as under a RuntimeException or the
        // ExecutionException a failed future's deref raises; :throwable is the outer exception.
        Clj.assertClj("[[:nested true] [:future true]]", eval("""
            [(try+ (try (throw+ {:deep 1}) (catch Exception e (throw (RuntimeException. e))))
               (catch [:deep 1] _ [:nested (instance? RuntimeException (:throwable &throw-context))]))
             (try+ @(future (throw+ {:deep 2}))
               (catch [:deep 2] _ [:future (instance? java.util.concurrent.ExecutionException (:throwable &throw-context))]))]
            """));
    }

    @Test
    void getThrowContextAndThrownObjectForEachKindOfThrowable() {
        // get-throw-context follows causes to the wrapper, takes ex-info's data and message, and
        // uses a plain exception itself as the object, with a nil cause.
        Clj.assertClj("""
            [[{:w 1} true true] [{:info 2} "info" true] [true "plain" nil true]]
            """, eval("""
            (let [wrapper (try (throw+ {:w 1}) (catch Exception e e))
                  outer (RuntimeException. wrapper)
                  info (ex-info "info" {:info 2})
                  plain (IllegalStateException. "plain")
                  c1 (get-throw-context outer) c2 (get-throw-context info) c3 (get-throw-context plain)]
              [[(get-thrown-object outer) (identical? wrapper (:wrapper c1)) (identical? outer (:throwable c1))]
               [(:object c2) (:message c2) (identical? info (:wrapper c2))]
               [(identical? plain (:object c3)) (:message c3) (:cause c3) (identical? plain (get-thrown-object plain))]])
            """));
    }
}
