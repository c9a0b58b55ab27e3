package ads.core;

/** The border drawn around an ad screen, by width in dp. */
public enum BorderStyle {
    NONE(0), THIN(2);

    public final int width;

    BorderStyle(int width) {
        this.width = width;
    }
}
