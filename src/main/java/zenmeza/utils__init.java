package zenmeza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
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
import java.util.concurrent.Callable;

public class utils__init {
    public static Keyword DOC_KEYWORD = (Keyword)RT.keyword((String)null, "doc");
    public static Keyword VAR_KEYWORD = (Keyword)RT.keyword((String)null, "var");
    public static Keyword PROTOCOL_KEYWORD = (Keyword)RT.keyword((String)null, "protocol");
    public static Keyword METHOD_MAP_KEYWORD = (Keyword)RT.keyword((String)null, "method-map");
    public static Keyword METHOD_BUILDERS_KEYWORD = (Keyword)RT.keyword((String)null, "method-builders");
    public static Keyword KEYWORD_KEYS_KEYWORD = (Keyword)RT.keyword((String)null, "keyword-keys");
    public static Keyword SIGS_KEYWORD = (Keyword)RT.keyword((String)null, "sigs");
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
    public static Object PERSISTENT_ARRAY_MAP_CLASS;

    static {
        // Must run before load, which reads every static field set here.
        initConstants();
        // Binds the namespace and class loader for this thread. The finally block pops them even
        // when load throws, so the thread's bindings stay balanced.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zenmeza.utils__init").getClassLoader());
        try {
            load();
        } finally {
            clojure.lang.Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            IFn inNsInvoker = (IFn)IN_NS.getRawRoot();
            // Switches *ns* to clj-campfire.utils first, so the later intern through CURRENT_NS
            // creates the method var in this namespace.
            inNsInvoker.invoke(NS_SYMBOL);
            IFn loadingFn = new utils$loading__5569__auto____2770();
            loadingFn.invoke();
            Symbol nsSymbol = (Symbol)NS_SYMBOL;
            AFn coreSymbol = CLOJURE_CORE_SYMBOL;
            // NS_SYMBOL is always clj-campfire.utils, so this check always passes and the
            // transaction always runs.
            if(!nsSymbol.equals(coreSymbol)) {
                LockingTransaction.runInTransaction((Callable)(new utils$fn__2772()));
            }

            Var mapKeysAndValsVar = MAP_KEYS_AND_VALS;
            AFn mapKeysAndValsMeta = MAP_KEYS_AND_VALS_META;
            // Metadata is attached before the root is bound, so the var carries its doc and
            // arglists ([fk fv m]) once it becomes callable.
            mapKeysAndValsVar.setMeta((IPersistentMap)mapKeysAndValsMeta);
            mapKeysAndValsVar.bindRoot(new utils$map_keys_and_vals());
            IFn setupFn = new utils$fn__2781();
            setupFn.invoke();
            Object protocolClass = KEYWORD_KEYS_CLASS;
            IFn docInvoker = (IFn)ALTER_META.getRawRoot();
            // Sets :doc on the protocol var's metadata to nil through alter-meta! with assoc.
            docInvoker.invoke(KEYWORD_KEYS_VAR, ASSOC.getRawRoot(), DOC_KEYWORD, (Object)null);
            IFn assertSameProtocolInvoker = (IFn)ASSERT_SAME_PROTOCOL;
            assertSameProtocolInvoker.invoke(KEYWORD_KEYS_VAR, KEYWORD_KEYS_FORM);
            IFn alterInvoker = (IFn)ALTER_VAR_ROOT.getRawRoot();
            // Merges the protocol description into the var root. :method-builders is keyed by the
            // interned keyword-keys var. This must happen before -reset-methods, which reads these
            // entries.
            alterInvoker.invoke(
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
            // Rebuilds the keyword-keys dispatch from the map just merged. It must precede the
            // extend calls below, which add implementations to that dispatch.
            IFn resetMethodsInvoker = (IFn)RESET_METHODS.getRawRoot();
            resetMethodsInvoker.invoke(KEYWORD_KEYS_VAR.getRawRoot());
            AFn protocolSymbol = KEYWORD_KEYS_SYM;
            IFn extendNullInvoker = (IFn)EXTEND.getRawRoot();
            // Extending to nil lets keyword-keys accept a nil argument instead of failing
            // dispatch.
            extendNullInvoker.invoke(null, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2795()));
            IFn extendObjectInvoker = (IFn)EXTEND.getRawRoot();
            Object objectClass = OBJECT_CLASS;
            extendObjectInvoker.invoke(objectClass, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2797()));
            IFn extendVectorInvoker = (IFn)EXTEND.getRawRoot();
            Object vectorClass = PERSISTENT_VECTOR_CLASS;
            // Dispatch goes by the argument's class. A vector or a map uses its own
            // implementation, and any other non-nil value falls back to the Object one.
            extendVectorInvoker.invoke(vectorClass, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2799()));
            IFn extendArrayMapInvoker = (IFn)EXTEND.getRawRoot();
            Object arrayMapClass = PERSISTENT_ARRAY_MAP_CLASS;
            // APersistentMap covers array maps and hash maps alike, so maps of every size convert.
            extendArrayMapInvoker.invoke(arrayMapClass, KEYWORD_KEYS_VAR.getRawRoot(), RT.mapUniqueKeys(KEYWORD_KEYS_KEYWORD, new utils$fn__2801()));
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them on load.
            throw Util.sneakyThrow(thrown);
        }
    }

    public static void initConstants() {
        IObj metaSymbol = (IObj)Symbol.intern((String)null, "keyword-keys");
        // The doc string and the [e] arglist are repeated in KEYWORD_KEYS_FORM, NAME_MAP and
        // SIGS_MAP. Keep all four copies identical.
        KEYWORD_KEYS_META_SYM = (AFn)metaSymbol.withMeta((IPersistentMap)RT.map((Object)DOC_KEYWORD, "Converts keys in maps to keywords", (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))}))));

        IObj formSymbol = (IObj)Symbol.intern((String)null, "keyword-keys");
        KEYWORD_KEYS_FORM = (ISeq)PersistentList.create(Arrays.asList(new Object[]{formSymbol.withMeta((IPersistentMap)RT.map((Object)DOC_KEYWORD, "Converts keys in maps to keywords", (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))}))))}));
        IObj nameSymbol = (IObj)Symbol.intern((String)null, "keyword-keys");
        NAME_MAP = (AFn)RT.map((Object)RT.keyword((String)null, "name"), nameSymbol.withMeta((IPersistentMap)RT.map((Object)DOC_KEYWORD, "Converts keys in maps to keywords", (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))})))), (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))})), (Object)RT.keyword((String)null, "doc"), "Converts keys in maps to keywords");
        KEYWORD_KEYS_SYM = (AFn)Symbol.intern((String)null, "KeywordKeys");
        NS_SYMBOL = (AFn)Symbol.intern((String)null, "clj-campfire.utils");
        CLOJURE_CORE_SYMBOL = (AFn)Symbol.intern((String)null, "clojure.core");
        IN_NS = (Var)RT.var("clojure.core", "in-ns");
        MAP_KEYS_AND_VALS = (Var)RT.var("clj-campfire.utils", "map-keys-and-vals");
        // :line, :column and :file locate the definition in zenmeza/utils.clj. They are not
        // checked against that file.
        MAP_KEYS_AND_VALS_META = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "fk"), Symbol.intern((String)null, "fv"), Symbol.intern((String)null, "m"))})), (Object)RT.keyword((String)null, "doc"), "Transforms the keys and vals in m using fk and fv", (Object)RT.keyword((String)null, "line"), 4, (Object)RT.keyword((String)null, "column"), 1, (Object)RT.keyword((String)null, "file"), "zenmeza/utils.clj");
        // Throws if the interface class cannot be loaded, which aborts the whole static
        // initializer.
        KEYWORD_KEYS_CLASS = RT.classForName("zenmeza.utils.KeywordKeys");
        ALTER_META = (Var)RT.var("clojure.core", "alter-meta!");
        KEYWORD_KEYS_VAR = (Var)RT.var("clj-campfire.utils", "KeywordKeys");
        ASSOC = (Var)RT.var("clojure.core", "assoc");
        ASSERT_SAME_PROTOCOL = (Var)RT.var("clojure.core", "assert-same-protocol");
        ALTER_VAR_ROOT = (Var)RT.var("clojure.core", "alter-var-root");
        MERGE = (Var)RT.var("clojure.core", "merge");
        // :on as a symbol and :on-interface as a class must name the same interface.
        PROTOCOL_MAP = (AFn)RT.map((Object)RT.keyword((String)null, "on"), Symbol.intern((String)null, "zenmeza.utils.KeywordKeys"), (Object)RT.keyword((String)null, "on-interface"), RT.classForName("zenmeza.utils.KeywordKeys"));
        SIGS_MAP = (AFn)RT.map((Object)RT.keyword((String)null, "keyword-keys"), RT.map((Object)RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "keyword-keys")).withMeta((IPersistentMap)RT.map((Object)DOC_KEYWORD, "Converts keys in maps to keywords", (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))})))), (Object)RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "e"))})), (Object)RT.keyword((String)null, "doc"), "Converts keys in maps to keywords"));
        // Maps the method name to the keyword used to look it up in extend's implementation maps.
        KEYWORD_KEYS_METHOD_MAP = (AFn)RT.map((Object)RT.keyword((String)null, "keyword-keys"), RT.keyword((String)null, "keyword-keys"));
        INTERN = (Var)RT.var("clojure.core", "intern");
        CURRENT_NS = (Var)RT.var("clojure.core", "*ns*");
        WITH_META = (Var)RT.var("clojure.core", "with-meta");
        RESET_METHODS = (Var)RT.var("clojure.core", "-reset-methods");
        EXTEND = (Var)RT.var("clojure.core", "extend");
        OBJECT_CLASS = RT.classForName("java.lang.Object");
        PERSISTENT_VECTOR_CLASS = RT.classForName("clojure.lang.PersistentVector");
        PERSISTENT_ARRAY_MAP_CLASS = RT.classForName("clojure.lang.APersistentMap");
    }
}
