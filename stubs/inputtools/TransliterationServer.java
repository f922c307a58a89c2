// Stand-in for Google's Input Tools transliteration endpoint (ime=transliteration_en_gu / _en_hi): rule-based Latin to Gujarati / Devanagari.
package inputtools;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Answers GET /inputtools/request?ime=transliteration_en_gu|hi&text=word with
 * ["SUCCESS",[["word",["cand1","cand2",...],[],{"candidate_type":[0,...]}]]].
 * Candidates come from a greedy longest-match scheme; every Latin piece has a few readings
 * with a cost, and the cheapest combinations (at most 8) are returned, cheapest first.
 */
public class TransliterationServer {

    private static final int MAX_CANDIDATES = 8;
    private static final int MAX_COST = 3;
    private static final char VIRAMA = '\u094D';
    private static final String ANUSVARA = "\u0902";

    // Latin consonant pieces, longest first; each maps to Devanagari readings, cheapest first.
    private static final String[] CONSONANTS = {
            "ksh", "chh", "shh",
            "kh", "gh", "ch", "jh", "th", "dh", "ph", "bh", "sh", "gn", "gy",
            "k", "g", "c", "j", "z", "t", "d", "n", "p", "f", "b", "m", "y", "r", "l", "v", "w",
            "s", "h", "q", "x"};
    // Latin vowel pieces, longest first.
    private static final String[] VOWELS = {"aa", "ai", "au", "ee", "ii", "oo", "uu", "ou", "a", "i", "u", "e", "o"};

    private static final Map<String, String[]> CONSONANT_READINGS = new HashMap<>();
    // Vowel readings: {independent letter, sign after a consonant}.
    private static final Map<String, String[]> VOWEL_FORMS = new HashMap<>();

    static {
        c("ksh", "\u0915\u094D\u0937");
        c("chh", "\u091B");
        c("shh", "\u0937");
        c("kh", "\u0916", "\u0915");
        c("gh", "\u0918", "\u0917");
        c("ch", "\u091A", "\u091B");
        c("jh", "\u091D", "\u091C");
        c("th", "\u0925", "\u0920", "\u0924");
        c("dh", "\u0927", "\u0922", "\u0926");
        c("ph", "\u092B", "\u092A");
        c("bh", "\u092D", "\u092C");
        c("sh", "\u0936", "\u0937");
        c("gn", "\u0917\u094D\u0928", "\u091C\u094D\u091E");
        c("gy", "\u091C\u094D\u091E", "\u0917\u094D\u092F");
        c("k", "\u0915", "\u0916");
        c("g", "\u0917", "\u0918");
        c("c", "\u0915", "\u091A");
        c("j", "\u091C", "\u091D");
        c("z", "\u091C\u093C", "\u091D");
        c("t", "\u0924", "\u091F", "\u0925");
        c("d", "\u0926", "\u0921", "\u0927");
        c("n", "\u0928", "\u0923");
        c("p", "\u092A", "\u092B");
        c("f", "\u092B\u093C", "\u092B");
        c("b", "\u092C", "\u092D");
        c("m", "\u092E");
        c("y", "\u092F");
        c("r", "\u0930");
        c("l", "\u0932", "\u0933");
        c("v", "\u0935");
        c("w", "\u0935");
        c("s", "\u0938", "\u0936");
        c("h", "\u0939");
        c("q", "\u0915");
        c("x", "\u0915\u094D\u0937", "\u0915\u094D\u0938");

        v("a", "\u0905", "");
        v("aa", "\u0906", "\u093E");
        v("i", "\u0907", "\u093F");
        v("ii", "\u0908", "\u0940");
        v("u", "\u0909", "\u0941");
        v("uu", "\u090A", "\u0942");
        v("e", "\u090F", "\u0947");
        v("ai", "\u0910", "\u0948");
        v("o", "\u0913", "\u094B");
        v("au", "\u0914", "\u094C");
        VOWEL_FORMS.put("ee", VOWEL_FORMS.get("ii"));
        VOWEL_FORMS.put("oo", VOWEL_FORMS.get("uu"));
        VOWEL_FORMS.put("ou", VOWEL_FORMS.get("au"));
    }

