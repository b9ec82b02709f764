/*
 * A stand-in for the hosted chat service's HTTP API, which can't be had here. It serves only what
 * clj-campfire.core calls, keeps users, rooms, messages and uploads in memory, answers from what
 * it holds and listens on 127.0.0.1 only. It is not the real service.
 *
 * Usage: ChatServer PORT NAME:TOKEN[,NAME:TOKEN...] ROOM[,ROOM...]
 */
package standin;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatServer {
    static {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("clojure.data.json"));
    }
    static final IFn WRITE = Clojure.var("clojure.data.json", "write-str");
    static final IFn READ = Clojure.var("clojure.data.json", "read-str");
    static final Pattern ROUTE = Pattern.compile("/(users/me|users/(\\d+)|account|rooms|room/(\\d+)(?:/(\\w+))?)\\.json");

    final Map<String, Map<String, Object>> usersByToken = new LinkedHashMap<>();
    final List<Map<String, Object>> rooms = new ArrayList<>();
    final Map<Object, Set<Object>> present = new HashMap<>();
    final Map<Object, List<Map<String, Object>>> messages = new HashMap<>();
    final HttpServer server;
    long lastId;
    volatile boolean stopped;

    /** users holds "NAME:TOKEN" items, rooms the room names. */
    public ChatServer(int port, List<String> users, List<String> roomNames) throws IOException {
        for (String user : users) {
            String[] nameAndToken = user.split(":", 2);
            // Each user gets only an id, counted from 1 in argument order, and a name; the hosted
            // service's user records carry further fields, such as an email address and an admin
            // flag, which this stub never returns.
            usersByToken.put(nameAndToken[1], entity("id", (long) usersByToken.size() + 1, "name", nameAndToken[0]));
        }
        for (String name : roomNames) {
            Map<String, Object> room = entity("id", (long) rooms.size() + 1, "name", name);
            rooms.add(room);
            present.put(room.get("id"), new LinkedHashSet<>());
            messages.put(room.get("id"), new ArrayList<>());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        stopped = true;
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer s = new ChatServer(Integer.parseInt(args[0]), Arrays.asList(args[1].split(",")), Arrays.asList(args[2].split(",")));
        System.out.println("chat service stand-in listening on 127.0.0.1:" + s.port());
    }

    static Map<String, Object> entity(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, Object> user = authenticate(ex);
            if (user == null) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Application\"");
                send(ex, 401, null);
                return;
            }
            Matcher m = ROUTE.matcher(ex.getRequestURI().getPath());
            if (!m.matches()) {
                send(ex, 404, null);
            } else if (m.group(1).equals("users/me")) {
                send(ex, 200, entity("user", user));
            } else if (m.group(2) != null) {
                Object found = usersByToken.values().stream().filter(u -> u.get("id").equals(Long.valueOf(m.group(2)))).findFirst().orElse(null);
                send(ex, found == null ? 404 : 200, found == null ? null : entity("user", found));
            } else if (m.group(1).equals("account")) {
                String subdomain = ex.getRequestHeaders().getFirst("Host").split("[.:]")[0];
                // The account here always has id 1 and takes both its name and its subdomain from
                // the first label of the Host header, whereas the hosted service answers with the
                // account's own stored data.
                send(ex, 200, entity("account", entity("id", 1L, "name", subdomain, "subdomain", subdomain)));
            } else if (m.group(1).equals("rooms")) {
                send(ex, 200, entity("rooms", rooms));
            } else {
                Map<String, Object> room = rooms.stream().filter(r -> r.get("id").equals(Long.valueOf(m.group(3)))).findFirst().orElse(null);
                if (room == null) {
                    send(ex, 404, null);
                } else {
                    handleRoom(ex, user, room, m.group(4) == null ? "" : m.group(4));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    Map<String, Object> authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        return usersByToken.get(credentials.split(":", 2)[0]);
    }

    void handleRoom(HttpExchange ex, Map<String, Object> user, Map<String, Object> room, String action) throws IOException, InterruptedException {
        Object id = room.get("id");
        switch (ex.getRequestMethod() + " " + action) {
            case "GET ": {
                Map<String, Object> info = new LinkedHashMap<>(room);
                synchronized (this) {
                    info.put("users", usersByToken.values().stream().filter(u -> present.get(id).contains(u.get("id"))).toList());
                }
                send(ex, 200, entity("room", info));
                break;
            }
            case "POST join":
            case "POST leave":
                synchronized (this) {
                    if (action.equals("join")) {
                        present.get(id).add(user.get("id"));
                    } else {
                        present.get(id).remove(user.get("id"));
                    }
                }
                send(ex, 200, null);
                break;
            case "POST speak": {
                Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) READ.invoke(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).get("message");
                Object type = message.get("type") == null ? "TextMessage" : message.get("type");
                send(ex, 201, entity("message", post(id, user, message.get("body"), type)));
                break;
            }
            case "POST uploads":
                upload(ex, user, id);
                break;
            case "GET recent": {
                Map<String, String> query = query(ex);
                long limit = Long.parseLong(query.getOrDefault("limit", "100"));
                long since = Long.parseLong(query.getOrDefault("since_message_id", "0"));
                List<Object> recent = new ArrayList<>();
                synchronized (this) {
                    messages.get(id).stream().filter(msg -> (Long) msg.get("id") > since).forEach(recent::add);
                }
                send(ex, 200, entity("messages", recent.subList((int) Math.max(0, recent.size() - limit), recent.size())));
                break;
            }
            case "GET live":
                live(ex, id);
                break;
            default:
                send(ex, 404, null);
        }
    }

    synchronized Map<String, Object> post(Object roomId, Map<String, Object> user, Object body, Object type) {
        Map<String, Object> message = entity("id", ++lastId, "room_id", roomId, "user_id", user.get("id"),
                "body", body, "type", type, "created_at", Instant.now().toString());
        messages.get(roomId).add(message);
        notifyAll();
        return message;
    }

    /** Stores the multipart part "upload" and posts an UploadMessage whose body is its file name. */
    void upload(HttpExchange ex, Map<String, Object> user, Object roomId) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(boundary); at >= 0; at = text.indexOf(boundary, at + boundary.length())) {
            int contentStart = text.indexOf("\r\n\r\n", at) + 4;
            int contentEnd = text.indexOf("\r\n" + boundary, contentStart);
            String headers = text.substring(at, Math.max(at, contentStart));
            if (contentStart < 4 || contentEnd < 0 || !headers.contains("name=\"upload\"")) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            String fileName = name.find() ? name.group(1) : "upload";
            Map<String, Object> message = post(roomId, user, fileName, "UploadMessage");
            send(ex, 201, entity("upload", entity("id", message.get("id"), "name", fileName, "byte_size", (long) (contentEnd - contentStart),
                    "content_type", type.find() ? type.group(1) : "application/octet-stream", "room_id", roomId,
                    "user_id", user.get("id"), "created_at", message.get("created_at"))));
            return;
        }
        send(ex, 422, null);
    }

    /** Sends each new message of the room as JSON followed by "\r", and a space each idle second, until the client goes. */
    void live(HttpExchange ex, Object roomId) throws IOException, InterruptedException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        List<Map<String, Object>> room = messages.get(roomId);
        int sent;
        synchronized (this) {
            sent = room.size();
        }
        while (!stopped) {
            List<Map<String, Object>> fresh;
            synchronized (this) {
                if (room.size() == sent) {
                    wait(1000);
                }
                fresh = new ArrayList<>(room.subList(sent, room.size()));
                sent = room.size();
            }
            StringBuilder chunk = new StringBuilder(fresh.isEmpty() ? " " : "");
            fresh.forEach(message -> chunk.append(WRITE.invoke(message)).append('\r'));
            out.write(chunk.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] body = json == null ? new byte[0] : ((String) WRITE.invoke(json)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
