package zenmeza;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.Response;

/**
 * (post-json settings action & {:keys [body preemptive] :or {body (json/write-str {}) preemptive
 * false}}): POSTs body as application/json and returns the parsed response.
 */
public final class core$post_json extends RestFn {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-client");
    public static final Var const__1 = RT.var("clj-campfire.core", "build-url");
    public static final Var const__2 = RT.var("clojure.data.json", "write-str");
    public static final Var const__3 = RT.var("clojure.data.json", "read-str");
    public static final Var const__4 = RT.var("clj-campfire.utils", "keyword-keys");
    public static final Keyword const__5 = RT.keyword(null, "body");
    public static final Keyword const__6 = RT.keyword(null, "preemptive");
    public static final Keyword const__7 = RT.keyword(null, "eof-error?");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object settings, Object action, Object rest) {
        Object options = core$get_client.options(rest);
        Object body = RT.get(options, const__5);
        if (body == null) {
            body = ((IFn) const__2.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
        }
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) const__0.getRawRoot())
                .invoke(settings, const__6, RT.get(options, const__6, Boolean.FALSE));
        try {
            return parse(client.preparePost((String) ((IFn) const__1.getRawRoot()).invoke(settings, action))
                    .setHeader("Content-Type", "application/json")
                    .setBody((String) body)
                    .execute().get());
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        } finally {
            close(client);
        }
    }

    /** The response body read as JSON, nil when empty, with keyword keys. */
    static Object parse(Response response) {
        Object json = ((IFn) const__3.getRawRoot()).invoke(response.getResponseBody(), const__7, Boolean.FALSE);
        return ((IFn) const__4.getRawRoot()).invoke(json);
    }

    static void close(AsyncHttpClient client) {
        try {
            client.close();
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }
}