    private static void c(String latin, String... readings) {
        CONSONANT_READINGS.put(latin, readings);
    }

    private static void v(String latin, String independent, String sign) {
        VOWEL_FORMS.put(latin, new String[]{independent, sign});
    }

    /** Short and long vowels that stand in for each other (e/ai and o/au less often, so at a higher cost). */
    private static final Map<String, String> VOWEL_ALTERNATE = new HashMap<>();

    static {
        VOWEL_ALTERNATE.put("a", "aa");
        VOWEL_ALTERNATE.put("i", "ii");
        VOWEL_ALTERNATE.put("u", "uu");
        VOWEL_ALTERNATE.put("e", "ai");
        VOWEL_ALTERNATE.put("o", "au");
    }

    private HttpServer server;

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public void start(int port) throws IOException {
        // Binds only the loopback address, so unlike the public endpoint it answers only clients
        // on the same machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/inputtools/request", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base that replaces "http://www.google.com/inputtools/request?ime=transliteration_en_". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/inputtools/request?ime=transliteration_en_";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String ime = params.getOrDefault("ime", "");
        String text = params.get("text");
        int status = 200;
        String body;
        // Only the Gujarati and Hindi transliteration codes are accepted; the real endpoint serves
        // many other languages, which this stub rejects with status 400.
        if (text == null || !(ime.equals("transliteration_en_gu") || ime.equals("transliteration_en_hi"))) {
            status = 400;
            body = "[\"FAILED_TO_PARSE_REQUEST_BODY\"]";
        } else {
            List<String> candidates = transliterate(text, ime.endsWith("gu"));
            StringBuilder sb = new StringBuilder("[\"SUCCESS\",[[").append(quote(text)).append(",[");
            StringBuilder types = new StringBuilder();
            for (int i = 0; i < candidates.size(); i++) {
                sb.append(i == 0 ? "" : ",").append(quote(candidates.get(i)));
                types.append(i == 0 ? "0" : ",0");
            }
            body = sb.append("],[],{\"candidate_type\":[").append(types).append("]}]]]").toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }

    /** One reading of a Latin piece: its kind (C consonant, V vowel, N anusvara, O other), text and cost. */
    private static final class Reading {
        final char kind;
        final String text;
        final int cost;

        Reading(char kind, String text, int cost) {
            this.kind = kind;
            this.text = text;
            this.cost = cost;
        }
    }

    /** Candidates for the text, cheapest first, at most MAX_CANDIDATES. */
    static List<String> transliterate(String text, boolean gujarati) {
        // Unlike the real service, which ranks candidates from language data, this stub splits the
        // lowercased word by greedy longest match against fixed tables. It gives each piece a few
        // readings with costs, keeps combinations costing at most 3 and returns them cheapest
        // first. Every reading list starts at cost 0, so any nonempty word yields at least one
        // candidate. For "ram" the pieces r, a, m give the inherent-a reading first (cost 0) and
        // the long-aa sign second (cost 1).
        String word = text.toLowerCase();
        // Greedy longest match into pieces; kind C, V or O (anything else, kept as it is).
        List<String> pieces = new ArrayList<>();
        List<Character> kinds = new ArrayList<>();
        for (int i = 0; i < word.length(); ) {
            String match = longest(word, i, CONSONANTS);
            char kind = 'C';
            if (match == null) {
                match = longest(word, i, VOWELS);
                kind = 'V';
            }
            if (match == null) {
                match = word.substring(i, i + 1);
                kind = 'O';
            }
            pieces.add(match);
            kinds.add(kind);
            i += match.length();
        }
        List<List<Reading>> options = new ArrayList<>();
        for (int i = 0; i < pieces.size(); i++) {
            char prev = i > 0 ? kinds.get(i - 1) : 'O';
            char next = i + 1 < pieces.size() ? kinds.get(i + 1) : 'O';
            options.add(readings(pieces.get(i), kinds.get(i), prev, next, i + 1 < pieces.size() ? pieces.get(i + 1) : ""));
        }
        // Every combination within MAX_COST, then sorted by cost (stable, so earlier readings win ties).
        List<Reading[]> combos = new ArrayList<>();
        combine(options, 0, new Reading[options.size()], 0, combos);
        combos.sort((a, b) -> Integer.compare(totalCost(a), totalCost(b)));
        LinkedHashSet<String> result = new LinkedHashSet<>();
        for (Reading[] combo : combos) {
            result.add(render(combo, gujarati));
            if (result.size() == MAX_CANDIDATES) break;
        }
        return new ArrayList<>(result);
    }

    private static String longest(String word, int at, String[] table) {
        for (String piece : table) {
            if (word.startsWith(piece, at)) return piece;
        }
        return null;
    }

    private static List<Reading> readings(String piece, char kind, char prev, char next, String nextPiece) {
        List<Reading> list = new ArrayList<>();
        if (kind == 'O') {
            list.add(new Reading('O', piece, 0));
        } else if (kind == 'C') {
            // n or m after a vowel and before a consonant reads first as anusvara (sant: संत), then as a half letter.
            boolean nasal = (piece.equals("n") || piece.equals("m")) && prev == 'V' && next == 'C'
                    && !"y r l v w h m n".contains(nextPiece);
            int cost = 0;
            if (nasal) list.add(new Reading('N', ANUSVARA, cost++));
            for (String reading : CONSONANT_READINGS.get(piece)) {
                list.add(new Reading('C', reading, cost++));
            }
        } else {
            boolean afterConsonant = prev == 'C';
            boolean last = next == 'O';
            String alternate = VOWEL_ALTERNATE.get(piece);
            if (piece.equals("a") && afterConsonant && last) {
                // A final typed a after a consonant is mostly long (sita: सीता), else the inherent a.
                list.add(vowel("aa", true, 0));
                list.add(vowel("a", true, 1));
            } else if (piece.equals("i") && last) {
                list.add(vowel("ii", afterConsonant, 0));
                list.add(vowel("i", afterConsonant, 1));
            } else {
                list.add(vowel(piece, afterConsonant, 0));
                int cost = piece.equals("e") || piece.equals("o") ? 2 : 1;
                if (alternate != null) list.add(vowel(alternate, afterConsonant, cost));
            }
        }
        return list;
    }

    private static Reading vowel(String latin, boolean sign, int cost) {
        String[] forms = VOWEL_FORMS.get(latin);
        return new Reading('V', sign ? forms[1] : forms[0], cost);
    }

    private static void combine(List<List<Reading>> options, int index, Reading[] chosen, int cost, List<Reading[]> out) {
        if (index == options.size()) {
            out.add(chosen.clone());
            return;
        }
        for (Reading reading : options.get(index)) {
            if (cost + reading.cost > MAX_COST) continue;
            chosen[index] = reading;
            combine(options, index + 1, chosen, cost + reading.cost, out);
        }
    }

    private static int totalCost(Reading[] combo) {
        int cost = 0;
        for (Reading reading : combo) cost += reading.cost;
        return cost;
    }

    /** Joins readings: a virama between two consonants; Gujarati is the Devanagari block moved by 0x180. */
    private static String render(Reading[] combo, boolean gujarati) {
        StringBuilder sb = new StringBuilder();
        char prev = 'O';
        for (Reading reading : combo) {
            if (reading.kind == 'C' && prev == 'C') sb.append(VIRAMA);
            sb.append(reading.text);
            prev = reading.kind;
        }
        if (!gujarati) return sb.toString();
        StringBuilder gu = new StringBuilder();
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            // Gujarati has no nukta forms for z and f: drop the nukta (ઝ, ફ).
            if (ch == '\u093C') continue;
            gu.append(ch >= '\u0900' && ch <= '\u097F' ? (char) (ch + 0x180) : ch);
        }
        return gu.toString();
    }
}
