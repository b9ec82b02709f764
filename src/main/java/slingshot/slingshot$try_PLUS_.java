/*
 * Expands a try+ form into plain try/catch code at macro time. doInvoke sorts the arguments into
 * body forms, catch clauses, else and finally, then builds one cond whose tests come from selector
 * and whose branches bind each clause's binding to the thrown object. holdsPercent tells selector
 * whether a test is a %-form, and gensym keeps the generated locals apart from user names. The
 * &throw-context local in the expansion is what throw+ looks for in &env before it allows a bare
 * (throw+).
 */
package slingshot;

import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

/**
 * The macro try+. (try+ body* (catch selector binding body*)* (else body*)? (finally body*)?)
 * expands to a try whose one catch clause takes every Throwable, binds &throw-context to its
 * throw context and runs the first clause whose selector holds for the thrown object, or rethrows
 * the Throwable when none does. With an else clause the try runs inside
 * (let [ok (volatile! true)] ...), the catch resets ok, and else runs when ok still holds.
 */
public final class slingshot$try_PLUS_ extends RestFn {
    public static final Var GENSYM = RT.var("clojure.core", "gensym");
    public static final Var RESOLVE = RT.var("clojure.core", "resolve");
    static final Symbol THROW_CONTEXT = Symbol.intern(null, "&throw-context");
    static final Symbol PERCENT = Symbol.intern(null, "%");
    static final Symbol CATCH = Symbol.intern(null, "catch");
    static final Symbol ELSE = Symbol.intern(null, "else");
    static final Symbol FINALLY = Symbol.intern(null, "finally");
    static final Symbol TRY = Symbol.intern(null, "try");
    static final Symbol THROW = Symbol.intern(null, "throw");
    static final Symbol LET = Symbol.intern("clojure.core", "let");
    static final Symbol COND = Symbol.intern("clojure.core", "cond");
    static final Symbol AND = Symbol.intern("clojure.core", "and");
    static final Symbol WHEN = Symbol.intern("clojure.core", "when");
    static final Symbol EQUALS = Symbol.intern("clojure.core", "=");
    static final Symbol GET = Symbol.intern("clojure.core", "get");
    static final Symbol INSTANCE = Symbol.intern("clojure.core", "instance?");
    static final Symbol VOLATILE = Symbol.intern("clojure.core", "volatile!");
    static final Symbol VRESET = Symbol.intern("clojure.core", "vreset!");
    static final Symbol DEREF = Symbol.intern("clojure.core", "deref");
    static final Symbol GET_THROW_CONTEXT = Symbol.intern("slingshot.slingshot", "get-throw-context");
    static final Symbol THROWABLE = Symbol.intern(null, "java.lang.Throwable");

    public int getRequiredArity() {
        return 2;
    }

