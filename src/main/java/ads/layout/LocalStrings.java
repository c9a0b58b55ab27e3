package ads.layout;

import android.util.SparseArray;

/** The SDK's own texts by number; English stands in for languages it has no texts for. */
public final class LocalStrings {
    private static final SparseArray<String> ENGLISH = new SparseArray<>();

    static {
        ENGLISH.put(17, "Tap the button to see the app");
        ENGLISH.put(23, "Install");
        ENGLISH.put(25, "Loading offers\u2026");
    }

    public static String getString(int id, String language) {
        return ENGLISH.get(id, "");
    }
}
