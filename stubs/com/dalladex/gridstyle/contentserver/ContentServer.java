/*
 * Stand-in for the app's content server (not served here). The code names two hosts, so this
 * runs two loopback HTTP servers:
 *   templates and masks   (code: http://203.0.113.1/gridstyle/gridstyle.json)  on port 18471
 *   frames and stickers   (code: http://203.0.113.10/gridstyle/gridstyle.json) on port 18472
 * matching src/main/res/values/servers.xml. At start each host gets a folder of placeholder
 * PNGs (PlaceholderPng); GET /gridstyle/gridstyle.json lists that folder and builds the catalog
 * from the file names, and GET /gridstyle/<key>/<file>.png serves a file with Content-Length.
 */
package com.dalladex.gridstyle.contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ContentServer {

    /** Ports of servers.xml: templates_masks_server_url and frames_stickers_server_url. */
    public static final int TEMPLATES_MASKS_PORT = 18471;
    public static final int FRAMES_STICKERS_PORT = 18472;

    private static final String CATALOG_PATH = "/gridstyle/gridstyle.json";
    private static final String FILES_PATH = "/gridstyle/";
    private static final Pattern PART_NAME = Pattern.compile("(.+)_(\\d+)");

    /** Template keys in category order 1..6; the code stores template n of category c as frame<c>_<n>. */
    private static final String[] TEMPLATE_KEYS = {"birthday", "love", "wall", "flower", "anniversary", "kids"};
    private static final String[] STICKER_KEYS = {"celebration", "couple", "men", "love", "snap", "text", "light", "conversation", "rainbow"};
    private static final int[] STICKER_COUNTS = {43, 15, 15, 36, 65, 56, 50, 21, 70};

    private static ContentServer shared;

    private final Path root;
    private final HttpServer templatesMasks;
    private final HttpServer framesStickers;
    private final ExecutorService executor;

    private ContentServer(int templatesMasksPort, int framesStickersPort) throws IOException {
        root = Files.createTempDirectory("gridstyle-content");
        Path templatesMasksFolder = root.resolve("templates_masks");
        Path framesStickersFolder = root.resolve("frames_stickers");
        fillTemplatesAndMasks(templatesMasksFolder);
        fillFramesAndStickers(framesStickersFolder);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "gridstyle-content");
            thread.setDaemon(true);
            return thread;
        });
        templatesMasks = open(templatesMasksPort, templatesMasksFolder);
        try {
            framesStickers = open(framesStickersPort, framesStickersFolder);
        } catch (IOException e) {
            templatesMasks.stop(0);
            executor.shutdownNow();
            deleteFolder();
            throw e;
        }
    }

    /** Starts the stand-in on the fixed ports, or returns the one already running. */
    public static synchronized ContentServer start() throws IOException {
        if (shared == null) {
            shared = new ContentServer(TEMPLATES_MASKS_PORT, FRAMES_STICKERS_PORT);
        }
        return shared;
    }

    /** Starts a separate stand-in on the given ports; 0 takes any free port (tests). */
    public static ContentServer start(int templatesMasksPort, int framesStickersPort) throws IOException {
        return new ContentServer(templatesMasksPort, framesStickersPort);
    }

    /** Stops both hosts and deletes their files. */
    public void stop() {
        synchronized (ContentServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
        templatesMasks.stop(0);
        framesStickers.stop(0);
        executor.shutdownNow();
        deleteFolder();
    }

    /** Catalog URL of the templates-and-masks host. */
    public String templatesMasksUrl() {
        return baseUrl(templatesMasks) + CATALOG_PATH;
    }

    /** Catalog URL of the frames-and-stickers host. */
    public String framesStickersUrl() {
        return baseUrl(framesStickers) + CATALOG_PATH;
    }

    /** Start command: runs until the process ends. */
    public static void main(String[] args) throws IOException {
        ContentServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("templates and masks: " + server.templatesMasksUrl());
        System.out.println("frames and stickers: " + server.framesStickersUrl());
    }

    private HttpServer open(int port, Path folder) throws IOException {
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext(FILES_PATH, exchange -> {
            try {
                handle(exchange, server, folder);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, HttpServer server, Path folder) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (CATALOG_PATH.equals(path)) {
            byte[] json = catalog(folder, baseUrl(server) + FILES_PATH).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", json);
            return;
        }
        Path file = folder.resolve(path.substring(FILES_PATH.length())).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length > 0 makes the server send Content-Length; -1 means an empty body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * One key per subfolder, one entry per file. A file <base>_<j>.png whose <base>.png is in the
     * same folder is not an entry but field "url<j>" of that entry; the entry's own file is "url".
     * Entries come in natural name order (frame1_2 before frame1_10). Example: mask2/ holding
     * mask2_0.png, mask2_0_1.png and mask2_0_2.png gives
     * "mask2":[{"url":".../mask2/mask2_0.png","url1":".../mask2/mask2_0_1.png","url2":".../mask2/mask2_0_2.png"}].
     */
    static String catalog(Path folder, String filesUrl) throws IOException {
        StringBuilder json = new StringBuilder("{");
        for (Path keyFolder : list(folder)) {
            if (!Files.isDirectory(keyFolder)) {
                continue;
            }
            String key = keyFolder.getFileName().toString();
            Set<String> bases = list(keyFolder).stream()
                    .map(file -> file.getFileName().toString())
                    .filter(name -> name.endsWith(".png"))
                    .map(name -> name.substring(0, name.length() - ".png".length()))
                    .collect(Collectors.toSet());
            TreeMap<String, TreeMap<Integer, String>> entries = new TreeMap<>(ContentServer::compareNatural);
            for (String base : bases) {
                Matcher part = PART_NAME.matcher(base);
                if (part.matches() && bases.contains(part.group(1))) {
                    entries.computeIfAbsent(part.group(1), b -> new TreeMap<>()).put(Integer.parseInt(part.group(2)), base);
                } else {
                    entries.computeIfAbsent(base, b -> new TreeMap<>()).put(0, base);
                }
            }
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(quote(key)).append(":[");
            boolean firstEntry = true;
            for (TreeMap<Integer, String> fields : entries.values()) {
                json.append(firstEntry ? "{" : ",{");
                firstEntry = false;
                boolean firstField = true;
                for (Integer index : fields.keySet()) {
                    String field = index == 0 ? "url" : "url" + index;
                    String url = filesUrl + key + "/" + fields.get(index) + ".png";
                    json.append(firstField ? "" : ",").append(quote(field)).append(':').append(quote(url));
                    firstField = false;
                }
                json.append('}');
            }
            json.append(']');
        }
        return json.append('}').toString();
    }

    /** Compares runs of digits by value and the rest as text. */
    private static int compareNatural(String a, String b) {
        Matcher ma = Pattern.compile("\\d+|\\D+").matcher(a);
        Matcher mb = Pattern.compile("\\d+|\\D+").matcher(b);
        while (ma.find() && mb.find()) {
            String ca = ma.group();
            String cb = mb.group();
            int result;
            if (Character.isDigit(ca.charAt(0)) && Character.isDigit(cb.charAt(0))) {
                result = Long.compare(Long.parseLong(ca), Long.parseLong(cb));
            } else {
                result = ca.compareTo(cb);
            }
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(a.length(), b.length());
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /**
     * Templates: <key>/frame<c>_<n>.png, n 1..10 (the editor looks a stored template up as
     * frame<c>_<n>). Masks: mask<k>/mask<k>_<i>.png (thumbnail, i 0..19, the editor reads mask
     * i+1 by row id) plus its k parts mask<k>_<i>_<j>.png.
     */
    private static void fillTemplatesAndMasks(Path folder) throws IOException {
        for (int c = 1; c <= TEMPLATE_KEYS.length; c++) {
            for (int n = 1; n <= 10; n++) {
                writePng(folder.resolve(TEMPLATE_KEYS[c - 1]), "frame" + c + "_" + n, 64);
            }
        }
        for (int k = 2; k <= 5; k++) {
            Path keyFolder = folder.resolve("mask" + k);
            for (int i = 0; i < 20; i++) {
                writePng(keyFolder, "mask" + k + "_" + i, 32);
                for (int j = 1; j <= k; j++) {
                    writePng(keyFolder, "mask" + k + "_" + i + "_" + j, 64);
                }
            }
        }
    }

    /**
     * Frames: frame<s>/frame<s>_<n>.png, 20 in set 1 and 15 in sets 2..5 (the stored name must be
     * frame<s>_<n>). Stickers: <cat>/<cat><i>.png (big, "url") and <cat><i>_1.png (small, "url1"),
     * i from 0, as many as the sticker grid has.
     */
    private static void fillFramesAndStickers(Path folder) throws IOException {
        for (int s = 1; s <= 5; s++) {
            int count = s == 1 ? 20 : 15;
            for (int n = 1; n <= count; n++) {
                writePng(folder.resolve("frame" + s), "frame" + s + "_" + n, 64);
            }
        }
        for (int c = 0; c < STICKER_KEYS.length; c++) {
            Path keyFolder = folder.resolve(STICKER_KEYS[c]);
            for (int i = 0; i < STICKER_COUNTS[c]; i++) {
                writePng(keyFolder, STICKER_KEYS[c] + i, 64);
                writePng(keyFolder, STICKER_KEYS[c] + i + "_1", 32);
            }
        }
    }

    private static void writePng(Path keyFolder, String name, int size) throws IOException {
        Files.createDirectories(keyFolder);
        Files.write(keyFolder.resolve(name + ".png"), PlaceholderPng.make(name, size));
    }

    private static List<Path> list(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            List<Path> sorted = new ArrayList<>(files.collect(Collectors.toList()));
            sorted.sort(Comparator.naturalOrder());
            return sorted;
        }
    }

    private void deleteFolder() {
        try (Stream<Path> files = Files.walk(root)) {
            files.sorted(Comparator.reverseOrder()).forEach(file -> {
                try {
                    Files.delete(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (IOException | UncheckedIOException e) {
            System.err.println("content server: could not delete " + root + ": " + e);
        }
    }
}