    /**
     * form and env are the macro's &form and &env; args holds the forms written after try+.
     */
    protected Object doInvoke(Object form, Object env, Object args) {
        List<Object> body = new ArrayList<>();
        List<ISeq> catches = new ArrayList<>();
        ISeq elseClause = null;
        ISeq finallyClause = null;
        for (ISeq s = RT.seq(args); s != null; s = s.next()) {
            Object x = s.first();
            // Only seqs have a head, so a vector or symbol in the body never counts as a clause.
            Object head = x instanceof ISeq ? ((ISeq) x).first() : null;
            if (CATCH.equals(head)) {
                catches.add((ISeq) x);
            } else if (ELSE.equals(head)) {
                // else keeps only its body, while finally keeps its whole form because it is
                // spliced into a try as it stands.
                elseClause = ((ISeq) x).next();
            } else if (FINALLY.equals(head)) {
                finallyClause = (ISeq) x;
            } else {
                body.add(x);
            }
        }
        // Each gensym appends a fresh number, e.g. throwable__2071, so user code cannot shadow
        // these locals.
        Symbol t = gensym("throwable__");
        Symbol object = gensym("object__");
        Symbol ok = gensym("ok__");

        List<Object> cond = new ArrayList<>();
        cond.add(COND);
        for (ISeq clause : catches) {
            // rest is (selector binding body...): RT.second(rest) is the binding and
            // rest.next().next() the clause body.
            ISeq rest = clause.next();
            cond.add(selector(env, rest.first(), object));
            cond.add(listOf(LET, RT.vector(RT.second(rest), object), rest.next().next()));
        }
        // The :else branch rethrows the caught Throwable itself, so an unmatched exception
        // propagates unchanged.
        cond.add(RT.keyword(null, "else"));
        cond.add(list(THROW, t));
        // &throw-context is bound before object, which reads :object from it; both are in scope
        // for every selector and clause body.
        Object handler = list(LET,
                RT.vector(THROW_CONTEXT, list(GET_THROW_CONTEXT, t), object, list(RT.keyword(null, "object"), THROW_CONTEXT)),
                PersistentList.create(cond));
        if (elseClause != null) {
            // The empty let acts as a do: ok is cleared before any clause runs, so else is skipped
            // even when a clause returns normally.
            handler = list(LET, RT.vector(), list(VRESET, ok, false), handler);
        }
        List<Object> tryForm = new ArrayList<>(body);
        tryForm.add(0, TRY);
        // The catch follows the body and precedes any finally, the order try requires.
        tryForm.add(list(CATCH, THROWABLE, t, handler));
        if (elseClause == null) {
            if (finallyClause != null) {
                tryForm.add(finallyClause);
            }
            return PersistentList.create(tryForm);
        }
        Symbol ret = gensym("ret__");
        // ret keeps the try's value, so the form returns the body's or the handler's result, never
        // else's: (try+ 1 (else 2)) gives 1.
        Object run = list(LET, RT.vector(ret, PersistentList.create(tryForm)),
                listOf(WHEN, list(DEREF, ok), elseClause), ret);
        // finally wraps the else body too, so it runs after else and also when else throws.
        Object guarded = finallyClause == null ? run : list(TRY, run, finallyClause);
        return list(LET, RT.vector(ok, list(VOLATILE, true)), guarded);
    }

    /** The test of one catch clause's selector against the thrown object. */
    static Object selector(Object env, Object selector, Symbol object) {
        // A symbol counts as a class only if resolve in the macro env yields a Class, e.g.
        // Exception; other symbols fall through.
        if (selector instanceof Symbol && ((IFn) RESOLVE.getRawRoot()).invoke(env, selector) instanceof Class) {
            return list(INSTANCE, selector, object);
        }
        // Keys and values alternate, so the vector needs an even count: [:type :bad] gives (and (=
        // (get object__ :type) :bad)), and [] gives (and), which always matches.
        if (selector instanceof IPersistentVector) {
            List<Object> and = new ArrayList<>();
            and.add(AND);
            for (ISeq s = RT.seq(selector); s != null; s = s.next().next()) {
                and.add(list(EQUALS, list(GET, object, s.first()), RT.second(s)));
            }
            return PersistentList.create(and);
        }
        // A form using %, such as (> (:n %) 3), runs with % bound to the thrown object.
        if (holdsPercent(selector)) {
            return list(LET, RT.vector(PERCENT, object), selector);
        }
        // Anything else is called with the object, e.g. map? or a keyword like :type, which
        // matches when that entry is truthy.
        return list(selector, object);
    }

    /**
     * Searches nested lists, vectors and other Iterables depth-first for the bare symbol %.
     */
    static boolean holdsPercent(Object form) {
        if (PERCENT.equals(form)) {
            return true;
        }
        if (form instanceof Iterable) {
            for (Object x : (Iterable<?>) form) {
                if (holdsPercent(x)) {
                    return true;
                }
            }
        }
        return false;
    }

    static Symbol gensym(String prefix) {
        return (Symbol) ((IFn) GENSYM.getRawRoot()).invoke(prefix);
    }

    static Object list(Object... items) {
        return slingshot$throw_PLUS_.list(items);
    }

    /** (head first items...): the items of a seq spliced after head and first. */
    static Object listOf(Object head, Object first, Object items) {
        List<Object> xs = new ArrayList<>();
        xs.add(head);
        xs.add(first);
        // A nil or empty items leaves just (head first).
        for (ISeq s = RT.seq(items); s != null; s = s.next()) {
            xs.add(s.first());
        }
        return PersistentList.create(xs);
    }
}
