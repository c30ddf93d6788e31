// Part of the stand-in backend (see StubServer): one request as a handler reads it. The app sends
// its values as query params (GET), a JSON body (upJson), a form, or multipart parts (HttpParams
// with files); param() finds a value in any of them. Headers: Token (the session), XY-Agent (the
// device info JSON: device_id, channel, model...).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private final StubServer server;
    private final HttpExchange exchange;
    /** The api path, without the base ("/user/1.0/info"). */
    public final String path;
    /** For a prefix route, what follows the prefix (an id); else null. */
    public final String rest;
    public final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();
    private JSONObject json = new JSONObject();

    Req(StubServer server, HttpExchange exchange, String path, String rest) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.path = path;
        this.rest = rest;
        this.method = exchange.getRequestMethod();
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = header("Content-Type") == null ? "" : header("Content-Type");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = JSON.parseObject(text);
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    if (entry.getValue() != null) params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    private void parseForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headStop = indexOf(body, headEnd, start);
            if (next < 0 || headStop < 0 || headStop > next) break;
            String head = new String(body, start, headStop - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headStop + 4, next - 2);
            Matcher name = PART_NAME.matcher(head);
            Matcher file = PART_FILE.matcher(head);
            Matcher type = PART_TYPE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                            .add(new Upload(file.group(1), type.find() ? type.group(1).trim() : null, content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public StubServer server() {
        return server;
    }

    /** A value sent under this name (query, form, JSON body or multipart text), or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** All values sent, by name. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A value that must be sent and not be empty; else a business error. */
    public String require(String name) {
        String value = params.get(name);
        if (StubServer.empty(value)) throw new Fail("缺少参数 " + name);
        return value.trim();
    }

    /** The value as a number; def when not sent; a business error when it is no number. */
    public int intParam(String name, int def) {
        String value = params.get(name);
        if (StubServer.empty(value)) return def;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数 " + name + " 不正确");
        }
    }

    /** The JSON body as sent (nested values kept), or an empty object. */
    public JSONObject json() {
        return json;
    }

    public Upload file(String name) {
        List<Upload> list = files.get(name);
        return list == null ? null : list.get(0);
    }

    public List<Upload> files(String name) {
        List<Upload> list = files.get(name);
        return list == null ? Collections.emptyList() : list;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String token() {
        return header("Token");
    }

    /** The account of the Token header; a token error (10001) when it is unknown or expired. */
    public Account account() {
        Account account = server.accountForToken(token());
        if (account == null) throw new Fail(Fail.TOKEN, "登录已失效，请重新登录");
        return account;
    }

    /** The device info the app sends in XY-Agent, or an empty object. */
    public JSONObject agent() {
        String agent = header("XY-Agent");
        try {
            return agent == null ? new JSONObject() : JSON.parseObject(agent);
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }
}
