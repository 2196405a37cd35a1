// Stand-in for the campaign REST server the app's ApiService (remote.ApiService) asks: a small
// local HTTP server (the JDK's com.sun.net.httpserver) that answers GET <base>campaign?query=NAME
// with the JSON campaign stored as NAME.json in a local folder, and 404 with an ApiError JSON body
// when there is none. start() points the app's base URL setting (system property
// quickscan.api.url, read in ProviderSwitch) at it. Run alone: java standins.CampaignServer DIR [PORT].
package standins;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CampaignServer {

    /* The setting ProviderSwitch reads for the REST base URL */
    public static final String BASE_URL_PROPERTY = "quickscan.api.url";

    /* The base path the app's base URL ends in */
    public static final String BASE_PATH = "/wp-json/v1/";

    private final HttpServer server;
    private final File folder;

    private CampaignServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext(BASE_PATH + "campaign", this::answerCampaign);
        this.server.start();
    }

    /* Starts a server on a free port serving the campaigns in folder, and sets the base URL setting */
    public static CampaignServer start(File folder) throws IOException {
        CampaignServer campaignServer = new CampaignServer(folder, 0);
        System.setProperty(BASE_URL_PROPERTY, campaignServer.baseUrl());
        return campaignServer;
    }

    /* The base URL (ending in /) the app is to use */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /* Stops the server and clears the setting */
    public void stop() {
        server.stop(0);
        System.clearProperty(BASE_URL_PROPERTY);
    }

    /* GET campaign?query=NAME: the contents of NAME.json, or 404 */
    private void answerCampaign(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Method not allowed"));
                return;
            }
            String query = parameter(exchange.getRequestURI().getRawQuery(), "query");
            if (query == null || query.isEmpty()) {
                send(exchange, 400, error("Missing query"));
                return;
            }
            File campaign = new File(folder, query + ".json");
            if (query.contains("/") || query.contains("\\") || query.startsWith(".") || !campaign.isFile()) {
                send(exchange, 404, error("No campaign named " + query));
                return;
            }
            send(exchange, 200, Files.readAllBytes(campaign.toPath()));
        } finally {
            exchange.close();
        }
    }

    /* The decoded value of name in a raw query string, or null */
    static String parameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] error(String message) {
        return ("{\"message\":" + new Gson().toJson(message) + "}").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CampaignServer campaignServer = new CampaignServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(campaignServer.baseUrl());
    }
}
