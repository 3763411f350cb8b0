// Replaces the app's backend for local runs and tests: the routes and their in-memory state
// (accounts, verification codes, tokens, goods, show bills, uploads, feedback).
package com.jalvino.msfq.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final String OK = "1", BAD = "2", BAD_CODE = "3", NO_USER = "4", NO_TOKEN = "5", REGISTERED = "6";

    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Seed data;
    private final String host;
    private final Path images;
    final Path uploads;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId, nextBillId, nextFile = 1;

    Store(Path dataDir, String host) throws IOException {
        try (Reader in = Files.newBufferedReader(dataDir.resolve("seed.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Seed.class);
        }
        this.host = host;
        images = dataDir.resolve("images");
        uploads = Files.createTempDirectory("msfq-uploads");
        for (Seed.User u : data.users) nextUserId = Math.max(nextUserId, u.id);
        for (Seed.Bill b : data.showBills) nextBillId = Math.max(nextBillId, b.id);
    }

    /** The reply for a route, or null when there is no such route. */
    synchronized Map<String, Object> call(String route, Map<String, String> f, List<Upload> files) {
        try {
            Map<String, Object> out = route(route, f, files);
            return out == null ? null : reply(OK, "成功", out);
        } catch (Fail e) {
            return reply(e.code, e.getMessage(), new LinkedHashMap<String, Object>());
        }
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized List<Map<String, String>> feedbacks() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : feedbacks) copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        return Collections.unmodifiableList(copy);
    }

    synchronized Integer isPush(String phone) {
        Seed.User u = find(phone);
        return u == null ? null : u.isPush;
    }

    /** A served file: an upload or a seed image; null when unknown. */
    Path file(String name) {
        if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) return null;
        for (Path dir : new Path[]{uploads, images}) {
            Path p = dir.resolve(name);
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    private Map<String, Object> route(String route, Map<String, String> f, List<Upload> files) {
        Seed.User u;
        Seed.Bill b;
        switch (route) {
            case "user/loginCode":
                makeCode("login", known(phone(f, "phone")).username);
                return obj();
            case "user/login": {
                u = known(phone(f, "username"));
                String type = need(f, "type");
                if ("0".equals(type)) {
                    useCode("login", u.username, need(f, "code"));
                } else if ("1".equals(type)) {
                    if (!u.password.equals(need(f, "password"))) throw new Fail(NO_USER, "密码错误");
                } else {
                    throw new Fail(BAD, "参数错误: type");
                }
                String token = hex(16);
                tokens.put(token, u.username);
                return userJson(u, token);
            }
            case "user/registerCode": {
                String phone = phone(f, "phone");
                if (find(phone) != null) throw new Fail(REGISTERED, "该手机号已注册");
                makeCode("register", phone);
                return obj();
            }
            case "user/register": {
                String phone = phone(f, "username");
                if (find(phone) != null) throw new Fail(BAD, "该手机号已注册");
                String password = passwords(f);
                useCode("register", phone, need(f, "registerCode"));
                u = new Seed.User();
                u.id = ++nextUserId;
                u.username = phone;
                u.password = password;
                u.nickname = "用户" + phone.substring(7);
                data.users.add(u);
                return obj();
            }
            case "user/forgetPwdCode":
                makeCode("reset", known(phone(f, "phone")).username);
                return obj();
            case "user/forgetPwd": {
                u = known(phone(f, "username"));
                String password = passwords(f);
                useCode("reset", u.username, need(f, "resetCode"));
                u.password = password;
                return obj();
            }
            case "user/updatePwdCode":
                makeCode("update", user(f).username);
                return obj();
            case "user/updatePwdByCode": {
                u = user(f);
                String password = passwords(f);
                useCode("update", u.username, need(f, "updateCode"));
                u.password = password;
                return obj();
            }
            case "user/logout":
                user(f);
                tokens.remove(f.get("token"));
                return obj();
            case "user/info":
                return userJson(user(f), f.get("token"));
            case "user/updateInfo": {
                u = user(f);
                String nickname = need(f, "nickname");
                String birthday = opt(f, "birthday");
                if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail(BAD, "参数错误: birthday");
                }
                u.nickname = nickname;
                u.birthday = birthday;
                u.sex = opt(f, "sex");
                return obj("moduleId", u.id, "module", "user");
            }
            case "file/upload": {
                u = user(f);
                String module = need(f, "module");
                int moduleId = num(f, "moduleId");
                if (files.isEmpty()) throw new Fail(BAD, "缺少参数: files");
                if ("user".equals(module)) {
                    if (moduleId != u.id) throw new Fail(BAD, "参数错误: moduleId");
                    u.logo = save(files).get(0);
                } else if ("comment".equals(module)) {
                    b = bill(moduleId);
                    if (b == null || !b.username.equals(u.username)) throw new Fail(BAD, "晒单不存在");
                    b.images.addAll(save(files));
                } else {
                    throw new Fail(BAD, "参数错误: module");
                }
                return obj();
            }
            case "goods/categorys": {
                List<Object> list = new ArrayList<>();
                for (Seed.Category c : data.categories) list.add(obj("id", c.id, "name", c.name));
                return page(f, list);
            }
            case "goods/list": {
                int categoryId = num(f, "categoryId");
                List<Object> list = new ArrayList<>();
                for (Seed.Goods g : data.goods) if (g.categoryId == categoryId) list.add(goodsJson(g));
                return page(f, list);
            }
            case "goods/detail": {
                Seed.Goods g = goods(num(f, "id"));
                if (g == null) throw new Fail(BAD, "商品不存在");
                return goodsJson(g);
            }
            case "goods/search": {
                String keyword = opt(f, "keyword").toLowerCase(Locale.ROOT);
                List<Object> list = new ArrayList<>();
                for (Seed.Goods g : data.goods) {
                    if (g.title.toLowerCase(Locale.ROOT).contains(keyword)) list.add(goodsJson(g));
                }
                return page(f, list);
            }
            case "goods/hotKeywords": {
                List<Object> list = new ArrayList<>();
                for (String k : data.hotKeywords) list.add(obj("keyword", k));
                return page(f, list);
            }
            case "user/collects": {
                List<Object> list = new ArrayList<>();
                for (Seed.Collect c : user(f).collects) {
                    Seed.Goods g = goods(c.goodsId);
                    list.add(obj("goodsId", g.id, "title", g.title, "price", g.price, "sourceName", g.sourceName,
                            "logo", url(g.logo), "sourceLogo", url(g.sourceLogo), "goodsStatus", c.goodsStatus));
                }
                return page(f, list);
            }
            case "user/messages": {
                List<Object> list = new ArrayList<>();
                for (Seed.Message m : user(f).messages) {
                    list.add(obj("title", m.title, "message", m.message, "createTime", m.createTime, "isRead", m.isRead));
                }
                return page(f, list);
            }
            case "comment/list":
                return page(f, bills(null));
            case "comment/mine":
                return page(f, bills(user(f).username));
            case "comment/detail":
            case "comment/details": {
                b = bill(num(f, "id"));
                if (b == null) throw new Fail(BAD, "晒单不存在");
                b.clicks++;
                return obj("userName", b.username, "createTime", String.valueOf(b.createTime),
                        "goodsTitle", goods(b.goodsId).title, "information", b.information,
                        "qualitySatisfaction", b.qualitySatisfaction, "speedSatisfaction", b.speedSatisfaction,
                        "serviceSatisfaction", b.serviceSatisfaction, "images", imagesJson(b));
            }
            case "comment/add": {
                u = user(f);
                int goodsId = num(f, "goodsId");
                if (goods(goodsId) == null) throw new Fail(BAD, "商品不存在");
                b = new Seed.Bill();
                b.information = need(f, "information");
                b.qualitySatisfaction = rating(f, "qualitySatisfaction");
                b.speedSatisfaction = rating(f, "speedSatisfaction");
                b.serviceSatisfaction = rating(f, "serviceSatisfaction");
                b.id = ++nextBillId;
                b.goodsId = goodsId;
                b.username = u.username;
                b.createTime = System.currentTimeMillis();
                data.showBills.add(b);
                return obj("moduleId", b.id, "module", "comment");
            }
            case "feedback/add": {
                u = user(f);
                Map<String, String> fb = new LinkedHashMap<>();
                fb.put("username", u.username);
                fb.put("title", opt(f, "title"));
                fb.put("message", need(f, "message"));
                feedbacks.add(fb);
                return obj();
            }
            case "user/isPush": {
                u = user(f);
                String isPush = need(f, "isPush");
                if (!isPush.equals("0") && !isPush.equals("1")) throw new Fail(BAD, "参数错误: isPush");
                u.isPush = Integer.parseInt(isPush);
                return obj();
            }
            default:
                return null;
        }
    }

    // ---- fields

    private static String opt(Map<String, String> f, String name) {
        String v = f.get(name);
        return v == null ? "" : v.trim();
    }

    private static String need(Map<String, String> f, String name) {
        String v = opt(f, name);
        if (v.isEmpty()) throw new Fail(BAD, "缺少参数: " + name);
        return v;
    }

    private static int num(Map<String, String> f, String name) {
        try {
            return Integer.parseInt(need(f, name));
        } catch (NumberFormatException e) {
            throw new Fail(BAD, "参数错误: " + name);
        }
    }

    private static double rating(Map<String, String> f, String name) {
        try {
            double v = Double.parseDouble(need(f, name));
            if (v >= 0 && v <= 5) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(BAD, "参数错误: " + name);
    }

    private static String phone(Map<String, String> f, String name) {
        String v = need(f, name);
        if (!v.matches("1\\d{10}")) throw new Fail(BAD, "手机号格式不正确");
        return v;
    }

    private static String passwords(Map<String, String> f) {
        String password = need(f, "password");
        if (!password.equals(opt(f, "affirmPassword"))) throw new Fail(BAD, "两次输入的密码不一致");
        return password;
    }

    // ---- accounts, codes, tokens

    private Seed.User find(String phone) {
        for (Seed.User u : data.users) if (u.username.equals(phone)) return u;
        return null;
    }

    private Seed.User known(String phone) {
        Seed.User u = find(phone);
        if (u == null) throw new Fail(NO_USER, "该手机号未注册");
        return u;
    }

    private Seed.User user(Map<String, String> f) {
        String token = opt(f, "token");
        if (token.isEmpty()) throw new Fail(NO_TOKEN, "请先登录");
        String phone = tokens.get(token);
        if (phone == null) throw new Fail(NO_TOKEN, "登录已失效，请重新登录");
        return find(phone);
    }

    private void makeCode(String purpose, String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
    }

    private void useCode(String purpose, String phone, String given) {
        String key = purpose + ":" + phone;
        if (!given.equals(codes.get(key))) throw new Fail(BAD_CODE, "验证码错误或已过期");
        codes.remove(key);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- goods, show bills, files

    private Seed.Goods goods(int id) {
        for (Seed.Goods g : data.goods) if (g.id == id) return g;
        return null;
    }

    private Seed.Bill bill(int id) {
        for (Seed.Bill b : data.showBills) if (b.id == id) return b;
        return null;
    }

    /** Show bills of everyone (username null) or of one user, newest first. */
    private List<Object> bills(String username) {
        List<Seed.Bill> sorted = new ArrayList<>();
        for (Seed.Bill b : data.showBills) if (username == null || b.username.equals(username)) sorted.add(b);
        sorted.sort((x, y) -> x.createTime != y.createTime ? Long.compare(y.createTime, x.createTime) : y.id - x.id);
        List<Object> list = new ArrayList<>();
        for (Seed.Bill b : sorted) {
            Seed.User u = find(b.username);
            Seed.Goods g = goods(b.goodsId);
            list.add(obj("id", b.id, "goodsId", b.goodsId, "nickname", u.nickname, "userLogo", url(u.logo),
                    "createTime", b.createTime, "information", b.information, "clicks", b.clicks,
                    "goodsTitle", g.title, "goodsPrice", g.price, "goodsLogo", url(g.logo),
                    "comprehensive", (b.qualitySatisfaction + b.speedSatisfaction + b.serviceSatisfaction) / 3,
                    "images", imagesJson(b)));
        }
        return list;
    }

    private List<Object> imagesJson(Seed.Bill b) {
        List<Object> list = new ArrayList<>();
        for (String name : b.images) list.add(obj("url", url(name)));
        return list;
    }

    private List<String> save(List<Upload> files) {
        List<String> names = new ArrayList<>();
        try {
            for (Upload up : files) {
                String ext = ".jpg";
                int dot = up.filename.lastIndexOf('.');
                if (dot >= 0 && up.filename.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
                    ext = up.filename.substring(dot).toLowerCase(Locale.ROOT);
                }
                String name = "upload" + (nextFile++) + "_" + hex(4) + ext;
                Files.write(uploads.resolve(name), up.bytes);
                names.add(name);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    // ---- JSON

    private String url(String name) {
        return name == null || name.isEmpty() ? "" : host + "files/" + name;
    }

    private Map<String, Object> userJson(Seed.User u, String token) {
        return obj("username", u.username, "nickname", u.nickname, "sex", u.sex, "birthday", u.birthday,
                "logo", url(u.logo), "token", token);
    }

    private Map<String, Object> goodsJson(Seed.Goods g) {
        int comments = 0;
        for (Seed.Bill b : data.showBills) if (b.goodsId == g.id) comments++;
        return obj("id", g.id, "title", g.title, "price", g.price, "clicks", g.clicks, "comments", comments,
                "sourceName", g.sourceName, "logo", url(g.logo), "sourceLogo", url(g.sourceLogo));
    }

    private static Map<String, Object> page(Map<String, String> f, List<Object> all) {
        int pageNo = f.containsKey("pageNo") ? num(f, "pageNo") : 1;
        int pageSize = f.containsKey("pageSize") ? num(f, "pageSize") : 10;
        if (pageNo < 1) throw new Fail(BAD, "参数错误: pageNo");
        if (pageSize < 1) throw new Fail(BAD, "参数错误: pageSize");
        long from = (long) (pageNo - 1) * pageSize;
        List<Object> list = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
        return obj("dataList", list);
    }

    private static Map<String, Object> reply(String code, String message, Map<String, Object> out) {
        return obj("code", code, "message", message, "data", out);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
