// Stand-in for the keyword research site that the app fetches, which can't be reached here.
// Args: DATA PORT. DATA holds "keyword<TAB>searches<TAB>cpc" lines.
package research;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves an HTML table of keyword rows, read from a tab-separated file on each request, and keeps
 * only the rows whose keyword contains the lowercased q query parameter; without q, every row
 * matches.
 */
public class KeywordResearchServer {
    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/research/search.aspx", exchange -> {
            String q = "";
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                if (pair.startsWith("q=")) q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).toLowerCase();
            }
            StringBuilder page = new StringBuilder("<div id=\"contentHolder_ctl00_keyResults\"><table class=\"no-line\"><tr><th>Keyword</th><th>Searches CPC</th></tr>");
            for (String line : Files.readAllLines(data)) {
                String[] cells = line.split("\t");
                if (cells[0].toLowerCase().contains(q)) {
                    page.append("<tr><td class=\"overview-details-left\">").append(cells[0])
                            .append("</td><td class=\"overview-details-right\">").append(cells[1]).append(' ').append(cells[2]).append("</td></tr>");
                }
            }
            byte[] body = page.append("</table></div>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
