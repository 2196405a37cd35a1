// Stand-in for the Google Drive v3 REST server: a small local HTTP server (the JDK's
// com.sun.net.httpserver) that the real google-api-services-drive client talks to once its root
// URL setting (system property quickscan.drive.url, read in DriveBackupManager) points here. It
// keeps the files in a local folder (ID.json metadata, ID.data contents) and answers what the
// backup code asks: files.list (spaces, q with name / mimeType / 'ID' in parents / trashed terms
// joined by "and", pageSize, pageToken), files.create of metadata (a folder) and of media
// (uploadType=multipart, or resumable as the client sends by default), files.get (metadata, or
// alt=media with Range), files.delete (a folder with what it holds).
// Run alone: java standins.DriveServer DIR [PORT].
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {

    /* The setting DriveBackupManager reads for the Drive root URL */
    public static final String ROOT_URL_PROPERTY = "quickscan.drive.url";

    /* The id alias of the application data folder */
    public static final String APP_DATA_FOLDER = "appDataFolder";

    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    private static final String FILES_PATH = "/drive/v3/files";
    private static final String UPLOAD_PATH = "/upload/drive/v3/files";
    private static final Pattern COMPARE_TERM = Pattern.compile("(?i)\\s*(name|mimeType)\\s*(=|!=|contains)\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*");
    private static final Pattern PARENT_TERM = Pattern.compile("(?i)\\s*'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents\\s*");
    private static final Pattern TRASHED_TERM = Pattern.compile("(?i)\\s*trashed\\s*=\\s*(true|false)\\s*");
    private static final Pattern AND = Pattern.compile("(?i)\\s+and\\s+");

    private final HttpServer server;
    private final File folder;
    private final Gson gson = new Gson();
    /* Resumable upload sessions: id to the metadata and the bytes received so far */
    private final Map<String, JsonObject> sessionMetadata = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> sessionBytes = new HashMap<>();

    private DriveServer(File folder, int port) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::answer);
        this.server.start();
    }

    /* Starts a server on a free port keeping its files in folder, and sets the root URL setting */
    public static DriveServer start(File folder) throws IOException {
        DriveServer driveServer = new DriveServer(folder, 0);
        System.setProperty(ROOT_URL_PROPERTY, driveServer.rootUrl());
        return driveServer;
    }

    /* The root URL (ending in /) the Drive client is to use */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /* Stops the server and clears the setting */
    public void stop() {
        server.stop(0);
        System.clearProperty(ROOT_URL_PROPERTY);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (path.equals(FILES_PATH) && method.equals("GET")) {
                list(exchange, query);
            } else if (path.equals(FILES_PATH) && method.equals("POST")) {
                JsonObject created = create(metadata(body(exchange)), null);
                sendJson(exchange, 200, created);
            } else if (path.equals(UPLOAD_PATH) && method.equals("POST")) {
                upload(exchange, query);
            } else if (path.equals(UPLOAD_PATH) && method.equals("PUT")) {
                resume(exchange, CampaignServer.parameter(query, "upload_id"));
            } else if (path.startsWith(FILES_PATH + "/")) {
                String id = path.substring(FILES_PATH.length() + 1);
                JsonObject file = read(id);
                // Unlike Drive, where files.get on the appDataFolder alias returns that folder's
                // metadata, here the alias has no ID.json file, so the request gets 404.
                if (file == null) {
                    sendError(exchange, 404, "File not found: " + id + ".");
                } else if (method.equals("GET") && "media".equals(CampaignServer.parameter(query, "alt"))) {
                    download(exchange, id);
                } else if (method.equals("GET")) {
                    sendJson(exchange, 200, file);
                } else if (method.equals("DELETE")) {
                    delete(id);
                    exchange.sendResponseHeaders(204, -1);
                } else {
                    // PATCH falls through to here with 405, so files.update, which Drive supports,
                    // cannot be used with this stub; modifiedTime therefore always stays equal to
                    // createdTime.
                    sendError(exchange, 405, "Method not allowed");
                }
            } else {
                sendError(exchange, 404, "Not found: " + method + " " + path);
            }
        } catch (IllegalArgumentException e) {
            sendError(exchange, 400, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /* files.list: the files in the asked spaces that match q, a page at a time */
    private void list(HttpExchange exchange, String query) throws IOException {
        String spaces = CampaignServer.parameter(query, "spaces");
        String q = CampaignServer.parameter(query, "q");
        String pageSize = CampaignServer.parameter(query, "pageSize");
        String pageToken = CampaignServer.parameter(query, "pageToken");
        List<String> askedSpaces = List.of((spaces == null ? "drive" : spaces).split(","));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject file : all()) {
            if (askedSpaces.contains(file.get("spaces").getAsJsonArray().get(0).getAsString()) && matches(file, q)) {
                matches.add(file);
            }
        }
        matches.sort((a, b) -> a.get("createdTime").getAsString().compareTo(b.get("createdTime").getAsString()));
        int start = pageToken == null ? 0 : Integer.parseInt(pageToken);
        int size = pageSize == null ? 100 : Integer.parseInt(pageSize);
        int end = Math.min(matches.size(), start + size);
        // The fields parameter is never read, so every match carries its full stored metadata;
        // Drive returns only a few default fields unless fields asks for more.
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        if (end < matches.size()) {
            result.addProperty("nextPageToken", String.valueOf(end));
        }
        JsonArray files = new JsonArray();
        for (JsonObject file : matches.subList(Math.min(start, end), end)) {
            files.add(file);
        }
        result.add("files", files);
        sendJson(exchange, 200, result);
    }

    /* Whether file meets every term of q (terms joined by "and") */
    private boolean matches(JsonObject file, String q) {
        if (q == null || q.trim().isEmpty()) {
            return true;
        }
        // Terms can only be joined by "and"; Drive also accepts or, not and parentheses, but here
        // any such term reaches the final branch and gets a 400 reply.
        for (String term : AND.split(q.trim())) {
            Matcher compare = COMPARE_TERM.matcher(term);
            Matcher parent = PARENT_TERM.matcher(term);
            if (compare.matches()) {
                String actual = file.get(compare.group(1).equalsIgnoreCase("name") ? "name" : "mimeType").getAsString();
                String value = compare.group(3).replaceAll("\\\\(.)", "$1");
                boolean met = compare.group(2).equalsIgnoreCase("contains") ? actual.contains(value)
                        : compare.group(2).equals("=") == actual.equals(value);
                if (!met) {
                    return false;
                }
            } else if (parent.matches()) {
                String parentId = parent.group(1).replaceAll("\\\\(.)", "$1");
                if (!parents(file).contains(parentId)) {
                    return false;
                }
            } else if (TRASHED_TERM.matcher(term).matches()) {
                // Deleting removes files outright and nothing is ever marked trashed, so trashed =
                // true makes the whole query match nothing. Drive would instead list the user's
                // trashed files.
                if (term.toLowerCase(Locale.ROOT).contains("true")) {
                    return false;
                }
            } else {
                throw new IllegalArgumentException("Invalid Value: q term " + term);
            }
        }
        return true;
    }

    /* files.create with media: uploadType=multipart (metadata and content) or resumable */
    private void upload(HttpExchange exchange, String query) throws IOException {
        String uploadType = CampaignServer.parameter(query, "uploadType");
        byte[] body = body(exchange);
        if ("multipart".equals(uploadType)) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            List<byte[][]> parts = multipart(body, contentType);
            if (parts.size() != 2) {
                throw new IllegalArgumentException("Multipart body must have two parts");
            }
            JsonObject metadata = metadata(parts.get(0)[1]);
            if (!metadata.has("mimeType")) {
                metadata.addProperty("mimeType", headerValue(parts.get(1)[0], "Content-Type"));
            }
            sendJson(exchange, 200, create(metadata, parts.get(1)[1]));
        } else if ("resumable".equals(uploadType)) {
            JsonObject metadata = metadata(body);
            String mediaType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (!metadata.has("mimeType") && mediaType != null) {
                metadata.addProperty("mimeType", mediaType);
            }
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            sessionMetadata.put(sessionId, metadata);
            sessionBytes.put(sessionId, new ByteArrayOutputStream());
            exchange.getResponseHeaders().set("Location", rootUrl() + UPLOAD_PATH.substring(1) + "?uploadType=resumable&upload_id=" + sessionId);
            exchange.sendResponseHeaders(200, -1);
        } else {
            throw new IllegalArgumentException("Unsupported uploadType " + uploadType);
        }
    }

    /* A chunk of a resumable upload (Content-Range: bytes FIRST-LAST/TOTAL, or bytes STAR/TOTAL) */
    private void resume(HttpExchange exchange, String sessionId) throws IOException {
        ByteArrayOutputStream received = sessionBytes.get(sessionId);
        if (received == null) {
            sendError(exchange, 404, "No upload session " + sessionId);
            return;
        }
        // The FIRST-LAST part of Content-Range is never checked against the bytes already
        // received, so a chunk sent again is appended a second time. Drive places each chunk at
        // its stated offset.
        received.write(body(exchange));
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(received.size()) : range.substring(range.indexOf('/') + 1).trim();
        if (!total.equals("*") && Long.parseLong(total) == received.size()) {
            JsonObject created = create(sessionMetadata.remove(sessionId), sessionBytes.remove(sessionId).toByteArray());
            sendJson(exchange, 200, created);
        } else {
            if (received.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
        }
    }

    /* files.get alt=media: the contents, or the Range asked for */
    private void download(HttpExchange exchange, String id) throws IOException {
        byte[] content = Files.readAllBytes(new File(folder, id + ".data").toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Content-Type", read(id).get("mimeType").getAsString());
        if (range == null || content.length == 0) {
            send(exchange, 200, content);
            return;
        }
        Matcher bytes = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (!bytes.matches()) {
            throw new IllegalArgumentException("Bad Range " + range);
        }
        int first = (int) Math.min(Long.parseLong(bytes.group(1)), content.length);
        int last = bytes.group(2).isEmpty() ? content.length - 1 : (int) Math.min(Long.parseLong(bytes.group(2)), content.length - 1L);
        byte[] part = java.util.Arrays.copyOfRange(content, first, Math.max(first, last + 1));
        exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
        send(exchange, 206, part);
    }

    /* Stores a new file (content null for a folder or metadata only) and returns its metadata */
    private JsonObject create(JsonObject metadata, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        List<String> parents = parents(metadata);
        String space = "drive";
        for (String parentId : parents) {
            JsonObject parent = read(parentId);
            if (parentId.equals(APP_DATA_FOLDER) || parent != null && "appDataFolder".equals(parent.get("spaces").getAsJsonArray().get(0).getAsString())) {
                space = APP_DATA_FOLDER;
            } else if (parent == null) {
                throw new IllegalArgumentException("File not found: " + parentId + ".");
            }
        }
        String now = now();
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", metadata.has("name") ? metadata.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : "application/octet-stream");
        JsonArray parentArray = new JsonArray();
        for (String parentId : parents) {
            parentArray.add(parentId);
        }
        file.add("parents", parentArray);
        JsonArray spaces = new JsonArray();
        spaces.add(space);
        file.add("spaces", spaces);
        file.addProperty("createdTime", now);
        file.addProperty("modifiedTime", now);
        if (content != null) {
            file.addProperty("size", String.valueOf(content.length));
            Files.write(new File(folder, id + ".data").toPath(), content);
        }
        Files.write(new File(folder, id + ".json").toPath(), gson.toJson(file).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /* Deletes a file, and with a folder everything under it */
    private void delete(String id) {
        for (JsonObject file : all()) {
            if (parents(file).contains(id)) {
                delete(file.get("id").getAsString());
            }
        }
        new File(folder, id + ".json").delete();
        new File(folder, id + ".data").delete();
    }

    private JsonObject read(String id) throws IOException {
        File file = new File(folder, id + ".json");
        if (id.isEmpty() || id.contains("/") || id.contains("\\") || id.startsWith(".") || !file.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private List<JsonObject> all() {
        List<JsonObject> files = new ArrayList<>();
        File[] entries = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (entries != null) {
            for (File entry : entries) {
                try {
                    files.add(JsonParser.parseString(new String(Files.readAllBytes(entry.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return files;
    }

    private static List<String> parents(JsonObject file) {
        List<String> parents = new ArrayList<>();
        if (file.has("parents")) {
            for (JsonElement parent : file.getAsJsonArray("parents")) {
                parents.add(parent.getAsString());
            }
        }
        return parents;
    }

    private static JsonObject metadata(byte[] json) {
        String text = new String(json, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /* The parts of a multipart/related body: each is {header bytes, content bytes} */
    private static List<byte[][]> multipart(byte[] body, String contentType) {
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundaryMatcher.find()) {
            throw new IllegalArgumentException("Missing multipart boundary");
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int partStart = at + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                throw new IllegalArgumentException("Unterminated multipart body");
            }
            int headersEnd = indexOf(body, headerEnd, partStart);
            int contentEnd = next - 2;
            byte[] headers = java.util.Arrays.copyOfRange(body, partStart, headersEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + headerEnd.length, contentEnd);
            parts.add(new byte[][]{headers, content});
            at = next;
        }
        return parts;
    }

    private static String headerValue(byte[] headers, String name) {
        for (String line : new String(headers, StandardCharsets.ISO_8859_1).split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /* The request body, gunzipped when the client sent it gzip-encoded */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.toLowerCase(Locale.ROOT).contains("gzip")) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * Drive's error body also carries an errors array with reason and domain entries and a status
     * string; this one has only code and message.
     */
    private void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        sendJson(exchange, code, body);
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, status, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        DriveServer driveServer = new DriveServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(driveServer.rootUrl());
    }
}
