// Backend stand-in: the in-memory record store (one list of maps per collection), seeded from data/*.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Store {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** A seeded picture: a path under the stand-in's /files/, at the start of a value or of a comma-separated list's item. */
    private static final Pattern PICTURE = Pattern.compile("(?<=[\",])/files/([^\",]+)");
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** The names (under /files/) of the seeded pictures. */
    final Set<String> pictures = new TreeSet<>();
    private long seq = 10000;

    /** Seeds from data/FILES.json; the seeded pictures' paths become URLs of the stand-in at BASE. */
    Store(String base, String... files) {
        for (String f : files) {
            try {
                String text = new String(Store.class.getResourceAsStream("/backend/data/" + f + ".json").readAllBytes(), StandardCharsets.UTF_8);
                for (Matcher p = PICTURE.matcher(text); p.find(); ) pictures.add(p.group(1));
                Map<String, List<Map<String, Object>>> m = GSON.fromJson(PICTURE.matcher(text).replaceAll(Matcher.quoteReplacement(base) + "$0"),
                        new TypeToken<Map<String, List<Map<String, Object>>>>() {
                        }.getType());
                tables.putAll(m);
            } catch (Exception e) {
                throw new IllegalStateException("seed " + f, e);
            }
        }
    }

    List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> get(String table, Object id) {
        return id == null ? null : first(table, r -> eq(r.get("id"), id));
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).findFirst().orElse(null);
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Adds a record with a new id and createDate. */
    Map<String, Object> insert(String table, Map<String, Object> rec) {
        rec.put("id", ++seq);
        rec.putIfAbsent("createDate", now());
        t(table).add(rec);
        return rec;
    }

    long nextId() {
        return ++seq;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        return m == null ? null : new LinkedHashMap<>(m);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static long l(Object o) {
        try {
            return (long) Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object o) {
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && s(a).equals(s(b));
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
