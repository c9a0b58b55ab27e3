package ads.layout;

import java.util.HashMap;
import java.util.Map;

/** The SDK's own texts by number. English is the one language held, and every other falls back to it. */
public final class LocalStrings {
    public static final Map<Integer, String> ENGLISH = new HashMap<>();

    static {
        ENGLISH.put(17, "Tap the button to see the app");
        ENGLISH.put(23, "Install");
    }

    public static String getString(int id, String language) {
        return ENGLISH.get(id);
    }
}
