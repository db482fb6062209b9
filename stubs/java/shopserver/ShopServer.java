// Stand-in for the shop's server (the app's back end at 203.0.113.x), which can't be had: a small working
// replacement on the JDK's HTTP server. Answers are computed from the in-memory Db (loaded from seed.json).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** A route: computes the answer's {@code data} from the request (or throws {@link Fail}). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a route: the answer is {"status":status,"msg":msg} (HTTP 200, as the shop's server did). */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Returned by a route that answers raw bytes instead of the JSON wrapping (e.g. an uploaded picture). */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class Route {
        final Pattern pattern;
        final List<String> names;
        final boolean literal;
        final Handler handler;

        Route(Pattern pattern, List<String> names, boolean literal, Handler handler) {
            this.pattern = pattern;
            this.names = names;
            this.literal = literal;
            this.handler = handler;
        }
    }

    public final Db db;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    private ShopServer(int port) throws IOException {
        db = Db.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        db.absolutize(url());
        ShopRoutes.register(this);
        AddressRoutes.register(this);
        TicketRoutes.register(this);
        HomeRoutes.register(this);
        MeRoutes.register(this);
    }

    /** Starts the server on the loopback interface; port 0 takes a free port. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server: cannot listen on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Adds a route. The pattern is a path such as "/cart/add/{id}.action"; {name} matches one path segment
     * (no '/') and is read with req.path("name"). Literal patterns win over patterns with {name}.
     */
    public ShopServer route(String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(Pattern.compile(re.toString()), names, names.isEmpty(), handler));
        return this;
    }

    private void serve(HttpExchange ex) throws IOException {
        // the raw request target: "//path" would parse as a host, so the URI's own getPath can't be used
        String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
        String path = target.replaceFirst("[?#].*$", "").replaceAll("/{2,}", "/");
        try {
            Route found = null;
            Matcher fm = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches() && (found == null || (r.literal && !found.literal))) {
                    found = r;
                    fm = m;
                }
            }
            if (found == null) {
                System.out.println("shop server: " + ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(this, ex, readAll(ex.getRequestBody()));
            for (int i = 0; i < found.names.size(); i++) {
                req.pathParams.put(found.names.get(i), java.net.URLDecoder.decode(fm.group(i + 1), "UTF-8"));
            }
            JsonObject answer = new JsonObject();
            Object data;
            try {
                synchronized (db) {
                    data = found.handler.handle(req);
                }
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    System.out.println("shop server: " + ex.getRequestMethod() + " " + path + " -> " + raw.bytes.length + " bytes");
                    send(ex, 200, raw.contentType, raw.bytes);
                    return;
                }
                answer.addProperty("status", 200);
                answer.addProperty("msg", req.okMsg);
                if (data != null) {
                    answer.add("data", GSON.toJsonTree(data));
                }
            } catch (Fail f) {
                answer.addProperty("status", f.status);
                answer.addProperty("msg", f.getMessage());
            }
            String json = GSON.toJson(answer);
            System.out.println("shop server: " + ex.getRequestMethod() + " " + path + " " + req.params + " -> "
                    + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("shop server: " + path + " failed: " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the server until the process ends, on the port given as the first argument, else the system property
     * server.port (Maven's -Dexec.args would also reach the build's other exec step), else 8080.
     */
    public static void main(String[] args) {
        String arg = args.length > 0 ? args[0] : System.getProperty("server.port", "8080");
        int port = Integer.parseInt(arg.trim());
        ShopServer s = start(port);
        System.out.println("shop server: listening on " + s.url() + " (set -Dserver.url=" + s.url() + " for the app)");
    }
}
