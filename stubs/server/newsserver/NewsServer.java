/*
 * A stand-in news server for the tests and the start command (not the real server). It runs in
 * the test JVM on a free local port; start() points the JVM's http.proxyHost/http.proxyPort at it,
 * so every http://*.example/... request of the app, and Glide's image loads, come here. It speaks
 * the app's protocol: a POST to /news/{do|user|cmt|sub}?&c=<cmd>&t=<time> carries a FeedEntry
 * {BaseRequestInfo, ChannelRequest}, gzipped and XOR-ed with the key "<t><body length>"
 * (ProtobufRequest, GzipUtils); the reply goes back the same way. Replies are computed per request
 * from stubs/server/news.data and from what the app posted (uids, channel order, comments, likes,
 * favorites, subscriptions). Image URLs on any *.example host are answered with small solid PNGs.
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NewsServer {
    private static NewsServer running;

    private final HttpServer http;
    private final Map<String, String[]> channels = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> categories = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> sources = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> articles = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> ads = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> versions = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> operations = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> medals = new LinkedHashMap<String, String[]>();
    private final Map<String, String[]> expresses = new LinkedHashMap<String, String[]>();

    private final Set<String> uids = new LinkedHashSet<String>();
    private final Map<String, List<String>> channelOrders = new HashMap<String, List<String>>();
    private final Map<String, Map<String, Long>> favorites = new HashMap<String, Map<String, Long>>();
    private final Map<String, Set<String>> subscriptions = new HashMap<String, Set<String>>();
    private final Map<String, Integer> likes = new HashMap<String, Integer>();
    private final List<Comment> comments = new ArrayList<Comment>();

    /**
     * Starts the server once per JVM (Robolectric loads this class anew in each sandbox, so the
     * port is kept in a system property) and points the JVM's HTTP proxy at it; returns its port.
     */
    public static synchronized int start() throws IOException {
        if (running == null && System.getProperty("news.server.port") == null) {
            running = new NewsServer(new File(System.getProperty("news.data", "stubs/server/news.data")));
            System.setProperty("news.server.port", String.valueOf(running.http.getAddress().getPort()));
        }
        String port = System.getProperty("news.server.port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        java.net.ResponseCache.setDefault(new HttpsHere());
        return Integer.parseInt(port);
    }

    /**
     * Another reader, on a device of their own (uid {@code uid}), replies to the newest comment on
     * the article: what their app's 4007 would post. The tests' second reader.
     */
    public static void replyAs(String uid, String article, String text) {
        synchronized (running) {
            for (int i = running.comments.size() - 1; i >= 0; i--) {
                Comment parent = running.comments.get(i);
                if (parent.article.equals(article) && parent.parent.isEmpty()) {
                    running.uids.add(uid);
                    running.comments.add(new Comment(String.valueOf(70001 + running.comments.size()), article, parent.id, uid, text));
                    return;
                }
            }
        }
    }

    /**
     * The JVM's response cache, which HttpURLConnection asks before it connects: an https request
     * (e.g. the app's calls to WeChat's api.weixin.qq.com) is answered by this server, asked the same
     * path over http through the proxy, so no request leaves the machine.
     */
    static final class HttpsHere extends java.net.ResponseCache {
        @Override
        public java.net.CacheResponse get(URI uri, String method, Map<String, List<String>> headers) throws IOException {
            if (!"https".equals(uri.getScheme())) {
                return null;
            }
            java.net.HttpURLConnection here = (java.net.HttpURLConnection) new java.net.URL("http", uri.getHost(), uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
            int status = here.getResponseCode();
            InputStream in = status < 400 ? here.getInputStream() : here.getErrorStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            Map<String, List<String>> reply = new HashMap<String, List<String>>(here.getHeaderFields());
            return new java.net.SecureCacheResponse() {
                @Override public Map<String, List<String>> getHeaders() { return reply; }
                @Override public InputStream getBody() { return new ByteArrayInputStream(body); }
                @Override public String getCipherSuite() { return "TLS_AES_128_GCM_SHA256"; }
                @Override public List<java.security.cert.Certificate> getLocalCertificateChain() { return null; }
                @Override public List<java.security.cert.Certificate> getServerCertificateChain() { return new ArrayList<>(); }
                @Override public java.security.Principal getPeerPrincipal() { return () -> uri.getHost(); }
                @Override public java.security.Principal getLocalPrincipal() { return null; }
            };
        }

        @Override
        public java.net.CacheRequest put(URI uri, java.net.URLConnection connection) {
            return null;
        }
    }

    private NewsServer(File data) throws IOException {
        Map<String, Map<String, String[]>> tables = new HashMap<String, Map<String, String[]>>();
        tables.put("channel", channels);
        tables.put("category", categories);
        tables.put("source", sources);
        tables.put("article", articles);
        tables.put("ad", ads);
        tables.put("version", versions);
        tables.put("operation", operations);
        tables.put("medal", medals);
        tables.put("express", expresses);
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] record = line.split("\t");
            if (!line.startsWith("#") && tables.containsKey(record[0])) {
                tables.get(record[0]).put(record[1], record);
            }
        }
        this.tables = tables;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                System.out.println("news server: " + exchange.getRequestURI() + " failed: " + e);
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        http.start();
        System.out.println("news server on 127.0.0.1:" + http.getAddress().getPort());
    }

    private final Map<String, Map<String, String[]>> tables;

    /** Adds a record in news.data's form (e.g. a newly published article) to the running server's data. */
    public static synchronized void add(String line) {
        String[] record = line.split("\t");
        synchronized (running) {
            running.tables.get(record[0]).put(record[1], record);
        }
    }

    /** Stops the server: the app's requests find no one at its port until start() runs one anew. */
    public static synchronized void stop() {
        running.http.stop(0);
        running = null;
        System.clearProperty("news.server.port");
    }

    /** A proxied request names its whole URL: the host, path and query come from it. */
    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        if (path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            reply = png(path);
        } else if (path.matches("/comment/.*\\.amr") && comment(path.replaceAll("\\D", "")) != null) {
            reply = comment(path.replaceAll("\\D", "")).voice;
        } else if (path.startsWith("/ads/")) {
            System.out.println("news server: ad notice " + uri);
            reply = "ok".getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/article/\\d+\\.html") && articles.containsKey(path.replaceAll("\\D", ""))) {
            String[] article = articles.get(path.replaceAll("\\D", ""));
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            reply = ("<html><head><meta charset=\"utf-8\"><title>" + article[7] + "</title></head><body><h1>" + article[7]
                    + "</h1><p>" + text(article).replace("\n\n", "</p><p>") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/news/(do|user|cmt|sub)") && query.containsKey("c")) {
            String key = query.get("t");
            Wire entry = Wire.read(com.google.protobuf.ByteString.copyFrom(gunzip(xor(body, key + body.length))));
            Request request = new Request(query.get("c"), entry.msg(1), entry.msg(2), exchange.getRemoteAddress().getAddress().getAddress());
            System.out.println("news server: " + uri.getHost() + path + " c=" + request.cmd + " uid=" + request.uid);
            byte[] gzipped = gzip(uids.contains(request.uid) ? answer(request).bytes() : header("300004", "uid not registered").bytes());
            reply = xor(gzipped, key + gzipped.length);
        } else if (path.startsWith("/sns/")) {
            System.out.println("news server: " + uri.getHost() + path + " (WeChat's sign-in service)");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            reply = weixin(path, query).getBytes(StandardCharsets.UTF_8);
        } else if (new String(body, StandardCharsets.UTF_8).trim().startsWith("<")) {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            reply = command(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        } else if ("GET".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            reply = ("<html><body><h1>" + uri.getHost() + "</h1><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            System.out.println("news server: " + uri.getHost() + path + " (no such page)");
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.flush();
    }

    /** The posted FeedEntry: 1 BaseRequestInfo (uid in field UID_FIELD), 2 ChannelRequest. */
    static final class Request {
        static final int UID_FIELD = 6;
        final String cmd;
        final String uid;
        final Wire body;
        final byte[] address;

        Request(String cmd, Wire base, Wire body, byte[] address) {
            this.cmd = cmd;
            this.uid = base.str(UID_FIELD);
            this.body = body;
            this.address = address;
        }
    }

    /** A comment on an article, or with a parent a reply to a comment; posted by the app. */
    static final class Comment {
        final String id;
        final String article;
        final String parent;
        final String uid;
        final String text;
        final long time = System.currentTimeMillis();
        final Set<String> likedBy = new LinkedHashSet<String>();
        byte[] voice;
        long voiceLength;

        Comment(String id, String article, String parent, String uid, String text) {
            this.id = id;
            this.article = article;
            this.parent = parent;
            this.uid = uid;
            this.text = text;
        }

        String voiceUrl() {
            return voice == null ? "" : "http://voice.example/comment/" + id + ".amr";
        }
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** The command code of the ad request (DubaoRequest). */
    static final String ADS = "2001";

    /** The dispatcher: one handler a command. */
    private synchronized Wire answer(Request r) throws IOException {
        switch (r.cmd) {
            case "1001": return userChannels(r);
            case "1002": return localChannels(r);
            case "1003": return uploadChannels(r);
            case "1004": return newsList(r);
            case "1005": return newsDetail(r);
            case "1006": return log(r);
            case "1007": return evaluate(r);
            case "1008": return relatedInfo(r);
            case "1009": return newsById(r);
            case "1010": return search(r);
            case "1011": return locate(r);
            case "1013": return operationDetail(r);
            case "3001": return messageCount(r);
            case "3002": return notices(r);
            case "3004": return favoriteList(r);
            case "4002": return commentList(r);
            case "4003": return postComment(r);
            case "4004": return likeComment(r);
            case "4005": return commentDetail(r);
            case "4006": return replyList(r);
            case "4007": return postReply(r);
            case "4008": return userHistory(r);
            case "5001": return uploadSubscriptions(r);
            case "5002": return subscriptionList(r);
            case "5003": return categoryList(r);
            case "5004": return categorySources(r);
            case "5005": return sourceCard(r);
            case ADS: return ads(r);
            default: return header("100001", "unknown command " + r.cmd);
        }
    }

    // ---- the key/value calls: <request><cmd/><base>..<uid/>..</base><param>..</param></request> ----

    /**
     * Answers a command of the old request layer (CommandRequest) with <response><status/>...
     * </response>, whose elements the app reads by name (parseToMap: a nested element as its
     * parent's name, its index and its own name, e.g. userinfo0uid).
     */
    private synchronized String command(String xml) throws IOException {
        Map<String, String> base = new HashMap<String, String>();
        Map<String, String> param = new HashMap<String, String>();
        String cmd;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            cmd = root.getElementsByTagName("cmd").item(0).getTextContent();
            for (String part : new String[] {"base", "param"}) {
                NodeList nodes = root.getElementsByTagName(part);
                for (Node node = nodes.getLength() > 0 ? nodes.item(0).getFirstChild() : null; node != null; node = node.getNextSibling()) {
                    (part.equals("base") ? base : param).put(node.getNodeName(), node.getTextContent());
                }
            }
        } catch (Exception e) {
            return "<response><status>100001</status><desc>bad request</desc></response>";
        }
        System.out.println("news server: command " + cmd + " uid=" + base.get("uid"));
        String answer;
        switch (cmd) {
            case ANON_LOGIN: answer = anonLogin(base); break;
            case VERSION: answer = version(base); break;
            case FEEDBACK: answer = feedback(base, param); break;
            case LOGIN: answer = login(base, param); break;
            default: return "<response><status>100001</status><desc>unknown command</desc></response>";
        }
        return "<response><status>000000</status><desc>ok</desc>" + answer + "</response>";
    }

    static final String ANON_LOGIN = "anonlogin";
    static final String VERSION = "checkversion";
    static final String FEEDBACK = "feedback";
    static final String LOGIN = "login";

    /** Registers a new anonymous uid, or confirms the one the app sent. */
    private String anonLogin(Map<String, String> base) {
        String uid = base.get("uid");
        boolean isNew = uid == null || !uids.contains(uid);
        if (isNew) {
            uid = "u" + (100000 + uids.size());
            uids.add(uid);
        }
        return "<userinfo><uid>" + uid + "</uid><isnew>" + (isNew ? 1 : 0) + "</isnew></userinfo>";
    }

    /** The version check: an app older than the data file's version may update (needupdate 1). */
    private String version(Map<String, String> base) {
        String[] newest = versions.values().iterator().next();
        boolean older = String.valueOf(base.get("version")).compareTo(newest[1]) < 0;
        return "<needupdate>" + (older ? 1 : 0) + "</needupdate><updateversion>" + newest[1] + "</updateversion><downloadurl>"
                + newest[2] + "</downloadurl><updateinfo>" + newest[3] + "</updateinfo><updatedetail>" + newest[3] + "</updatedetail>";
    }

    private final List<String> feedbacks = new ArrayList<String>();

    /** Keeps the feedback text and contact with the sender's uid. */
    private String feedback(Map<String, String> base, Map<String, String> param) {
        feedbacks.add(base.get("uid") + ": " + param);
        return "<count>" + feedbacks.size() + "</count>";
    }

    /** The name and picture that each signed-in uid gave with its login. */
    private final Map<String, String[]> profiles = new HashMap<String, String[]>();

    /**
     * A third-party login: the user id, name and picture the app sent come back as the user; a
     * given name and picture are kept for the sender's uid.
     */
    private String login(Map<String, String> base, Map<String, String> param) {
        if (param.get("nickname") != null) {
            profiles.put(base.get("uid"), new String[] {param.get("nickname"), param.get("figureurl")});
        }
        StringBuilder user = new StringBuilder("<userinfo>");
        for (Map.Entry<String, String> entry : param.entrySet()) {
            user.append('<').append(entry.getKey()).append('>').append(entry.getValue().replace("&", "&amp;").replace("<", "&lt;")).append("</").append(entry.getKey()).append('>');
        }
        return user.append("</userinfo>").toString();
    }

    private final Set<String> usedCodes = new LinkedHashSet<String>();
    private final Map<String, String> tokens = new HashMap<String, String>();

    /**
     * WeChat's sign-in service (api.weixin.qq.com), for the WeChat stand-in: /sns/oauth2/access_token
     * trades an auth code of the stand-in (32 hex digits, good once) for an access token to the
     * app's user (openid from the app id); /sns/userinfo answers the user of a token it gave out.
     */
    private String weixin(String path, Map<String, String> query) {
        String code = String.valueOf(query.get("code"));
        if (path.equals("/sns/oauth2/access_token") && code.matches("[0-9a-f]{32}") && usedCodes.add(code)) {
            String openid = "o" + Integer.toHexString(String.valueOf(query.get("appid")).hashCode());
            String token = "t" + Integer.toHexString(code.hashCode()) + usedCodes.size();
            tokens.put(token, openid);
            return "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"openid\":\"" + openid + "\"}";
        }
        String openid = tokens.get(query.get("access_token"));
        if (path.equals("/sns/userinfo") && openid != null && openid.equals(query.get("openid"))) {
            return "{\"openid\":\"" + openid + "\",\"nickname\":\"微信" + openid.substring(1, 5) + "\",\"headimgurl\":\"http://img.example/wx/"
                    + openid + "/0\",\"unionid\":\"" + openid.substring(1) + "\"}";
        }
        return path.equals("/sns/userinfo") ? "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}"
                : "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
    }

    // ---- /news/do ----

    /** 1001 DualListResponse{1 header, 2 the user's channels, 3 the other channels}. */
    private Wire userChannels(Request r) throws IOException {
        List<String> mine = channelOrders.get(r.uid);
        if (mine == null) {
            mine = new ArrayList<String>();
            for (String[] channel : channels.values()) {
                if ("1".equals(channel[4])) {
                    mine.add(channel[1]);
                }
            }
        }
        Wire reply = ok();
        for (String id : mine) {
            reply.put(2, channel(channels.get(id)));
        }
        for (String[] channel : channels.values()) {
            if (!mine.contains(channel[1]) && !city(channel)) {
                reply.put(3, channel(channel));
            }
        }
        return reply;
    }

    /** A city's channel: a local one with its letter in the city list. */
    private static boolean city(String[] channel) {
        return "local".equals(channel[3]) && channel.length > 6;
    }

    /** 1002 ArticleList{1 header, 2 the cities' channels (their letter in name prefix, 5)}: those of the local channel in source (3). */
    private Wire localChannels(Request r) throws IOException {
        Wire reply = ok();
        String[] local = channels.get(r.body.str(3));
        for (String[] channel : channels.values()) {
            if (local != null && "local".equals(local[3]) && city(channel)) {
                reply.put(2, channel(channel));
            }
        }
        return reply;
    }

    /** 1003 ItemPage{1 header, 2 the stored channels}: Attribute{1 id, 2 type} a channel. */
    private Wire uploadChannels(Request r) throws IOException {
        List<String> order = new ArrayList<String>();
        Wire reply = ok();
        for (Wire attribute : r.body.msgs(19)) {
            String[] channel = channels.get(attribute.str(1));
            if (channel != null) {
                order.add(channel[1]);
                reply.put(2, channel(channel));
            }
        }
        channelOrders.put(r.uid, order);
        return reply;
    }

    /**
     * 1010 FeedPage{1 header (3: request id), 2 a card an item found, 3 more}: of the type tab in
     * category (11) (1 articles, 2 videos, 3 picture sets, 4 sources, as links (8)), the items whose
     * title or summary (a source's name or summary) holds the keyword (keywords, 7), newest first,
     * page rank (18) (from 1) of priority (10) items.
     */
    private Wire search(Request r) throws IOException {
        String keyword = r.body.strs(7).isEmpty() ? "" : r.body.strs(7).get(0);
        boolean ofSources = "4".equals(r.body.str(11));
        String kind = new String[] {"news", "video", "pictureSet"}[Math.max(0, "123".indexOf(r.body.str(11)))];
        int page = Math.max(1, (int) r.body.num(18));
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        Wire reply = header("000000", "ok", "q" + System.currentTimeMillis());
        int found = 0;
        for (String[] item : ofSources ? new ArrayList<String[]>(sources.values()) : newestFirst()) {
            boolean match = ofSources ? item[3].contains(keyword) || item[4].contains(keyword)
                    : kind.equals(item[3]) && (item[7].contains(keyword) || item[8].contains(keyword));
            if (!keyword.isEmpty() && match && found++ / count == page - 1) {
                reply.put(2, ofSources ? new Wire().put(1, "7").put(8, source(item, subscribed(r.uid, item[1])))
                        : new Wire().put(1, "1").put(4, article(item, r.uid)).put(7, sources.get(item[4])[3]));
            }
        }
        return reply.put(3, found > page * count ? 1 : 0);
    }

    /** 1011 ItemDetailResponse{1 header, 2 the city channel}: the city whose address block holds the asker's address. */
    private Wire locate(Request r) throws IOException {
        for (String[] channel : channels.values()) {
            if (city(channel) && channel.length > 7 && within(r.address, channel[7])) {
                return ok().put(2, channel(channel));
            }
        }
        return header("800002", "no city for this address");
    }

    /** Whether the IPv4 address lies in the block "a.b.c.d/bits". */
    private static boolean within(byte[] address, String block) {
        String[] parts = block.split("[./]");
        int bits = Integer.parseInt(parts[4]);
        for (int i = 0; i < 4 && address.length == 4; i++) {
            int keep = Math.max(0, Math.min(8, bits - 8 * i));
            int mask = (0xff << (8 - keep)) & 0xff;
            if (((address[i] & 0xff) & mask) != (Integer.parseInt(parts[i]) & mask)) {
                return false;
            }
        }
        return address.length == 4;
    }

    /**
     * 1004 NewsList{1 header, 3 PlayRecord{1 kind, 2 start, 3 end} operation cards, 4 channel name,
     * 5 a card (NewsItem3) an article; on a first page first the channel's express cards,
     * NewsItem3{1 "2", 3 KeyValueItem{1 name, 2 page, 3 action (1: open the page), 4 logo}, 4 articles, 5 SyncPayload{1 medal
     * table}, 7 name, 9 id}}: the channel's articles (all of them in 1000001), newest
     * first, PAGE at a time; direction "2" (author, 4) pages back from the time in publish time (5),
     * any other direction gives those newer than it.
     */
    private Wire newsList(Request r) throws IOException {
        String channel = r.body.str(3);
        long time = r.body.num(5);
        boolean older = "2".equals(r.body.str(4));
        List<String[]> page = new ArrayList<String[]>();
        for (String[] article : newestFirst()) {
            boolean inChannel = "1000001".equals(channel) || article[2].equals(channel);
            long at = time(article);
            if (inChannel && page.size() < PAGE && (time == 0 || (older ? at < time : at > time))) {
                page.add(article);
            }
        }
        String name = channels.containsKey(channel) ? channels.get(channel)[2] : "";
        Wire reply = header("000000", "ok", name).put(4, name);
        long now = System.currentTimeMillis();
        for (String[] operation : operations.values()) {
            if (operation[2].equals(channel) && !older) {
                reply.put(3, new Wire().put(1, operation[1]).put(2, now - HOUR).put(3, now + HOUR));
            }
        }
        for (String[] express : expresses.values()) {
            if (express[2].equals(channel) && time == 0) {
                Wire card = new Wire().put(1, "2").put(3, new Wire().put(1, express[3]).put(2, express[6]).put(3, 1).put(4, express[4]))
                        .put(5, new Wire().put(1, medalTable(express[4], express[6])));
                for (String id : express[5].split(",")) {
                    card.put(4, article(articles.get(id), r.uid));
                }
                reply.put(5, card.put(7, express[3]).put(9, "express" + express[1]));
            }
        }
        for (int i = 0; i < page.size(); i++) {
            String[] article = page.get(i);
            reply.put(5, new Wire().put(1, "1").put(4, article(article, r.uid)).put(7, sources.get(article[4])[3]));
            if (i == 1 && "1000001".equals(channel) && !older) {
                for (String[] ad : ads.values()) {
                    if (Arrays.asList(ad[6].split(",")).contains("list")) {
                        reply.put(5, new Wire().put(1, "1").put(4, listAd(ad, time(article))));
                    }
                }
            }
        }
        return reply;
    }

    /** 1005 ChannelList{1 header, 2 FourStringMessage{1 id, 2 title, 3 summary, 4 text}}: keyword (7) names it. */
    private Wire newsDetail(Request r) throws IOException {
        Wire reply = ok();
        for (String id : r.body.strs(7)) {
            String[] article = articles.get(id);
            if (article != null) {
                reply.put(2, new Wire().put(1, id).put(2, article[7]).put(3, article[8]).put(4, text(article)));
            }
        }
        return reply;
    }

    /**
     * 1008 ResultMessage{1 header, 3 likes, 4 related articles, 5 session id, 6 favorite of the
     * user}: summary (8) is the article, source (3) its channel; related are the others of the
     * same channel or source.
     */
    private Wire relatedInfo(Request r) throws IOException {
        String id = r.body.str(8);
        String[] article = articles.get(id);
        if (article == null) {
            return header("100001", "no such news " + id);
        }
        Wire reply = ok().put(3, likes(id));
        for (String[] other : newestFirst()) {
            if (!other[1].equals(id) && (other[2].equals(article[2]) || other[4].equals(article[4]))) {
                reply.put(4, article(other, r.uid));
            }
        }
        boolean favorite = favorites.containsKey(r.uid) && favorites.get(r.uid).containsKey(id);
        return reply.put(5, "s" + System.currentTimeMillis()).put(6, favorite ? 1 : 0);
    }

    /** 1009 ItemList{1 header, 2 articles}: the articles named in keywords (7). */
    private Wire newsById(Request r) throws IOException {
        Wire reply = ok();
        for (String id : r.body.strs(7)) {
            if (articles.containsKey(id)) {
                reply.put(2, article(articles.get(id), r.uid));
            }
        }
        return reply;
    }

    /**
     * 1013 SyncMessage{1 header, 2 SyncItem{1 articles, 2 start, 3 end, 4 expiry (how long the
     * card stays), 5 title, 6 Channel{1 logo, 2 Stats{1 rank, 2 country, 3 gold, 4 silver, 5 bronze,
     * 6 total} rows, 3 action, 4 page} the medal table}}: the operation card of the kind named in
     * title (1), from its data record (kind, channel, title, article ids, hours it stays, page);
     * a medal table (kind 2) holds the medal lines.
     */
    private Wire operationDetail(Request r) throws IOException {
        String[] operation = operations.get(r.body.str(1));
        if (operation == null) {
            return header("100001", "no operation " + r.body.str(1));
        }
        long now = System.currentTimeMillis();
        Wire card = new Wire();
        for (String id : operation[4].split(",")) {
            if (articles.containsKey(id)) {
                card.put(1, article(articles.get(id), r.uid));
            }
        }
        if ("2".equals(operation[1])) {
            card.put(6, medalTable(operation[3], operation[6]));
        }
        card.put(2, now - HOUR).put(3, now + HOUR).put(4, Long.parseLong(operation[5]) * HOUR).put(5, operation[3]);
        return ok().put(2, card);
    }

    /** The medal table, Channel{1 logo, 2 Stats{1 rank, 2 country, 3 gold, 4 silver, 5 bronze, 6 total}, 3 action, 4 page}. */
    private Wire medalTable(String logo, String page) throws IOException {
        Wire table = new Wire().put(1, logo).put(3, 1).put(4, page);
        for (String[] medal : medals.values()) {
            long gold = Long.parseLong(medal[3]), silver = Long.parseLong(medal[4]), bronze = Long.parseLong(medal[5]);
            table.put(2, new Wire().put(1, Long.parseLong(medal[1])).put(2, medal[2]).put(3, gold).put(4, silver)
                    .put(5, bronze).put(6, gold + silver + bronze));
        }
        return table;
    }

    /** 1006 CommonHeader{1 header}: a behaviour record, Article3{1 item id, 2 action, 4 op code}. */
    private Wire log(Request r) throws IOException {
        Wire record = r.body.msg(9);
        System.out.println("news server: log " + record.str(4) + " " + record.str(1) + " " + record.str(2));
        return ok();
    }

    /**
     * 1007 PageInfo{1 header, 2 count}: an action on an article, Article3{1 news id, 2 action}
     * (up, down, favorite, cancelfavorite, subscribe, cancelsubscribe, ...); count is the number of
     * likes the article has after it.
     */
    private Wire evaluate(Request r) throws IOException {
        Wire record = r.body.msg(9);
        String id = record.str(1);
        String action = record.str(2);
        Integer count = likes.get(id);
        count = count == null ? 0 : count;
        if ("up".equals(action)) {
            likes.put(id, ++count);
        } else if (action.endsWith("favorite")) {
            if (!favorites.containsKey(r.uid)) {
                favorites.put(r.uid, new LinkedHashMap<String, Long>());
            }
            favorites.get(r.uid).remove(id);
            if (action.equals("favorite") && articles.containsKey(id)) {
                favorites.get(r.uid).put(id, System.currentTimeMillis());
            }
        } else if (action.endsWith("subscribe")) {
            mark(r.uid, id, action.equals("subscribe"));
        }
        return ok().put(2, count);
    }

    /**
     * Ads, DubaoResponse{1 header, 2 ArticleItem an ad}: title (1) asks for a number of ads, media
     * (6) the templates TextInfo{1 id}; template "1" is the splash, others the detail's banner.
     * ArticleItem{1 template id (the app's extra info), 2 title, 3 summary, 4 Source{1 label,
     * 2 width, 3 height, 4 url} picture, 5 action, 7 notice urls, 8 start, 9 end, 10 times to show,
     * 11 page, 12 material kind}: the ads of that place, each on the next template asked for.
     */
    private Wire ads(Request r) throws IOException {
        int count = r.body.str(1).matches("\\d+") ? Integer.parseInt(r.body.str(1)) : 1;
        List<Wire> templates = r.body.msgs(6);
        String place = !templates.isEmpty() && "1".equals(templates.get(0).str(1)) ? "splash" : "banner";
        long now = System.currentTimeMillis();
        Wire reply = ok();
        int n = 0;
        for (String[] ad : ads.values()) {
            if (n < count && Arrays.asList(ad[6].split(",")).contains(place)) {
                String template = templates.isEmpty() ? "" : templates.get(n % templates.size()).str(1);
                reply.put(2, new Wire().put(1, template).put(2, ad[3]).put(3, ad[4]).put(4, adPicture(ad))
                        .put(5, "1").put(7, notices(ad)).put(8, now - 3600000L).put(9, now + 86400000L)
                        .put(10, 3).put(11, ad[5]).put(12, ad[2]));
                n++;
            }
        }
        return reply;
    }

    private static Wire adPicture(String[] ad) throws IOException {
        return new Wire().put(1, ad[3]).put(2, 640).put(3, 360).put(4, "http://img.example/ads/" + ad[1] + ".png");
    }

    /** InfoMessage{1 click, 2 show, 3 ignore, 4 expose} of an ad: urls the app requests to report them. */
    private static Wire notices(String[] ad) throws IOException {
        String notice = "http://ads.example/ads/notice?id=" + ad[1] + "&event=";
        return new Wire().put(1, notice + "click").put(2, notice + "show").put(3, notice + "ignore").put(4, notice + "expose");
    }

    // ---- /news/user ----

    /** 3001 Header{1 header, 2 count}: replies to the user's comments. */
    private Wire messageCount(Request r) throws IOException {
        int count = 0;
        for (Comment comment : comments) {
            Comment parent = comment(comment.parent);
            if (parent != null && parent.uid.equals(r.uid) && !comment.uid.equals(r.uid)) {
                count++;
            }
        }
        return ok().put(2, count);
    }

    /**
     * 3002 ItemBundleResponse{1 header, 2 more, 3 NewsItem a message}: replies to the user's
     * comments, newest first, priority (10) at a time, older ("2", author 4) or newer than publish
     * time (5). NewsItem{1 id, 2 comment, 3 article, 4 user, 5 replied text, 6 text, 7 type, 8 time}.
     */
    private Wire notices(Request r) throws IOException {
        long time = r.body.num(5);
        boolean older = "2".equals(r.body.str(4));
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        List<Wire> page = new ArrayList<Wire>();
        boolean more = false;
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment reply = comments.get(i);
            Comment parent = comment(reply.parent);
            if (parent == null || !parent.uid.equals(r.uid) || (time > 0 && (older ? reply.time >= time : reply.time <= time))) {
                continue;
            }
            if (page.size() == count) {
                more = true;
                break;
            }
            page.add(new Wire().put(1, "m" + reply.id).put(2, parent.id).put(3, parent.article)
                    .put(4, user(reply.uid)).put(5, parent.text).put(6, reply.text).put(7, "comment").put(8, reply.time));
        }
        Wire result = ok().put(2, more ? 1 : 0);
        for (Wire message : page) {
            result.put(3, message);
        }
        return result;
    }

    /**
     * 3004 SyncStatusList{1 header, 2 SyncStatus{1 article, 2 time}, 3 more}: the user's
     * favorites, newest first, priority (10) at a time, older than publish time (5) when set.
     */
    private Wire favoriteList(Request r) throws IOException {
        List<Map.Entry<String, Long>> mine = new ArrayList<Map.Entry<String, Long>>(
                favorites.containsKey(r.uid) ? favorites.get(r.uid).entrySet() : new LinkedHashSet<Map.Entry<String, Long>>());
        long cursor = r.body.num(5);
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        Wire reply = ok();
        int taken = 0;
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map.Entry<String, Long> favorite = mine.get(i);
            if ((cursor == 0 || favorite.getValue() < cursor) && taken++ < count) {
                reply.put(2, new Wire().put(1, article(articles.get(favorite.getKey()), r.uid)).put(2, favorite.getValue()));
            }
        }
        return reply.put(3, taken > count ? 1 : 0);
    }

    // ---- /news/cmt ----

    /**
     * 4002 ChannelPage{1 header, 2 total, 3 more, 4 latest, 5 hot}: the comments on the article in
     * summary (8), newest first, priority (10) at a time, older than publish time (5) when set;
     * title (1) "1" both lists, "2" hot only, "3" latest only. Hot: the most liked (first page).
     */
    private Wire commentList(Request r) throws IOException {
        String article = r.body.str(8);
        long cursor = r.body.num(5);
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        String type = r.body.str(1);
        List<Comment> all = new ArrayList<Comment>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).article.equals(article) && comments.get(i).parent.isEmpty()) {
                all.add(comments.get(i));
            }
        }
        Wire reply = ok().put(2, all.size());
        int taken = 0;
        for (Comment comment : all) {
            if ((cursor == 0 || comment.time < cursor) && taken++ < count && !"2".equals(type)) {
                reply.put(4, comment(comment, r.uid));
            }
        }
        reply.put(3, taken > count ? 1 : 0);
        if (cursor == 0 && !"3".equals(type)) {
            List<Comment> hot = new ArrayList<Comment>(all);
            hot.removeIf(comment -> comment.likedBy.isEmpty());
            hot.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
            for (Comment comment : hot.subList(0, Math.min(3, hot.size()))) {
                reply.put(5, comment(comment, r.uid));
            }
        }
        return reply;
    }

    /**
     * 4003 CmtCountProto{1 header, 2 the comment}: a comment on the article in summary (8), text
     * in channel (12), or voice in thumbnail (15) lasting views (16).
     */
    private Wire postComment(Request r) throws IOException {
        Comment comment = add(r, r.body.str(8), "");
        return comment == null ? header("100001", "empty comment") : ok().put(2, comment(comment, r.uid));
    }

    /**
     * 4004 PageMessage{1 header, 2 likes}: "up" (author, 4) likes the comment in category (11), or
     * the reply in region (13); an action starting with "cancel" takes the like back.
     */
    private Wire likeComment(Request r) throws IOException {
        Comment comment = comment(r.body.str(13).isEmpty() ? r.body.str(11) : r.body.str(13));
        if (comment == null) {
            return header("100001", "no such comment");
        }
        String action = r.body.str(4);
        if ("up".equals(action)) {
            comment.likedBy.add(r.uid);
        } else if (action.startsWith("cancel")) {
            comment.likedBy.remove(r.uid);
        }
        return ok().put(2, comment.likedBy.size());
    }

    /** 4005 TopicResponse{1 header, 2 ChannelResponse{1 the comment in category (11), 2 its article}}. */
    private Wire commentDetail(Request r) throws IOException {
        Comment comment = comment(r.body.str(11));
        if (comment == null) {
            return header("100001", "no such comment");
        }
        return ok().put(2, new Wire().put(1, comment(comment, r.uid)).put(2, article(articles.get(comment.article), r.uid)));
    }

    /**
     * 4006 ItemListResponse{1 header, 2 total, 3 more, 4 replies}: the replies to the comment in
     * category (11), newest first, priority (10) at a time, older than publish time (5) when set.
     */
    private Wire replyList(Request r) throws IOException {
        List<Comment> replies = replies(r.body.str(11));
        long cursor = r.body.num(5);
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        Wire reply = ok().put(2, replies.size());
        int taken = 0;
        for (Comment comment : replies) {
            if ((cursor == 0 || comment.time < cursor) && taken++ < count) {
                reply.put(4, reply(comment, r.uid));
            }
        }
        return reply.put(3, taken > count ? 1 : 0);
    }

    /**
     * 4007 CmtListProto{1 header, 2 the reply, 3 the reply it answers}: a reply to the comment in
     * category (11) of the article in summary (8), answering the reply in region (13) when set;
     * text in channel (12), or voice in thumbnail (15) lasting views (16).
     */
    private Wire postReply(Request r) throws IOException {
        Comment parent = comment(r.body.str(11));
        if (parent == null) {
            return header("100001", "no such comment");
        }
        Comment answered = comment(r.body.str(13));
        Comment reply = add(r, parent.article, parent.id);
        if (reply == null) {
            return header("100001", "empty reply");
        }
        Wire result = ok().put(2, reply(reply, r.uid));
        return answered == null ? result : result.put(3, reply(answered, r.uid));
    }

    /**
     * 4008 SyncResponse{1 header, 2 more, 3 ChannelResponse{1 comment, 2 its article}}: the
     * comments of the user in url (14), or else of the sender, newest first,
     * priority (10) at a time, older than publish time (5) when set.
     */
    private Wire userHistory(Request r) throws IOException {
        String uid = r.body.str(14).isEmpty() ? r.uid : r.body.str(14);
        long cursor = r.body.num(5);
        int count = r.body.num(10) > 0 ? (int) r.body.num(10) : PAGE;
        Wire reply = ok();
        int taken = 0;
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            if (comment.uid.equals(uid) && comment.parent.isEmpty() && (cursor == 0 || comment.time < cursor) && taken++ < count) {
                reply.put(3, new Wire().put(1, comment(comment, r.uid)).put(2, article(articles.get(comment.article), r.uid)));
            }
        }
        return reply.put(2, taken > count ? 1 : 0);
    }

    /** Keeps a comment (parent "") or reply the app posted: text in channel (12) or voice in thumbnail (15). */
    private Comment add(Request r, String article, String parent) throws IOException {
        String text = r.body.str(12);
        boolean voice = r.body.bytes(15).length > 0;
        if (!articles.containsKey(article) || (text.isEmpty() && !voice)) {
            return null;
        }
        Comment comment = new Comment(String.valueOf(70001 + comments.size()), article, parent, r.uid, text);
        if (voice) {
            comment.voice = r.body.bytes(15);
            comment.voiceLength = r.body.num(16);
        }
        comments.add(comment);
        return comment;
    }

    private List<Comment> replies(String parent) {
        List<Comment> replies = new ArrayList<Comment>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).parent.equals(parent)) {
                replies.add(comments.get(i));
            }
        }
        return replies;
    }

    // ---- /news/sub ----

    /** 5001 ContainerMessage{1 header}: the user's subscriptions, labels (25) of source ids. */
    private Wire uploadSubscriptions(Request r) throws IOException {
        Set<String> mine = new LinkedHashSet<String>();
        for (String id : r.body.strs(25)) {
            if (sources.containsKey(id)) {
                mine.add(id);
            }
        }
        subscriptions.put(r.uid, mine);
        return ok();
    }

    /** 5002 FeedResponse{1 header, 2 subscribed sources, 3 sources to discover, 4 more}. */
    private Wire subscriptionList(Request r) throws IOException {
        Wire reply = ok();
        for (String[] source : sources.values()) {
            boolean subscribed = subscribed(r.uid, source[1]);
            reply.put(subscribed ? 2 : 3, source(source, subscribed));
        }
        return reply.put(4, 0);
    }

    /** 5003 RepeatedMessage{1 header, 2 TwoStringMessage{1 id, 2 name} a category}. */
    private Wire categoryList(Request r) throws IOException {
        Wire reply = ok();
        for (String[] category : categories.values()) {
            reply.put(2, new Wire().put(1, category[1]).put(2, category[2]));
        }
        return reply;
    }

    /**
     * 5004 ListResponse{1 header, 2 sources, 3 show categories}: the sources of the category in
     * share url (22), or with no category, those the user has not subscribed ("guess you like").
     */
    private Wire categorySources(Request r) throws IOException {
        String category = r.body.str(22);
        Wire reply = ok();
        for (String[] source : sources.values()) {
            boolean subscribed = subscribed(r.uid, source[1]);
            if (category.isEmpty() ? !subscribed : category.equals(source[2])) {
                reply.put(2, source(source, subscribed));
            }
        }
        return reply.put(3, 1);
    }

    /**
     * 5005 ComplexMessage{1 header (3: the source), 2 cards of its articles, 3 more, 4 the source}:
     * the source in cover url (23), "1" (author, 4) subscribes, "0" unsubscribes; articles older
     * than publish time (5) when set.
     */
    private Wire sourceCard(Request r) throws IOException {
        String[] source = sources.get(r.body.str(23));
        if (source == null) {
            return header("100001", "no such source");
        }
        String action = r.body.str(4);
        if ("1".equals(action) || "0".equals(action)) {
            mark(r.uid, source[1], "1".equals(action));
        }
        long time = r.body.num(5);
        Wire reply = header("000000", "ok", source[1]);
        for (String[] article : newestFirst()) {
            if (article[4].equals(source[1]) && (time == 0 || time(article) < time)) {
                reply.put(2, new Wire().put(1, "1").put(4, article(article, r.uid)).put(7, source[3]));
            }
        }
        return reply.put(3, 0).put(4, source(source, subscribed(r.uid, source[1])));
    }

    private boolean subscribed(String uid, String source) {
        return mine(uid).contains(source);
    }

    /** The user's sources: those last uploaded or followed, or, while they have none yet, the data's defaults. */
    private Set<String> mine(String uid) {
        if (subscriptions.containsKey(uid)) {
            return subscriptions.get(uid);
        }
        Set<String> defaults = new LinkedHashSet<String>();
        for (String[] source : sources.values()) {
            if ("1".equals(source[5])) {
                defaults.add(source[1]);
            }
        }
        return defaults;
    }

    /** Follows or unfollows a source, from the user's sources as they stand (the defaults while they have none). */
    private void mark(String uid, String id, boolean on) {
        Set<String> mine = mine(uid);
        subscriptions.put(uid, mine);
        if (on) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
    }

    // ---- messages ----

    private static final int PAGE = 4;
    private static final long HOUR = 3600000L;

    private List<String[]> newestFirst() {
        List<String[]> list = new ArrayList<String[]>(articles.values());
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(String[] article) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(article[5]).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(article[5], e);
        }
    }

    private int likes(String id) {
        return likes.containsKey(id) ? likes.get(id) : 0;
    }

    private static String text(String[] article) {
        return article[8] + "\n\n" + article[7] + "。" + article[8];
    }

    /**
     * Article2 of an article: 1 title, 2 id, 3 source name, 4 page url, 5 time, 6 summary,
     * 8 kind (news, pictureSet, video), 9 small and 10 large Source{1 title, 4 url, 5 caption: the
     * summary} images,
     * 12 share url, 13 can be read aloud, 14 comments, 15 likes, 16 list template (0 no picture,
     * 1 one, 3 three, 4 video, 5 picture set), 17 action (1: open its page), 18 ClientInfo{1 video url}.
     */
    private Wire article(String[] article, String uid) throws IOException {
        String id = article[1];
        String page = "http://news.example/article/" + id + ".html";
        Wire wire = new Wire().put(1, article[7]).put(2, id).put(3, sources.get(article[4])[3]).put(4, page)
                .put(5, time(article)).put(6, article[8]).put(8, article[3]);
        for (int i = 1; i <= Integer.parseInt(article[6]); i++) {
            String url = "http://img.example/news/" + id + "/" + i + ".png";
            wire.put(i == 1 ? 9 : 10, new Wire().put(1, article[7]).put(4, url).put(5, article[8]));
            if (i == 1) {
                wire.put(10, new Wire().put(1, article[7]).put(4, url).put(5, article[8]));
            }
        }
        int count = 0;
        for (Comment comment : comments) {
            count += comment.article.equals(id) && comment.parent.isEmpty() ? 1 : 0;
        }
        wire.put(12, page).put(13, 1).put(14, count).put(15, likes(id)).put(17, "1");
        int images = Integer.parseInt(article[6]);
        wire.put(16, "video".equals(article[3]) ? "4" : "pictureSet".equals(article[3]) ? "5" : images >= 3 ? "3" : images > 0 ? "1" : "0");
        if ("video".equals(article[3])) {
            wire.put(18, new Wire().put(1, "http://video.example/news/" + id + ".mp4"));
        }
        return wire;
    }

    /**
     * Article2 of an ad in a list: 1 title, 2 id, 4 page, 5 time (of the article before it),
     * 6 summary, 8 kind "ad", 9 picture, 11 notice urls, 16 template 2 (middle picture), 17 action 1,
     * 25 label flag ("1": the list's 广告 label).
     */
    private static Wire listAd(String[] ad, long time) throws IOException {
        return new Wire().put(1, ad[3]).put(2, ad[1]).put(4, ad[5]).put(5, time).put(6, ad[4]).put(8, "ad")
                .put(9, adPicture(ad)).put(11, notices(ad)).put(16, "2").put(17, "1").put(25, "1");
    }

    /**
     * FeedEntry2{1 id, 2 article, 3 text, 4 voice, 5 voice url, 6 voice length, 7 likes, 8 liked
     * by the asker, 9 time, 10 replies, 11 user} of a comment.
     */
    private Wire comment(Comment comment, String asker) throws IOException {
        return new Wire().put(1, comment.id).put(2, comment.article).put(3, comment.text).put(4, comment.voice != null ? 1 : 0)
                .put(5, comment.voiceUrl()).put(6, comment.voiceLength).put(7, comment.likedBy.size())
                .put(8, comment.likedBy.contains(asker) ? 1 : 0).put(9, comment.time).put(10, replies(comment.id).size())
                .put(11, user(comment.uid));
    }

    /**
     * Article{1 id, 3 user, 4 user answered, 5 text, 6 likes, 7 liked by the asker, 8 time,
     * 9 voice, 10 voice url, 11 voice length} of a reply (CommentItemMapper reads field 9 as the voice flag).
     */
    private Wire reply(Comment reply, String asker) throws IOException {
        Comment parent = comment(reply.parent);
        return new Wire().put(1, reply.id).put(3, user(reply.uid)).put(4, user(parent == null ? "" : parent.uid))
                .put(5, reply.text).put(6, reply.likedBy.size()).put(7, reply.likedBy.contains(asker) ? 1 : 0)
                .put(8, reply.time).put(9, reply.voice != null ? 1 : 0).put(10, reply.voiceUrl()).put(11, reply.voiceLength);
    }

    /**
     * ChannelInfo{1 id, 2 name, 3 picture} of a user: the name and picture of its sign-in, or else
     * the uid as name.
     */
    private Wire user(String uid) throws IOException {
        String[] profile = profiles.get(uid);
        return new Wire().put(1, uid).put(2, profile != null ? profile[0] : uid)
                .put(3, profile != null ? profile[1] : "http://img.example/user/" + uid + ".png");
    }

    /**
     * ArticleInfo{1 id, 2 name, 3 summary, 4 image, 5 subscribers, 6 subscribed, 7 new, 8 time}
     * of a source.
     */
    private Wire source(String[] source, boolean subscribed) throws IOException {
        int subscribers = 0;
        for (Set<String> mine : subscriptions.values()) {
            subscribers += mine.contains(source[1]) ? 1 : 0;
        }
        return new Wire().put(1, source[1]).put(2, source[3]).put(3, source[4])
                .put(4, "http://img.example/source/" + source[1] + ".png").put(5, subscribers)
                .put(6, subscribed ? 1 : 0).put(8, System.currentTimeMillis());
    }

    /** NewsItemInfo{1 id, 2 name, 3 url, 4 type, 5 name prefix (a city's letter), 6 red dot} of a channel. */
    private static Wire channel(String[] channel) throws IOException {
        return new Wire().put(1, channel[1]).put(2, channel[2]).put(4, channel[3]).put(5, channel.length > 6 ? channel[6] : null)
                .put(6, "1".equals(channel[5]) ? 1 : 0);
    }

    /** A reply holding only its header, the ThreeStringMessage{1 code, 2 description, 3 extra}. */
    private static Wire header(String code, String description, String... extra) throws IOException {
        return new Wire().put(1, new Wire().put(1, code).put(2, description).put(3, extra.length > 0 ? extra[0] : null));
    }

    private static Wire ok() throws IOException {
        return header("000000", "ok");
    }

    // ---- bytes ----

    /** GzipUtils's XOR: the first key.length bytes, when the body is at least that long. */
    private static byte[] xor(byte[] bytes, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < k.length && k.length <= bytes.length; i++) {
            bytes[i] ^= k[i];
        }
        return bytes;
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] bytes) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 64x48 PNG of one colour taken from the path, so each image tells itself apart. */
    private static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(rows)) {
            for (int y = 0; y < 48; y++) {
                deflate.write(0);
                for (int x = 0; x < 64; x++) {
                    deflate.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, 64, 0, 0, 0, 48, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", rows.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(new byte[] {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        long c = crc.getValue();
        png.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
