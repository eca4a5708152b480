// Stand-in for the RSS feed server behind GitHubTrendsRss.RSS_BASE, which can't be reached here.
// It builds each feed from repositories.tsv beside it and serves it on a free loopback port; the
// JVM's http.proxyHost and http.proxyPort are pointed at it, so the app's requests reach it unchanged.
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import me.gardara.githubtrends.constant.TrendsLanguage;

public final class FeedServer {

    private static final Pattern FEED_PATH = Pattern.compile("/rss/github_trends_(.+)_(daily|weekly|monthly)\\.rss");
    private static final List<String> TERMS = Arrays.asList("daily", "weekly", "monthly");
    private static final String DATA_FILE = "stubs/feed/repositories.tsv";
    private static HttpServer sServer;

    private FeedServer() {
    }

    /**
     * Starts the server once and points the proxy settings at it.
     */
    public static synchronized void start() throws IOException {
        if (sServer == null) {
            List<String[]> repositories = Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8).stream()
                    .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .map(line -> line.split("\t"))
                    .collect(Collectors.toList());
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/", exchange -> answer(exchange, repositories));
            sServer.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sServer.getAddress().getPort()));
    }

    private static void answer(HttpExchange exchange, List<String[]> repositories) throws IOException {
        Matcher matcher = FEED_PATH.matcher(exchange.getRequestURI().getPath());
        boolean known = matcher.matches() && Arrays.stream(TrendsLanguage.values())
                .anyMatch(language -> language.getQuery().equals(matcher.group(1)));
        byte[] body = (known ? feed(repositories, matcher.group(1), matcher.group(2)) : "not found")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", known ? "application/rss+xml; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * "all" takes every repository, "unknown" those with no language ("-"), any other language
     * its own; they are ranked by the stars they gained in the term.
     */
    private static String feed(List<String[]> repositories, String language, String term) {
        int starsColumn = 3 + TERMS.indexOf(term);
        String termTitle = Character.toUpperCase(term.charAt(0)) + term.substring(1);
        List<String[]> ranked = repositories.stream()
                .filter(r -> language.equals("all") || r[1].equals(language.equals("unknown") ? "-" : language))
                .sorted(Comparator.comparingLong((String[] r) -> Long.parseLong(r[starsColumn])).reversed())
                .collect(Collectors.toList());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n")
                .append("<title>Trending ").append(language).append(" repositories - ").append(termTitle).append("</title>\n");
        for (int i = 0; i < ranked.size(); i++) {
            String[] r = ranked.get(i);
            xml.append("<item><title>#").append(i + 1).append(" - ").append(escape(r[0])).append(" - ").append(termTitle)
                    .append("</title><link>https://github.com/").append(escape(r[0]))
                    .append("</link><description>").append(escape(r[2])).append("</description></item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
