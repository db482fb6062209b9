// Stand-in for the shop's server (which can't be had): one request as a route sees it: form or multipart
// params, {name} path parts, uploaded files, and the user named by the "token" header.
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    /** One file part of a multipart/form-data body. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final ShopServer server;
    public final Db db;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    private final HttpExchange ex;
    String okMsg = "操作成功";

    Req(ShopServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.db = server.db;
        this.ex = ex;
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        if (q >= 0) {
            parseForm(target.substring(q + 1).replaceFirst("#.*$", ""));
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type, body);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Sets the msg of a successful answer (default "操作成功"): for screens that toast it on success. */
    public void msg(String msg) {
        okMsg = msg;
    }

    /** A form (or query) param; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A param as an int; def when absent, empty or not a number ("12.0" counts as 12). */
    public int intParam(String name, int def) {
        return toInt(params.get(name), def);
    }

    static int toInt(String v, int def) {
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** The {name} part of the route's pattern. */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** The {name} part as an int; Fail 400 when it is not a number. */
    public int intPath(String name) {
        int v = toInt(pathParams.get(name), Integer.MIN_VALUE);
        if (v == Integer.MIN_VALUE) {
            throw new ShopServer.Fail(400, "参数错误");
        }
        return v;
    }

    /** The uploaded file of that multipart field; null when absent. */
    public Upload file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The user whose phone is the "token" header (or, failing that, a "token" form field); null if unknown. */
    public Db.User user() {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            token = params.get("token");
        }
        return token == null ? null : db.user(token.trim());
    }

    /** The logged-in user, or Fail(4013, "请先登录"). */
    public Db.User needUser() {
        Db.User u = user();
        if (u == null) {
            throw new ShopServer.Fail(4013, "请先登录");
        }
        return u;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String type, byte[] body) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(Arrays.copyOfRange(body, start, end));
            pos = next;
        }
    }

    private void readPart(byte[] part) {
        int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (headEnd < 0) {
            return;
        }
        String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, headEnd + 4, part.length);
        String name = null;
        String filename = null;
        String ctype = "application/octet-stream";
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                ctype = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            files.put(name, new Upload(filename, ctype, content));
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
