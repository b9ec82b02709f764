/*
 * Sets up a namespace whose vars are a function that maps over a map's keys and values, plus a
 * one-method protocol with a `keyword-keys` method. The static block runs `initConstants` first,
 * which fills every keyword, symbol, metadata map, class and Var field. Then `load` runs with the
 * compiler's namespace and class loader bindings pushed. `load` switches into the namespace and
 * gives `map-keys-and-vals` its metadata and root. It then merges a protocol description (sigs,
 * var, method map, method builders) into the `KeywordKeys` var root and resets its method cache.
 * Last, it extends the protocol to nil, Object, PersistentVector and APersistentMap.
 */
package zenmeza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class utils__init {
    /**
     * These keywords are set in field initializers, so they exist before `initConstants` runs;
     * `initConstants` reads DOC_KEYWORD while it builds the metadata maps.
     */
    public static Keyword DOC_KEYWORD = RT.keyword(null, "doc");
    public static Keyword VAR_KEYWORD = RT.keyword(null, "var");
    public static Keyword PROTOCOL_KEYWORD = RT.keyword(null, "protocol");
    public static Keyword METHOD_MAP_KEYWORD = RT.keyword(null, "method-map");
    public static Keyword METHOD_BUILDERS_KEYWORD = RT.keyword(null, "method-builders");
    public static Keyword KEYWORD_KEYS_KEYWORD = RT.keyword(null, "keyword-keys");
    public static Keyword SIGS_KEYWORD = RT.keyword(null, "sigs");
    /**
     * The fields from here down are assigned only in `initConstants` and stay null until it has
     * run; `load` reads nearly all of them.
     */
    public static AFn MAP_KEYS_AND_VALS_META;
    public static AFn KEYWORD_KEYS_META_SYM;
    public static Object KEYWORD_KEYS_CLASS;
    public static ISeq KEYWORD_KEYS_FORM;
    public static AFn PROTOCOL_MAP;
    public static AFn KEYWORD_KEYS_METHOD_MAP;
    public static AFn NAME_MAP;
    public static AFn KEYWORD_KEYS_SYM;
    public static AFn SIGS_MAP;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    /**
     * Each Var handle comes from `RT.var`, which interns the var in its namespace if it is
     * missing, so `load` can set roots and metadata on it.
     */
    public static Var IN_NS;
    public static Var MAP_KEYS_AND_VALS;
    public static Var ALTER_META;
    public static Var KEYWORD_KEYS_VAR;
    public static Var ASSOC;
    public static Var ASSERT_SAME_PROTOCOL;
    public static Var ALTER_VAR_ROOT;
    public static Var MERGE;
    public static Var INTERN;
    public static Var CURRENT_NS;
    public static Var WITH_META;
    public static Var RESET_METHODS;
    public static Var EXTEND;
    public static Object OBJECT_CLASS;
    public static Object PERSISTENT_VECTOR_CLASS;
    public static Object PERSISTENT_MAP_CLASS;

    static {
        // This must come first, because `load` reads fields that would still be null without it.
        initConstants();
        // The matching pop sits in the finally block, so the namespace and loader bindings are
        // removed from this thread even when `load` throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zenmeza.utils__init").getClassLoader());
        try {
            load();
        } finally {
            clojure.lang.Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn)IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            // Runs after `in-ns`, so its work happens with the new namespace current.
            new utils$loading__5569__auto____2770().invoke();
            // The transaction is skipped only when the namespace being loaded is `clojure.core`
            // itself; the two symbols here differ, so it always runs.
            if(!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new utils$fn__2772());
            }

            // `setMeta` replaces the var's whole metadata map with the arglists `([fk fv m])`, doc
            // and source location, before the root is bound.
            MAP_KEYS_AND_VALS.setMeta((IPersistentMap)MAP_KEYS_AND_VALS_META);
            MAP_KEYS_AND_VALS.bindRoot(new utils$map_keys_and_vals());
            new utils$fn__2781().invoke();
            ((IFn)ALTER_META.getRawRoot()).invoke(KEYWORD_KEYS_VAR, ASSOC.getRawRoot(), DOC_KEYWORD, null);
            // Passes the protocol var and the one-element list of method symbols. After this step
            // the protocol map is merged into the var root, with the `keyword-keys` method var,
            // interned with NAME_MAP plus `:protocol` as metadata, as the builder key.
            ASSERT_SAME_PROTOCOL.invoke(KEYWORD_KEYS_VAR, KEYWORD_KEYS_FORM);
            ((IFn)ALTER_VAR_ROOT.getRawRoot()).invoke(
                    KEYWORD_KEYS_VAR
                    ,MERGE.getRawRoot()
                    ,((IFn)ASSOC.getRawRoot()).invoke(
                        PROTOCOL_MAP
                        ,SIGS_KEYWORD
                        ,SIGS_MAP
                        ,VAR_KEYWORD
                        ,KEYWORD_KEYS_VAR
                        ,METHOD_MAP_KEYWORD
                        ,KEYWORD_KEYS_METHOD_MAP
                        ,METHOD_BUILDERS_KEYWORD
                        ,RT.mapUniqueKeys(
                            ((IFn)INTERN.getRawRoot()).invoke(
                                CURRENT_NS.get()
                                ,((IFn)WITH_META.getRawRoot()).invoke(
                                    KEYWORD_KEYS_META_SYM
                                    ,((IFn)MERGE.getRawRoot()).invoke(
                                        NAME_MAP
                                        ,RT.mapUniqueKeys(
                                            PROTOCOL_KEYWORD
                                            ,KEYWORD_KEYS_VAR
                                        )
                                    )
                                )
                            )
                            ,new utils$fn__2784()
                        )
                    )
                );
            ((IFn)RESET_METHODS.getRawRoot()).invoke(KEYWORD_KEYS_VAR.getRawRoot());
            ((IFn)EXTEND.getRawRoot()).invoke(null, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2795()));
            ((IFn)EXTEND.getRawRoot()).invoke(OBJECT_CLASS, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2797()));
            // Dispatch goes by the argument's class. A vector or a map uses its own
            // implementation, and any other non-nil value falls back to the Object one.
            ((IFn)EXTEND.getRawRoot()).invoke(PERSISTENT_VECTOR_CLASS, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2799()));
            // APersistentMap covers array maps and hash maps alike, so maps of every size convert.
            ((IFn)EXTEND.getRawRoot()).invoke(PERSISTENT_MAP_CLASS, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2801()));
        } catch (Throwable thrown) {
            // A non-Error is rethrown as-is without being declared; when it escapes the static
            // initializer, the JVM wraps it in ExceptionInInitializerError.
            throw Util.sneakyThrow(thrown);
        }
    }

    /**
     * Every arglists built here is `([e])`, a single argument, for both the protocol method and
     * its signature entry.
     */
    public static void initConstants() {
        // The name symbol for `intern`, carrying `:doc` and `:arglists` so the method var gets
        // them as metadata.
        KEYWORD_KEYS_META_SYM = (AFn)Symbol.intern(null, "keyword-keys").withMeta((IPersistentMap)RT.map(DOC_KEYWORD, "Converts keys in maps to keywords", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))}))));

        // A list holding just the method symbol, passed to `assert-same-protocol` next to the
        // protocol var.
        KEYWORD_KEYS_FORM = (ISeq)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "keyword-keys").withMeta((IPersistentMap)RT.map(DOC_KEYWORD, "Converts keys in maps to keywords", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))}))))}));
        // Holds `:name`, `:arglists` and `:doc` for the method; `load` merges `{:protocol
        // KeywordKeys-var}` into it before attaching it with `with-meta`.
        NAME_MAP = (AFn)RT.map(RT.keyword(null, "name"), Symbol.intern(null, "keyword-keys").withMeta((IPersistentMap)RT.map(DOC_KEYWORD, "Converts keys in maps to keywords", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "doc"), "Converts keys in maps to keywords");
        KEYWORD_KEYS_SYM = Symbol.intern(null, "KeywordKeys");
        // The namespace that `in-ns` switches to and in which both vars below are interned; it
        // differs from the Java package.
        NS_SYMBOL = Symbol.intern(null, "clj-campfire.utils");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        IN_NS = RT.var("clojure.core", "in-ns");
        MAP_KEYS_AND_VALS = RT.var("clj-campfire.utils", "map-keys-and-vals");
        // :line, :column and :file locate the definition in zenmeza/utils.clj. They are not
        // checked against that file.
        MAP_KEYS_AND_VALS_META = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "fk"), Symbol.intern(null, "fv"), Symbol.intern(null, "m"))})), RT.keyword(null, "doc"), "Transforms the keys and vals in m using fk and fv", RT.keyword(null, "line"), 4, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/utils.clj");
        // `RT.classForName` throws if the interface class is not on the loader, and that ends the
        // static initializer with an error.
        KEYWORD_KEYS_CLASS = RT.classForName("zenmeza.utils.KeywordKeys");
        ALTER_META = RT.var("clojure.core", "alter-meta!");
        KEYWORD_KEYS_VAR = RT.var("clj-campfire.utils", "KeywordKeys");
        ASSOC = RT.var("clojure.core", "assoc");
        ASSERT_SAME_PROTOCOL = RT.var("clojure.core", "assert-same-protocol");
        ALTER_VAR_ROOT = RT.var("clojure.core", "alter-var-root");
        MERGE = RT.var("clojure.core", "merge");
        // `:on` names the backing interface as a symbol and `:on-interface` holds the class
        // itself.
        PROTOCOL_MAP = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "zenmeza.utils.KeywordKeys"), RT.keyword(null, "on-interface"), RT.classForName("zenmeza.utils.KeywordKeys"));
        // Keyed by the method keyword; the value repeats the name, arglists and doc that NAME_MAP
        // carries.
        SIGS_MAP = (AFn)RT.map(RT.keyword(null, "keyword-keys"), RT.map(RT.keyword(null, "name"), Symbol.intern(null, "keyword-keys").withMeta((IPersistentMap)RT.map(DOC_KEYWORD, "Converts keys in maps to keywords", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "doc"), "Converts keys in maps to keywords"));
        // Links each method keyword to the interface method name; since the two are identical
        // here, extend maps keyed by `:keyword-keys` resolve directly.
        KEYWORD_KEYS_METHOD_MAP = (AFn)RT.map(RT.keyword(null, "keyword-keys"), RT.keyword(null, "keyword-keys"));
        INTERN = RT.var("clojure.core", "intern");
        CURRENT_NS = RT.var("clojure.core", "*ns*");
        WITH_META = RT.var("clojure.core", "with-meta");
        // Called after the root is replaced, so the method's dispatch cache is rebuilt from the
        // new protocol map before any `extend` call.
        RESET_METHODS = RT.var("clojure.core", "-reset-methods");
        // The first `extend` call passes nil as the target type, which gives nil arguments their
        // own implementation.
        EXTEND = RT.var("clojure.core", "extend");
        // Object is the catch-all target: any non-nil value whose class has no closer extension
        // dispatches here.
        OBJECT_CLASS = RT.classForName("java.lang.Object");
        PERSISTENT_VECTOR_CLASS = RT.classForName("clojure.lang.PersistentVector");
        // The abstract map base class is used as the map target rather than a single concrete map
        // class.
        PERSISTENT_MAP_CLASS = RT.classForName("clojure.lang.APersistentMap");
    }
}
