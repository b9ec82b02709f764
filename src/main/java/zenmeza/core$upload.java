package zenmeza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;

import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.request.body.multipart.FilePart;

/**
 * (upload room file) posts the file (a java.io.File or a path) as multipart part "upload" to
 * room/ID/uploads and returns the upload; (upload settings room-name file) does the same for the
 * room of that name.
 */
public final class core$upload extends AFunction {
    public static final Var const__0 = RT.var("clj-campfire.core", "get-client");
    public static final Var const__1 = RT.var("clj-campfire.core", "build-url");
    public static final Keyword const__2 = RT.keyword(null, "settings");
    public static final Keyword const__3 = RT.keyword(null, "id");
    public static final Keyword const__4 = RT.keyword(null, "upload");

    public Object invoke(Object room, Object file) {
        Object settings = RT.get(room, const__2);
        String url = (String) ((IFn) const__1.getRawRoot()).invoke(settings, "room/" + RT.get(room, const__3) + "/uploads");
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) const__0.getRawRoot()).invoke(settings);
        try {
            File f = file instanceof File ? (File) file : new File(String.valueOf(file));
            return RT.get(core$post_json.parse(client.preparePost(url).addBodyPart(new FilePart("upload", f)).execute().get()), const__4);
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        } finally {
            core$post_json.close(client);
        }
    }

    public Object invoke(Object settings, Object roomName, Object file) {
        return invoke(core$speak.room(settings, roomName), file);
    }
}
