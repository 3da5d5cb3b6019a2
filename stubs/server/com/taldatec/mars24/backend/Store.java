package com.taldatec.mars24.backend;

// Stand-in for the app's backend (not served): the data and rules behind BackendServer, seeded from seed.json.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class Store {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final List<String> UNITS = Arrays.asList("CNY", "USD", "USDT", "BTC", "ETH");

    /** An answer with a code other than 1: -4 session expired, 404 no such endpoint, others an error with a message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Part {
        String name, filename, type;
        byte[] data;
    }

    /** Parameters of one call: query and form fields (and a JSON body's plain members) in p, the JSON body, the multipart parts. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject json = new JsonObject();
        Map<String, Part> parts = new HashMap<>();

        String s(String... keys) {
            for (String k : keys) {
                if (p.get(k) != null) return p.get(k);
            }
            return null;
        }

        String pid() {
            return s("passportId", "passportid", "userId");
        }

        long l(String k, long def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(2, "参数 " + k + " 不是数字");
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }
    }

    // Seed shapes (the JSON names of seed.json) and the state the calls change.
    static class Coin {
        String coin_id, symbol, name, cn_name, en_name, icon, websites, explorer, description, release_date;
        int rank;
        boolean recommend, mineable;
        double price_usd, percent_change_24h, volume_usd_24h;
        long available_supply, max_supply;
        transient double[] prices;
    }

    static class Exch { int id; String name, cn_name, icon; double volume; List<String> coins; }

    static class News {
        String id, title, synopsis, author, cover;
        int channelId, hotCounts, recommend;
        double hoursAgo;
        transient long publishTime;
        transient int commentCount;
    }

    static class Topic { String id, topicName, img, url; int type; List<String> news; }

    static class Ad { String id, remake, img, url; int adPlace, type, useType; }

    static class Flash { String id, content, url; double hoursAgo; int upCounts, downCounts; transient long createdTime; }

    static class Rule { int type, max, point; }

    static class App { int build; }

    static class Seed {
        String cny;
        int registerBonus;
        App app;
        List<Rule> bonus;
        List<Coin> coins;
        List<Exch> exchanges;
        List<News> news;
        List<Topic> topics;
        List<Ad> ads;
        LinkedHashMap<String, Integer> hotKeys;
        List<Flash> flashes;
    }

    static class User {
        String passportId, phone, password, nickName, iconUrl, introduce, token, unionid, day = "";
        int bonusTotal, invited;
        Map<Integer, Integer> today = new HashMap<>(), sums = new HashMap<>();
        Set<String> coins = new LinkedHashSet<>();
        LinkedHashMap<String, Long> collects = new LinkedHashMap<>();
        Map<String, Integer> votes = new HashMap<>();
    }

    static class Asset {
        int id, mode;
        String passportId, coinId, symbol, num, price, description, exchangeName, unit;
        long buyTime, createTime, updateTime;
    }

    static class Comment {
        String id, targetId, pid, userId, userNickName, content, userIcon;
        long createTime;
        List<Comment> replies = new ArrayList<>();
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Seed seed;
    final long start = System.currentTimeMillis();
    final long[] times;
    String base = "/";
    private final Random rnd = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Asset> assets = new ArrayList<>();
    private final Map<String, List<Comment>> comments = new HashMap<>();
    private final Map<String, Comment> commentById = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Part> uploads = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private String graphCode;
    private int seq = 1000;

    Store() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path beside BackendServer");
        seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        // The graph grid: one point a day from 400 days ago to 3 days ago, then one an hour for the last 48 hours.
        List<Long> grid = new ArrayList<>();
        for (int d = 400; d >= 3; d--) grid.add(start - d * DAY);
        for (int h = 48; h >= 0; h--) grid.add(start - h * HOUR);
        times = grid.stream().mapToLong(Long::longValue).toArray();
        for (Coin c : seed.coins) {
            if (c.en_name == null) c.en_name = c.name;
            series(c);
        }
        for (News n : seed.news) n.publishTime = start - (long) (n.hoursAgo * HOUR);
        seed.news.sort(Comparator.comparingLong((News n) -> n.publishTime).reversed());
        for (Flash f : seed.flashes) f.createdTime = start - (long) (f.hoursAgo * HOUR);
        seed.flashes.sort(Comparator.comparingLong((Flash f) -> f.createdTime).reversed());
        seed.exchanges.sort(Comparator.comparingDouble((Exch e) -> e.volume).reversed());
    }

    /** Prices on the grid, the same for every start: the last is price_usd, the one 24 h before matches percent_change_24h. */
    private void series(Coin c) {
        Random r = new Random(c.coin_id.hashCode());
        int n = times.length, last = n - 1;
        c.prices = new double[n];
        double p24 = c.price_usd / (1 + c.percent_change_24h / 100), phase = r.nextDouble() * 6;
        for (int h = 0; h <= 48; h++) {
            double base = h <= 24 ? c.price_usd * Math.pow(p24 / c.price_usd, h / 24.0) : p24 * (1 + 0.002 * (h - 24) * Math.sin(phase));
            c.prices[last - h] = base * (1 + 0.012 * Math.sin(h * 1.7 + phase) * Math.sin(Math.PI * h / 24));
        }
        double walk = c.prices[last - 48];
        for (int i = last - 49; i >= 0; i--) {
            walk *= Math.exp(r.nextGaussian() * 0.035 - 0.001);
            c.prices[i] = walk;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String num(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return "0";
        return BigDecimal.valueOf(d).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String pct(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    static boolean has(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static JsonObject jsonObject(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new ApiError(2, "请求体不是 JSON 对象");
    }

    String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One page (1-based) of items already turned into JSON maps, with the usual paging fields. */
    Map<String, Object> pageOf(List<?> all, Req r, String pageKey, String sizeKey, int cutPage) {
        int page = Math.max(r.i(pageKey, 1), 1), size = r.i(sizeKey, 20);
        if (size <= 0) size = 20;
        return m("pageSize", size, "recordCount", all.size(), "currentPage", page,
                "pageCount", (all.size() + size - 1) / size, "inforList", slice(all, cutPage > 0 ? cutPage : page, size));
    }

    static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (keep.test(t)) out.add(t);
        return out;
    }

    private User session(String passportId, String token) {
        User u = users.get(nz(passportId));
        if (u == null || u.token == null || !u.token.equals(token)) throw new ApiError(-4, "登录信息已失效，请重新登录");
        return u;
    }

    private User session(Req r) {
        return session(r.pid(), r.s("token"));
    }

    private Coin coin(String id) {
        for (Coin c : seed.coins) if (c.coin_id.equalsIgnoreCase(nz(id)) || c.symbol.equalsIgnoreCase(nz(id))) return c;
        throw new ApiError(2, "币种不存在");
    }

    private News news(String id) {
        for (News n : seed.news) if (n.id.equals(nz(id))) return n;
        throw new ApiError(2, "文章不存在");
    }

    private Exch exchange(String name) {
        for (Exch e : seed.exchanges) if (e.name.equalsIgnoreCase(nz(name))) return e;
        return null;
    }

    private boolean lists(Exch e, Coin c) {
        return e.coins.contains("*") || e.coins.contains(c.coin_id);
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Object call(String route, Req r) {
        switch (route) {
            case "market/coin/querycoins": return queryCoins(r);
            case "market/coin/queryinfo": return coinInfo(coin(r.s("coinid", "coinId")), users.get(nz(r.pid())));
            case "market/coin/queryprice": return coinInfo(coin(r.s("coinid", "coinId")), null);
            case "market/coin/graph": return graph(r);
            case "market/coin/exchange": return coinExchanges(r);
            case "market/coin/addcollect": return followCoin(r);
            case "market/coin/recommend/list": return coins(filter(seed.coins, c -> c.recommend), null);
            case "market/coin/financerate": return rates();
            case "market/assets/coin/list": return assetList(r);
            case "market/assets/coin/search": return searchCoins(r);
            case "market/assets/exchange/user": return userExchanges(r);
            case "market/assets/exchange/search": return searchExchanges(r);
            case "market/assets/coin/del": return deleteAsset(r);
            case "market/assets/coin/update": return saveAsset(r, false);
            case "market/assets/coin/add": return saveAsset(r, true);
            case "market/assets/coin/income": return income(ownAsset(session(r), r.s("id")));
            case "market/assets/coin/basis": return basis(ownAsset(session(r), r.s("id")));
            case "market/assets/coin/hot": return hotCoins(r.i("count", 10));
            case "market/assets/exchange/hot": return hotExchanges(r.i("count", 10));
            case "info/news/shownews": return showNews(r);
            case "info/news/getbyid": return newsDetail(r);
            case "info/news/collect": return collect(r);
            case "info/news/cancelcollect": return cancelCollect(r);
            case "info/news/collectlist": return collectList(r);
            case "info/lives/showlives": return lives(r);
            case "info/lives/upordown": return vote(r);
            case "info/comment/getbyarticle": return articleComments(r);
            case "info/comment/add": return addComment(r, false);
            case "info/comment/reply": return addComment(r, true);
            case "info/topic/list": return topics(r);
            case "info/topic/topicdetail": return topicDetail(r);
            case "info/news/gethotkey": return hotKeys(r.i("count", 7));
            case "info/news/search": return searchNews(r);
            case "info/ad/showad": return ads(r);
            case "user/login": return wechatLogin(r);
            case "account/getverifcode": return verifCode(r);
            case "account/register": return register(r);
            case "account/getbackuserpw": return recoverPassword(r);
            case "account/updateuserpw": return changePassword(r);
            case "account/updateintroduce": return updateProfile(r, "introduce");
            case "account/updateusericon": return updateProfile(r, "url");
            case "account/updateusernick": return updateProfile(r, "nickName");
            case "account/login": return login(r);
            case "account/showDetailInfo": return detailInfo(r);
            case "mgr/picture/upload": return upload(r);
            case "mgr/app/version/judge": return version();
            case "bonus/userbonus": return userBonus(r);
            case "bonus/signin": return award(session(r), 1);
            case "bonus/increase": return increase(r);
            default: throw new ApiError(404, "没有这个接口: " + route);
        }
    }

    // ---------------------------------------------------------------- market

    Map<String, Object> coinJson(Coin c, User u) {
        return m("coin_id", c.coin_id, "symbol", c.symbol, "name", c.name, "cn_name", c.cn_name, "en_name", c.en_name,
                "icon", img(c.icon), "rank", c.rank, "price_usd", c.price_usd, "percent_change_24h", c.percent_change_24h,
                "volume_usd_24h", c.volume_usd_24h, "available_supply", c.available_supply, "mineable", c.mineable,
                "ifCollect", u != null && u.coins.contains(c.coin_id) ? 1 : 0);
    }

    private List<Object> coins(List<Coin> list, User u) {
        List<Object> out = new ArrayList<>();
        for (Coin c : list) out.add(coinJson(c, u));
        return out;
    }

    private static boolean matches(Coin c, String q) {
        return q.isEmpty() || has(c.symbol, q) || has(c.name, q) || has(c.cn_name, q);
    }

    private static double column(Coin c, String col) {
        switch (col) {
            case "price_usd": return c.price_usd;
            case "volume_usd_24h": return c.volume_usd_24h;
            case "rank": return c.rank;
            default: return c.percent_change_24h;
        }
    }

    private Object queryCoins(Req r) {
        User u = users.get(nz(r.pid()));
        boolean mine = r.i("myCollect", 0) == 1;
        String q = nz(r.s("value"));
        List<Coin> list = filter(seed.coins, c -> (!mine || u != null && u.coins.contains(c.coin_id)) && matches(c, q));
        Comparator<Coin> order = Comparator.comparingInt(c -> c.rank);
        JsonElement s = r.json.get("sort");
        if (s != null && s.isJsonPrimitive()) s = jsonObject(s.getAsString());
        if (s != null && s.isJsonObject() && s.getAsJsonObject().has("column")) {
            JsonObject so = s.getAsJsonObject();
            String col = so.get("column").getAsString();
            order = Comparator.comparingDouble(c -> column(c, col));
            if (!so.has("order") || !"asc".equalsIgnoreCase(so.get("order").getAsString())) order = order.reversed();
        }
        list.sort(order);
        int size = r.i("pageSize", 20);
        return m("count", list.size(), "coin", coins(slice(list, r.i("currentPage", 1), size <= 0 ? 20 : size), u));
    }

    private Object coinInfo(Coin c, User u) {
        double lo = c.price_usd, hi = c.price_usd, btc = coin("bitcoin").price_usd;
        for (int i = 0; i < times.length; i++) {
            if (times[i] >= start - DAY) {
                lo = Math.min(lo, c.prices[i]);
                hi = Math.max(hi, c.prices[i]);
            }
        }
        Map<String, Object> o = coinJson(c, u);
        o.putAll(m("volume_usd_24h", num(c.volume_usd_24h), "max_supply", c.max_supply, "price_btc", c.price_usd / btc,
                "btc_usd_price", btc, "low_price_in_24h", lo, "high_price_in_24h", hi, "websites", nz(c.websites),
                "explorer", nz(c.explorer), "description", nz(c.description), "marketcount", filter(seed.exchanges, e -> lists(e, c)).size(),
                "release_time", c.release_date == null ? 0 : LocalDate.parse(c.release_date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
        return o;
    }

    private Object graph(Req r) {
        Coin c = coin(r.s("coinid", "coinId")), b = coin("bitcoin");
        long from = r.l("from", 0) * 1000, to = r.l("To", r.l("to", System.currentTimeMillis() / 1000)) * 1000;
        List<List<String>> usd = new ArrayList<>(), btc = new ArrayList<>(), cap = new ArrayList<>(), vol = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            if (times[i] < from || times[i] > to) continue;
            String t = String.valueOf(times[i]);
            double p = c.prices[i];
            usd.add(Arrays.asList(t, num(p)));
            btc.add(Arrays.asList(t, num(p / b.prices[i])));
            cap.add(Arrays.asList(t, num(p * c.available_supply)));
            vol.add(Arrays.asList(t, num(c.volume_usd_24h * p / c.price_usd)));
        }
        return m("price_usd", usd, "price_btc", btc, "market_cap", cap, "volume", vol);
    }

    private Object coinExchanges(Req r) {
        Coin c = coin(r.s("coinid", "coinId"));
        List<Exch> listing = filter(seed.exchanges, e -> lists(e, c));
        double total = 0;
        for (Exch e : listing) total += e.volume;
        String updated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start));
        List<Object> all = new ArrayList<>();
        for (Exch e : listing) {
            Random d = new Random((e.name + c.coin_id).hashCode());
            double share = e.volume / total;
            all.add(m("id", e.id * 1000 + c.rank, "coin_id", c.coin_id, "rank", all.size() + 1, "exchange_name", e.name,
                    "pair", c.symbol + (c.symbol.equals("USDT") ? "/USD" : "/USDT"), "price", c.price_usd * (1 + (d.nextDouble() - 0.5) * 0.01),
                    "volume_in_24h", c.volume_usd_24h * share, "volume_rate_24h", share * 100, "updated", updated));
        }
        Map<String, Object> o = pageOf(all, r, "currentpage", "pagesize", 0);
        o.put("pageNum", o.remove("pageCount"));
        return o;
    }

    private Object followCoin(Req r) {
        User u = session(r);
        Coin c = coin(r.s("coinId", "coinid"));
        if (r.i("status", 1) == 1) {
            u.coins.add(c.coin_id);
            return "关注成功";
        }
        u.coins.remove(c.coin_id);
        return "已取消关注";
    }

    private Object rates() {
        return m("legal_rate", m("CNY", seed.cny, "USD", "1"),
                "coin_rate", m("BTC", num(coin("bitcoin").price_usd), "ETH", num(coin("ethereum").price_usd)));
    }

    // ---------------------------------------------------------------- assets (amounts in USD)

    private double usd(String unit, double price) {
        switch (unit) {
            case "CNY": return price / Double.parseDouble(seed.cny);
            case "BTC": return price * coin("bitcoin").price_usd;
            case "ETH": return price * coin("ethereum").price_usd;
            default: return price;
        }
    }

    private List<Asset> assetsOf(String passportId) {
        return filter(assets, a -> a.passportId.equals(passportId));
    }

    private Asset ownAsset(User u, String id) {
        for (Asset a : assets) if (a.passportId.equals(u.passportId) && String.valueOf(a.id).equals(nz(id))) return a;
        throw new ApiError(2, "资产不存在");
    }

    private Map<String, Object> income(Asset a) {
        Coin c = coin(a.coinId);
        double n = Double.parseDouble(a.num), orig = usd(a.unit, Double.parseDouble(a.price));
        double cur = n * c.price_usd, cost = n * orig, prev = cur / (1 + c.percent_change_24h / 100);
        return m("id", String.valueOf(a.id), "icon", img(c.icon), "passportId", a.passportId, "coinId", a.coinId, "symbol", a.symbol,
                "num", a.num, "currPrice", num(c.price_usd), "origPrice", num(orig), "currTotalAmount", num(cur),
                "costTotalAmount", num(cost), "profit24h", num(cur - prev), "totalProfit", num(cur - cost),
                "profitRate", pct(cost > 0 ? (cur - cost) / cost * 100 : 0), "percentChange24h", pct(c.percent_change_24h),
                "description", a.description, "buyTime", a.buyTime);
    }

    private double[] totals(String passportId) {
        double total = 0, prev = 0;
        for (Asset a : assetsOf(passportId)) {
            Coin c = coin(a.coinId);
            double cur = Double.parseDouble(a.num) * c.price_usd;
            total += cur;
            prev += cur / (1 + c.percent_change_24h / 100);
        }
        return new double[]{total, prev};
    }

    private Object assetList(Req r) {
        String pid = nz(r.pid());
        double[] t = totals(pid);
        List<Object> income = new ArrayList<>();
        for (Asset a : assetsOf(pid)) {
            Map<String, Object> o = income(a);
            o.put("assetsRatio", num(t[0] > 0 ? Double.parseDouble((String) o.get("currTotalAmount")) / t[0] : 0));
            income.add(o);
        }
        return m("totalAssets", num(t[0]), "percentChange24h", pct(t[1] > 0 ? (t[0] - t[1]) / t[1] * 100 : 0), "income", income);
    }

    private Object basis(Asset a) {
        return m("id", a.id, "passportId", a.passportId, "coinId", a.coinId, "symbol", a.symbol, "num", a.num, "price", a.price,
                "description", a.description, "exchangeName", a.exchangeName, "unit", a.unit, "mode", a.mode,
                "updateTime", a.updateTime, "createTime", a.createTime, "buyTime", a.buyTime);
    }

    private static double positive(String v, String what, boolean zeroOk) {
        try {
            double d = Double.parseDouble(nz(v));
            if (d > 0 || zeroOk && d == 0) return d;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(2, what + "必须是" + (zeroOk ? "不小于" : "大于") + "0的数字");
    }

    private Object saveAsset(Req r, boolean add) {
        User u = session(r);
        Asset a = add ? new Asset() : ownAsset(u, r.s("id"));
        Coin c = coin(r.s("coinId", "coinid"));
        positive(r.s("num"), "数量", false);
        positive(r.s("price"), "价格", true);
        String unit = nz(r.s("unit")).toUpperCase(Locale.ROOT);
        if (!UNITS.contains(unit)) throw new ApiError(2, "价格单位只能是 " + UNITS);
        long now = System.currentTimeMillis();
        a.coinId = c.coin_id;
        a.symbol = nz(r.s("symbol")).isEmpty() ? c.symbol : nz(r.s("symbol"));
        a.num = nz(r.s("num"));
        a.price = nz(r.s("price"));
        a.unit = unit;
        a.description = nz(r.s("description"));
        a.exchangeName = nz(r.s("exchangeName"));
        a.mode = r.i("mode", 1);
        a.buyTime = r.l("buyTime", now);
        a.updateTime = now;
        if (add) {
            a.id = ++seq;
            a.passportId = u.passportId;
            a.createTime = now;
            assets.add(a);
        }
        return add ? "添加成功" : "修改成功";
    }

    private Object deleteAsset(Req r) {
        assets.remove(ownAsset(session(r), r.s("id")));
        return "删除成功";
    }

    private Map<String, Object> exchJson(Exch e) {
        return m("id", String.valueOf(e.id), "name", e.name, "cn_name", e.cn_name, "icon", img(e.icon), "exchangeName", e.name);
    }

    private Object searchCoins(Req r) {
        String q = nz(r.s("coinName"));
        return pageOf(coins(filter(seed.coins, c -> matches(c, q)), null), r, "currentPage", "pageSize", 0);
    }

    private Object userExchanges(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (Asset a : assetsOf(nz(r.pid()))) if (!a.exchangeName.isEmpty()) names.add(a.exchangeName);
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(exchange(n) != null ? exchJson(exchange(n)) : m("name", n, "exchangeName", n));
        return out;
    }

    private Object searchExchanges(Req r) {
        String coinId = nz(r.s("coinId", "coinid")), q = nz(r.s("name"));
        Coin c = coinId.isEmpty() ? null : coin(coinId);
        List<Object> out = new ArrayList<>();
        for (Exch e : seed.exchanges) if ((c == null || lists(e, c)) && (has(e.name, q) || has(e.cn_name, q))) out.add(exchJson(e));
        return pageOf(out, r, "currentPage", "pageSize", 0);
    }

    private Object hotCoins(int count) {
        List<Coin> list = new ArrayList<>(seed.coins);
        list.sort(Comparator.comparingDouble((Coin c) -> c.volume_usd_24h).reversed());
        return coins(list.subList(0, Math.max(0, Math.min(count, list.size()))), null);
    }

    private Object hotExchanges(int count) {
        List<Object> out = new ArrayList<>();
        for (Exch e : seed.exchanges) if (out.size() < count) out.add(exchJson(e));
        return out;
    }

    // ---------------------------------------------------------------- news, flash, comments, topics

    private Map<String, Object> newsJson(News n) {
        String small = img(n.cover), big = small == null ? null : small.replaceFirst("\\.png$", "-big.png");
        return m("id", n.id, "channelId", n.channelId, "title", n.title, "synopsis", n.synopsis, "author", n.author,
                "hotCounts", n.hotCounts, "publishTime", n.publishTime, "coverPic", gson.toJson(m("wap_big", big, "wap_small", small)),
                "commentCount", n.commentCount, "recommend", n.recommend);
    }

    private List<Object> newsList(List<News> list) {
        List<Object> out = new ArrayList<>();
        for (News n : list) out.add(newsJson(n));
        return out;
    }

    /** Channel 0 (latest) lists every channel. With refreshTime the items older than it are paged from there on. */
    private Object showNews(Req r) {
        int ch = r.i("channelId", 0), rec = r.i("Recommend", r.i("recommend", 0));
        long cut = r.l("refreshTime", 0);
        List<News> list = filter(seed.news, n -> (ch == 0 || n.channelId == ch) && (rec != 1 || n.recommend == 1) && (cut <= 0 || n.publishTime < cut));
        return pageOf(newsList(list), r, "currentPage", "pageSize", cut > 0 ? 1 : 0);
    }

    private Object newsDetail(Req r) {
        News n = news(r.s("id"));
        User u = nz(r.pid()).isEmpty() ? null : session(r);
        n.hotCounts++;
        int ch = r.i("channelId", n.channelId);
        News next = null;
        for (int i = seed.news.indexOf(n) + 1; i < seed.news.size() && next == null; i++) {
            if (ch == 0 || seed.news.get(i).channelId == ch) next = seed.news.get(i);
        }
        return m("ifCollect", u != null && u.collects.containsKey(n.id) ? 1 : 0, "current", newsJson(n), "next", next == null ? null : newsJson(next));
    }

    private Object collect(Req r) {
        User u = session(r);
        News n = news(r.s("newsId"));
        u.collects.remove(n.id);
        if (r.i("status", 1) == 1) {
            u.collects.put(n.id, System.currentTimeMillis());
            return "收藏成功";
        }
        return "已取消收藏";
    }

    private Object cancelCollect(Req r) {
        User u = session(r);
        int n = 0;
        for (String id : nz(r.s("newsIds")).split(",")) if (u.collects.remove(id.trim()) != null) n++;
        return "已取消 " + n + " 条收藏";
    }

    private Object collectList(Req r) {
        User u = session(r);
        List<News> list = new ArrayList<>();
        for (String id : u.collects.keySet()) list.add(news(id));
        Collections.reverse(list);
        return pageOf(newsList(list), r, "currentPage", "pageSize", 0);
    }

    private Object lives(Req r) {
        long cut = r.l("queryTime", 0);
        List<Object> out = new ArrayList<>();
        for (Flash f : seed.flashes) {
            if (cut <= 0 || f.createdTime < cut) out.add(m("id", f.id, "content", f.content, "url", f.url,
                    "createdTime", f.createdTime, "upCounts", f.upCounts, "downCounts", f.downCounts));
        }
        Map<String, Object> o = pageOf(out, r, "currentPage", "pageSize", cut > 0 ? 1 : 0);
        o.put("currentTime", System.currentTimeMillis());
        return o;
    }

    private Object vote(Req r) {
        User u = session(r);
        Flash f = null;
        for (Flash x : seed.flashes) if (x.id.equals(nz(r.s("id")))) f = x;
        if (f == null) throw new ApiError(2, "快讯不存在");
        int s = r.i("status", 1) == 1 ? 1 : 0;
        Integer old = u.votes.get(f.id);
        if (old != null && old == s) throw new ApiError(2, s == 1 ? "已经投过利好了" : "已经投过利空了");
        if (old != null && old == 1) f.upCounts--;
        if (old != null && old == 0) f.downCounts--;
        if (s == 1) f.upCounts++;
        else f.downCounts++;
        u.votes.put(f.id, s);
        return "利好 " + f.upCounts + " / 利空 " + f.downCounts;
    }

    private Map<String, Object> commentJson(Comment c) {
        return m("id", c.id, "targetId", c.targetId, "pid", c.pid, "userId", c.userId, "userNickName", c.userNickName,
                "content", c.content, "createTime", c.createTime, "userIcon", c.userIcon);
    }

    private Object articleComments(Req r) {
        List<Object> out = new ArrayList<>();
        for (Comment c : comments.getOrDefault(nz(r.s("id")), new ArrayList<>())) {
            List<Object> replies = new ArrayList<>();
            for (Comment x : c.replies) replies.add(commentJson(x));
            out.add(m("comment", commentJson(c), "replies", replies));
        }
        return pageOf(out, r, "currentPage", "pageSize", 0);
    }

    private Object addComment(Req r, boolean reply) {
        User u = session(r);
        News n = news(r.s("targetId"));
        String text = nz(r.s("content"));
        if (text.isEmpty()) throw new ApiError(2, "评论内容不能为空");
        if (text.length() > 500) throw new ApiError(2, "评论不能超过500字");
        Comment parent = reply ? commentById.get(nz(r.s("pid"))) : null;
        if (reply && (parent == null || !parent.targetId.equals(n.id))) throw new ApiError(2, "被回复的评论不存在");
        while (parent != null && parent.pid != null) parent = commentById.get(parent.pid);
        Comment c = new Comment();
        c.id = "c" + (++seq);
        c.targetId = n.id;
        c.pid = parent == null ? null : parent.id;
        c.userId = u.passportId;
        c.userNickName = u.nickName;
        c.userIcon = u.iconUrl;
        c.content = text;
        c.createTime = System.currentTimeMillis();
        if (parent == null) comments.computeIfAbsent(n.id, k -> new ArrayList<>()).add(0, c);
        else parent.replies.add(c);
        commentById.put(c.id, c);
        n.commentCount++;
        return commentJson(c);
    }

    private Topic topic(String id) {
        for (Topic t : seed.topics) if (t.id.equals(nz(id))) return t;
        throw new ApiError(2, "专题不存在");
    }

    private Object topics(Req r) {
        List<Object> out = new ArrayList<>();
        for (Topic t : seed.topics) out.add(m("id", t.id, "topicName", t.topicName, "mImgSrc", img(t.img), "type", t.type));
        return pageOf(out, r, "currentPage", "pageSize", 0);
    }

    /** Type 1 topics answer their page URL; the others a page of their news. */
    private Object topicDetail(Req r) {
        Topic t = topic(r.s("id"));
        if (t.type == 1) return t.url;
        return pageOf(newsList(filter(seed.news, n -> t.news != null && t.news.contains(n.id))), r, "currentPage", "pageSize", 0);
    }

    private Object hotKeys(int count) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(seed.hotKeys.entrySet());
        list.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : list) if (out.size() < count) out.add(e.getKey());
        return out;
    }

    /** Title or synopsis contains q; every search counts towards the hot keywords. */
    private Object searchNews(Req r) {
        String q = nz(r.s("q"));
        if (!q.isEmpty()) seed.hotKeys.merge(q, 1, Integer::sum);
        List<News> list = q.isEmpty() ? new ArrayList<>() : filter(seed.news, n -> has(n.title, q) || has(n.synopsis, q));
        return pageOf(newsList(list), r, "page", "pageSize", 0);
    }

    /** Keys "1", "2", "3" are the ad places; adPlace (csv) limits the answer to those places. */
    private Object ads(Req r) {
        List<String> places = Arrays.asList(nz(r.s("adPlace")).split(","));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String place : new String[]{"1", "2", "3"}) {
            List<Object> list = new ArrayList<>();
            if (places.contains(place) || nz(r.s("adPlace")).isEmpty()) {
                for (Ad a : seed.ads) {
                    if (String.valueOf(a.adPlace).equals(place)) list.add(m("id", a.id, "adPlace", a.adPlace, "url", a.url, "type", a.type,
                            "useType", a.useType, "img_url", img(a.img), "status", 1, "remake", a.remake, "createTime", start, "updateTime", start));
                }
            }
            out.put(place, list);
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> userJson(User u) {
        return m("passportId", u.passportId, "token", u.token, "nickName", u.nickName, "iconUrl", u.iconUrl, "introduce", u.introduce);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private User newUser(String nick, String icon) {
        User u = new User();
        u.passportId = String.valueOf(++seq);
        u.nickName = nick;
        u.iconUrl = nz(icon).isEmpty() ? img("img/avatar-" + u.passportId + ".png") : icon;
        u.introduce = "";
        u.bonusTotal = seed.registerBonus;
        users.put(u.passportId, u);
        return u;
    }

    private static String password(String p) {
        if (!nz(p).matches("[A-Za-z0-9]{6,16}")) throw new ApiError(2, "密码须为6到16位字母或数字");
        return nz(p);
    }

    private static String phone(Req r) {
        String phone = nz(r.s("phonenum"));
        if (!phone.matches("1\\d{10}")) throw new ApiError(2, "请输入正确的手机号");
        return phone;
    }

    synchronized String newGraphCode() {
        graphCode = String.format("%04d", rnd.nextInt(10000));
        System.out.println("[graph code] " + graphCode);
        return graphCode;
    }

    synchronized String lastGraphCode() {
        return graphCode;
    }

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    private Object verifCode(Req r) {
        String phone = phone(r);
        int cat = r.i("verifcategory", 1);
        if (graphCode == null || !graphCode.equalsIgnoreCase(nz(r.s("graphcode")))) throw new ApiError(2, "图形验证码错误");
        if (cat == 1 && byPhone(phone) != null) throw new ApiError(2, "该手机号已注册");
        if (cat != 1 && byPhone(phone) == null) throw new ApiError(2, "该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone + "/" + cat, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[sms] +" + nz(r.s("countrycode")) + " " + phone + " category " + cat + ": code " + code);
        return "验证码已发送";
    }

    /** SMS codes are good for 10 minutes and for one use. */
    private void useSms(String phone, int cat, String code) {
        String[] s = sms.get(phone + "/" + cat);
        if (s == null || !s[0].equals(nz(code)) || System.currentTimeMillis() - Long.parseLong(s[1]) > 600_000L) {
            throw new ApiError(2, "短信验证码错误或已过期");
        }
        sms.remove(phone + "/" + cat);
    }

    private Object register(Req r) {
        String phone = phone(r), pw = password(r.s("password")), nick = nz(r.s("nickName"));
        if (nick.isEmpty() || nick.length() > 10) throw new ApiError(2, "昵称须为1到10个字符");
        if (byPhone(phone) != null) throw new ApiError(2, "该手机号已注册");
        useSms(phone, 1, r.s("verifcode"));
        User u = newUser(nick, null);
        u.phone = phone;
        u.password = pw;
        User inviter = users.get(nz(r.s("inviteCode")));
        if (inviter != null && inviter != u) {
            inviter.invited++;
            try {
                award(inviter, 6);
            } catch (ApiError ignored) {
                // the inviter reached today's invite maximum
            }
        }
        return seed.registerBonus;
    }

    private Object login(Req r) {
        User u = byPhone(nz(r.s("phonenum")));
        if (u == null || !u.password.equals(r.s("password"))) throw new ApiError(2, "手机号或密码错误");
        u.token = newToken();
        return userJson(u);
    }

    /** The WeChat sign-in: the body's addressInfo carries nickname (country), head image (city), sex (district) and unionid (street). */
    private Object wechatLogin(Req r) {
        JsonObject a = r.json.has("addressInfo") && r.json.get("addressInfo").isJsonObject() ? r.json.getAsJsonObject("addressInfo") : new JsonObject();
        String union = a.has("street") && !a.get("street").isJsonNull() ? a.get("street").getAsString().trim() : "";
        if (union.isEmpty()) throw new ApiError(2, "缺少微信用户标识");
        User u = null;
        for (User x : users.values()) if (union.equals(x.unionid)) u = x;
        if (u == null) {
            String nick = a.has("country") && !a.get("country").isJsonNull() ? a.get("country").getAsString() : "";
            u = newUser(nick.isEmpty() ? "微信用户" : nick, a.has("city") && !a.get("city").isJsonNull() ? a.get("city").getAsString() : null);
            u.unionid = union;
        }
        u.token = newToken();
        return userJson(u);
    }

    private Object recoverPassword(Req r) {
        String phone = phone(r), pw = password(r.s("password"));
        User u = byPhone(phone);
        if (u == null) throw new ApiError(2, "该手机号未注册");
        useSms(phone, 2, r.s("verifcode"));
        u.password = pw;
        u.token = null;
        return "密码已重置，请重新登录";
    }

    private Object changePassword(Req r) {
        User u = session(r);
        if (u.password == null || !u.password.equals(r.s("oldpassword"))) throw new ApiError(2, "原密码错误");
        u.password = password(r.s("password"));
        return "密码修改成功";
    }

    private Object updateProfile(Req r, String key) {
        User u = session(r);
        String v = nz(r.s(key));
        switch (key) {
            case "nickName":
                if (v.isEmpty() || v.length() > 10) throw new ApiError(2, "昵称须为1到10个字符");
                u.nickName = v;
                return "昵称修改成功";
            case "introduce":
                if (v.length() > 100) throw new ApiError(2, "简介不能超过100字");
                u.introduce = v;
                return "简介修改成功";
            default:
                if (v.isEmpty()) throw new ApiError(2, "头像地址不能为空");
                u.iconUrl = v;
                return "头像修改成功";
        }
    }

    private Object detailInfo(Req r) {
        User u = session(r);
        return m("collectnum", u.collects.size(), "authornum", u.coins.size(), "follownum", u.invited);
    }

    private Object upload(Req r) {
        JsonObject d = jsonObject(r.s("data"));
        session(d.has("passportid") ? d.get("passportid").getAsString() : null, d.has("token") ? d.get("token").getAsString() : null);
        Part f = r.parts.get("uploadFile");
        if (f == null || f.data.length == 0) throw new ApiError(2, "没有收到上传的文件");
        String fn = nz(f.filename), ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String name = "upload/" + nz(r.s("type")).replaceAll("[^A-Za-z0-9]", "") + (++seq) + ext;
        if (f.type == null || f.type.contains("*")) f.type = ext.equals(".png") ? "image/png" : "image/jpeg";
        uploads.put(name, f);
        return base + name;
    }

    synchronized Part uploaded(String name) {
        return uploads.get(name);
    }

    private Object version() {
        return m("build", String.valueOf(seed.app.build));
    }

    // ---------------------------------------------------------------- bonus

    private Rule rule(int type) {
        for (Rule x : seed.bonus) if (x.type == type) return x;
        throw new ApiError(2, "不支持的奖励类型 " + type);
    }

    private void roll(User u) {
        String d = LocalDate.now().toString();
        if (!d.equals(u.day)) {
            u.day = d;
            u.today.clear();
        }
    }

    private int award(User u, int type) {
        Rule x = rule(type);
        roll(u);
        int n = u.today.getOrDefault(type, 0);
        if (n >= x.max) throw new ApiError(2, type == 1 ? "今天已经签到过了" : "今日该项奖励已达上限");
        u.today.put(type, n + 1);
        u.sums.merge(type, x.point, Integer::sum);
        u.bonusTotal += x.point;
        return x.point;
    }

    private Object increase(Req r) {
        int type = r.i("type", 0);
        if (type < 2 || type > 4) throw new ApiError(2, "不支持的奖励类型 " + type);
        User u = users.get(nz(r.pid()));
        if (u == null) throw new ApiError(2, "用户不存在");
        return award(u, type);
    }

    private Object userBonus(Req r) {
        User u = session(r);
        roll(u);
        List<Object> details = new ArrayList<>();
        for (Rule x : seed.bonus) {
            details.add(m("type", x.type, "currNum", u.today.getOrDefault(x.type, 0), "maxNum", x.max,
                    "bonusSum", u.sums.getOrDefault(x.type, 0), "bonusPoint", x.point));
        }
        return m("totalAssets", num(totals(u.passportId)[0]), "bonusTotal", u.bonusTotal, "bonusDetail", details);
    }

    // ---------------------------------------------------------------- WeChat OAuth (plain JSON, no envelope)

    /** The open id is derived from the code; the access token is issued for that open id. Null means a bad request. */
    synchronized Map<String, Object> wxToken(Map<String, String> q) {
        if (nz(q.get("code")).isEmpty()) return null;
        if (!"authorization_code".equals(q.getOrDefault("grant_type", "authorization_code"))) return null;
        String openId = "o" + sha(q.get("code")).substring(0, 27), token = newToken();
        wxTokens.put(token, openId);
        return m("accessToken", token, "openId", openId);
    }

    /**
     * WeChat's user-info call answers fields named nickname, sex, headimgurl and unionid, and its
     * access tokens expire after two hours. Tokens in this stub never expire, and the nickname,
     * sex, picture and union id are all made up from the open id alone. The field names are
     * headImgUrl and unionId, and province, city, country and privilege are not returned.
     */
    synchronized Map<String, Object> wxUser(Map<String, String> q) {
        String openId = wxTokens.get(nz(q.get("access_token")));
        if (openId == null || !openId.equals(q.get("openid"))) return null;
        return m("nickname", "微信用户" + openId.substring(1, 5), "sex", (openId.charAt(1) % 2) + 1,
                "headImgUrl", img("img/wx-" + openId.substring(1, 9) + ".png"), "unionId", "u" + sha(openId).substring(0, 27));
    }
}
