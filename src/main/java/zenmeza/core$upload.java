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
    public static final Var GET_CLIENT = RT.var("clj-campfire.core", "get-client");
    public static final Var BUILD_URL = RT.var("clj-campfire.core", "build-url");
    public static final Keyword SETTINGS = RT.keyword(null, "settings");
    public static final Keyword ID = RT.keyword(null, "id");
    public static final Keyword UPLOAD = RT.keyword(null, "upload");

    public Object invoke(Object room, Object file) {
        Object settings = RT.get(room, SETTINGS);
        String url = (String) ((IFn) BUILD_URL.getRawRoot()).invoke(settings, "room/" + RT.get(room, ID) + "/uploads");
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) GET_CLIENT.getRawRoot()).invoke(settings);
        try {
            File f = file instanceof File ? (File) file : new File(String.valueOf(file));
            return RT.get(core$post_json.parse(client.preparePost(url).addBodyPart(new FilePart("upload", f)).execute().get()), UPLOAD);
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
