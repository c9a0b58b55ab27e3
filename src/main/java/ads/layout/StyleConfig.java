package ads.layout;

import ads.core.BorderStyle;

/** The look of the SDK's screens. */
public final class StyleConfig {
    private static final StyleConfig INSTANCE = new StyleConfig();
    public BorderStyle borderStyle = BorderStyle.NONE;
    public int borderColor = 0xff3f51b5;

    public static StyleConfig getInstance() {
        return INSTANCE;
    }
}
