/*
 * Initializes the slingshot.slingshot namespace when this class is first loaded. The static block
 * fills the fields through initConstants, pushes thread bindings for the current namespace and
 * class loader, runs load, and pops those bindings in a finally block even if load fails. load
 * switches to the namespace with in-ns, invokes a loading function and runs another function in an
 * STM transaction. It then gives four vars their metadata and root values and marks try+ and
 * throw+ as macros. initConstants must run before load, because load reads fields that stay null
 * until then.
 */
package slingshot;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class slingshot__init {

    /**
     * Each Var field is interned by initConstants, and each _META field holds the map that load
     * installs on the Var with the same stem.
     */
    public static Var IN_NS;
    public static AFn NS_SYMBOL;
    /**
     * Used only in load's comparison that skips the transaction for clojure.core; NS_SYMBOL names
     * a different namespace, so that comparison is false here.
     */
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var TRY_PLUS;
    public static AFn TRY_PLUS_META;
    public static Var THROW_PLUS;
    public static AFn THROW_PLUS_META;
    public static Var GET_THROW_CONTEXT;
    public static AFn GET_THROW_CONTEXT_META;
    public static Var GET_THROWN_OBJECT;
    public static AFn GET_THROWN_OBJECT_META;

    static {
        initConstants();
        // in-ns changes the current namespace with set!, which needs a thread binding, so without
        // this push load would fail at its first step; the pushed bindings affect only this
        // thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("slingshot.slingshot__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops exactly the frame pushed above; skipping it would leave this thread with the
            // slingshot namespace and the pushed loader still bound.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            new slingshot$loading__5569__auto____1062().invoke();
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                // runInTransaction may run the function more than once if the transaction
                // conflicts, and it finishes before any of the vars below are bound.
                LockingTransaction.runInTransaction(new slingshot$fn__1149());
            }
            // Metadata goes on first because setMeta replaces the var's whole map, and setMacro
            // then adds :macro true to it. Calling setMeta after setMacro would drop the macro
            // flag, and calls to try+ would then be compiled as ordinary function calls.
            TRY_PLUS.setMeta((IPersistentMap) TRY_PLUS_META);
            TRY_PLUS.bindRoot(new slingshot$try_PLUS_());
            TRY_PLUS.setMacro();
            THROW_PLUS.setMeta((IPersistentMap) THROW_PLUS_META);
            THROW_PLUS.bindRoot(new slingshot$throw_PLUS_());
            THROW_PLUS.setMacro();
            // get-throw-context and get-thrown-object are bound without setMacro, so they stay
            // ordinary functions evaluated at run time.
            GET_THROW_CONTEXT.setMeta((IPersistentMap) GET_THROW_CONTEXT_META);
            GET_THROW_CONTEXT.bindRoot(new slingshot$get_throw_context());
            GET_THROWN_OBJECT.setMeta((IPersistentMap) GET_THROWN_OBJECT_META);
            GET_THROWN_OBJECT.bindRoot(new slingshot$get_thrown_object());
        } catch (Throwable thrown) {
            // Passing the Throwable to rethrow lets load() rethrow the same object, checked or
            // not, without declaring it. From the static block it surfaces as
            // ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    public static void initConstants() {
        // RT.var finds or creates the namespace and interns the var, unbound if new, so load can
        // set its metadata and root.
        IN_NS = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = Symbol.intern(null, "slingshot.slingshot");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        TRY_PLUS = RT.var("slingshot.slingshot", "try+");
        TRY_PLUS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"), "Like the try special form, but with enhanced catch clauses and an\n  optional else clause:\n\n    - catch non-Throwable objects thrown by throw+ or data made\n      throwable by ex-info as well as Throwable objects thrown by\n      throw or throw+;\n\n    - specify objects to catch by class name, key-values, predicate,\n      or arbitrary selector form;\n\n    - destructure the caught object;\n\n    - an optional else clause may appear after all catch clauses and\n      before any finally clause. Its contents will be executed (for\n      side effects) immediately after the code in the try+ body\n      completes only if nothing was thrown.\n\n  A selector form is a form containing one or more instances of % to\n  be replaced by the thrown object. If it evaluates to truthy, the\n  object is caught.\n\n    The class name, key-values, and predicate selectors are\n    shorthand for these selector forms:\n\n      <class name>          => (instance? <class name> %)\n      [<key> <val> & <kvs>] => (and (= (get % <key>) <val>) ...)\n      <predicate>           => (<predicate> %)\n\n  The binding form in a try+ catch clause is not required to be a\n  simple symbol. It is subject to destructuring which allows easy\n  access to the contents of a thrown collection.\n\n  The local &throw-context is available within try+ catch clauses,\n  bound to the throw context for the caught object.\n\n  See also: throw+, get-throw-context", RT.keyword(null, "line"), 4, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "slingshot/slingshot.clj");
        THROW_PLUS = RT.var("slingshot.slingshot", "throw+");
        THROW_PLUS_META = (AFn) RT.map(RT.keyword(null, "arglists"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "object"), Symbol.intern(null, "cause?"), Symbol.intern(null, "message-or-fmt?"), Symbol.intern(null, "&"), Symbol.intern(null, "fmt-args"))}))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 86, RT.keyword(null, "column"), 15)), RT.keyword(null, "doc"), "Like the throw special form, but can throw any object by wrapping\n  non-Throwable objects in a Throwable wrapper.\n\n  throw+ has the same syntax and behavior as throw for Throwable\n  objects. The message, cause, and stack trace are those carried by\n  the Throwable.\n\n  For non-Throwable objects, the message and cause have default values\n  which can be overridden by optional arguments:\n\n    (throw+ object cause? message-or-fmt? & fmt-args)\n\n    - object: required, the object to throw\n\n    - cause: optional, a Throwable, the default is:\n\n      - within a try+ catch clause, the the outermost wrapper of\n        the caught object being processed,\n\n      - elsewhere, nil.\n\n    - message: optional, specified either as a string or a format\n      string and args for clojure.core/format:\n\n      - % symbols anywhere within args name the thrown object\n\n      - the default is: \"throw+: %s\" (pr-str %)\n\n  The stack trace is that of the current thread at the time of the\n  throw+ call, starting at the function that encloses it;\n\n  Within a try+ catch clause, a throw+ call with no arguments rethrows\n  the caught object within its original (possibly nested) wrappers.\n\n  See also try+, get-throw-context", RT.keyword(null, "line"), 50, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "slingshot/slingshot.clj");
        GET_THROW_CONTEXT = RT.var("slingshot.slingshot", "get-throw-context");
        GET_THROW_CONTEXT_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "t"))})), RT.keyword(null, "doc"), "Returns the throw context for an object thrown by throw or throw+\n  given a Throwable t. Allows callers to access information about any\n  thrown object as a Clojure map.\n\n  If t or any Throwable in its cause chain wraps a non-Throwable\n  object thrown by throw+ or data made throwable by ex-info, returns\n  the associated context with t assoc'd as the value for :throwable,\n  and the wrapper assoc'd as the value for :wrapper, else returns a\n  new context based on t.\n\n  Within a try+ catch clause, prefer using the &throw-context local to\n  calling get-throw-context explicitly.\n\n  A throw context is a map containing:\n\n    - for Throwable objects:\n      :object       the object;\n      :message      the message, from .getMessage;\n      :cause        the cause, from .getCause;\n      :stack-trace  the stack trace, from .getStackTrace;\n      :throwable    the object;\n\n    - for non-Throwable objects (including data made throwable by ex-info):\n      :object       the object;\n      :message      the message, see throw+, ex-info;\n      :cause        the cause, see throw+, ex-info;\n      :stack-trace  the stack trace, see throw+, ex-info;\n      :wrapper      the Throwable wrapper that carried the object,\n                    see below;\n      :throwable    the outermost Throwable whose cause chain contains\n                    the wrapper, see below;\n\n  To throw a non-Throwable object, throw+ or ex-info wraps it in a\n  Throwable wrapper. The wrapper is available via the :wrapper key in\n  the throw context.\n\n  Between being thrown and caught, the wrapper may be wrapped by other\n  exceptions (e.g., instances of RuntimeException or\n  java.util.concurrent.ExecutionException). get-throw-context searches\n  all nested wrappers to find the thrown object. The outermost wrapper\n  is available via the :throwable key in the throw context.\n\n  See also try+", RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "slingshot/slingshot.clj");
        GET_THROWN_OBJECT = RT.var("slingshot.slingshot", "get-thrown-object");
        GET_THROWN_OBJECT_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "t"))})), RT.keyword(null, "doc"), "Returns the object thrown by throw or throw+ given a Throwable.\n  Useful for processing a Throwable outside of a try+ form when the\n  source of the Throwable may or may not have been throw+ or ex-info.\n\n  See also get-throw-context", RT.keyword(null, "line"), 143, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "slingshot/slingshot.clj");
    }

    // Rethrows any Throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable at run time, so the original object is thrown
        // unchanged. At a call site, T is inferred as RuntimeException, so no checked exception
        // needs declaring, and the method never returns.
        throw (T) thrown;
    }
}
