/*
 * Sends one GET request and blocks for its JSON reply, creating and closing its own client per
 * call. The URL comes from build-url, the client from get-client, and decoding and closing from
 * post-json's parse and close.
 */
package zenmeza;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Map;

import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.BoundRequestBuilder;

/**
 * (get-json settings action & {:keys [query] :or {query {}}}): GETs with the query map as query
 * parameters and returns the parsed response.
 */
public final class core$get_json extends RestFn {
    public static final Var GET_CLIENT = RT.var("clj-campfire.core", "get-client");
    public static final Var BUILD_URL = RT.var("clj-campfire.core", "build-url");
    public static final Var NAME = RT.var("clojure.core", "name");
    public static final Keyword QUERY = RT.keyword(null, "query");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object settings, Object action, Object rest) {
        // Options are keyword args or one trailing map; without :query the value is nil and no
        // parameters are added.
        Object query = RT.get(core$get_client.options(rest), QUERY);
        // The client gets no options, so authentication is not preemptive.
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) GET_CLIENT.getRawRoot()).invoke(settings);
        try {
            BoundRequestBuilder request = client.prepareGet((String) ((IFn) BUILD_URL.getRawRoot()).invoke(settings, action));
            for (ISeq s = RT.seq(query); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                // Keys pass through name and values through String.valueOf, so {:limit 100} adds
                // limit=100.
                request.addQueryParam((String) ((IFn) NAME.getRawRoot()).invoke(e.getKey()), String.valueOf(e.getValue()));
            }
            // get() waits for the response; its failures arrive as checked exceptions.
            return core$post_json.parse(request.execute().get());
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw Util.sneakyThrow(thrown);
        } finally {
            // Closes the client after success and after failure alike.
            core$post_json.close(client);
        }
    }
}
