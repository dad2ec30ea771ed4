/*
 * Backend replacement (host side, for the tests and the start command): the app's own server
 * can't be had, so this small HTTP server (the JDK's com.sun.net.httpserver) runs in-process on
 * 127.0.0.1 on a free port. It answers the app's POST calls (form or multipart) in the app's
 * envelope {"header":{"returnCode","msg","ret","size"},"data":...} from the in-memory Store, each
 * answer computed from the request and from what earlier requests stored. GET files/<id> serves
 * back what was uploaded, and GET of a published document's path (Store.documents) the document. Each module class (CommonModule, UserModule, ...) maps its paths to
 * handlers with route(); the static block below lists the modules.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    /** One path's answer: the data of a "0" answer, or a Fail for any other code. */
    interface Handler {
        Object handle(Call call);
    }

    /** A non-zero answer: its returnCode, msg and the data that goes with it. */
    static class Fail extends RuntimeException {
        final String code;
        final Object data;

        public Fail(String code, String msg) {
            this(code, msg, null);
        }

        public Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** An uploaded part. */
    static class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A request as the handlers read it: its form fields, uploaded parts and token. */
    static class Call {
        final Map<String, String> fields = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();
        String token;

        /** The field's value, null when the app left it out. */
        public String field(String name) {
            return fields.get(name);
        }

        public List<Upload> uploads() {
            return uploads;
        }

        /** The signed-in user the token belongs to; "5000" when there is none or it is stale. */
        public Map<String, Object> user() {
            Map<String, Object> user = token == null ? null : Store.users.get(Store.tokens.get(token));
            if (user == null) {
                throw new Fail("5000", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    static final String TOKEN_HEADER = "X-AUTH-TOKEN";
    static final Map<String, Handler> routes = new HashMap<>();
    private static final Gson gson = new Gson();
    private static HttpServer server;

    static {
        CommonModule.register();
        UserModule.register();
        AccountModule.register();
        StartModule.register();
        MainModule.register();
        UserIdentityModule.register();
        MyModule.register();
        PlatformModule.register();
        OrgModule.register();
        OrgAdminModule.register();
        SealModule.register();
        CertModule.register();
        InvoiceModule.register();
        ScanModule.register();
        PayModule.register();
        ServiceModule.register();
    }

    static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Starts the server once per JVM (its URL stays the same for the app's cached client) and
     * empties the store, so each test begins from a server that holds nothing.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", Backend::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            // Started from a daemon thread, the server's dispatcher thread is a daemon too, so
            // it never keeps the JVM of a test run or of the start command alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Store.clear();
        return url();
    }

    /** The base URL the app's host setting points at, ending in "/". */
    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code issued to this phone and not yet used, or null. */
    public static String smsCode(String phone) {
        synchronized (Store.class) {
            return Store.smsCodes.get(phone);
        }
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                Upload file = path.startsWith("files/") ? Store.files.get(path.substring(6)) : Store.documents.get(path);
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, file.contentType, file.bytes);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            Call call = parse(exchange, body);
            Object answer;
            synchronized (Store.class) {
                try {
                    answer = envelope("0", "成功", handler.handle(call));
                } catch (Fail fail) {
                    answer = envelope(fail.code, fail.getMessage(), fail.data);
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("returnCode", code);
        header.put("msg", msg);
        header.put("ret", code);
        header.put("size", data instanceof Collection ? ((Collection<?>) data).size() : null);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("header", header);
        answer.put("data", data);
        return answer;
    }

    private static Call parse(HttpExchange exchange, byte[] body) {
        Call call = new Call();
        call.token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(call, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.fields.putIfAbsent(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return call;
    }

    private static void parseMultipart(Call call, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = match(headers, "name=\"([^\"]*)\"");
            String fileName = match(headers, "filename=\"([^\"]*)\"");
            String contentType = match(headers, "(?i)Content-Type:\\s*([^\r\n]+)");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                call.fields.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                call.uploads.add(new Upload(name, fileName, contentType, bytes));
            }
        }
    }

    private static String match(String text, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
