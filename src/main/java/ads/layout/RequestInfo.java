package ads.layout;

import ad.tracking.PageSettings;
import common.util.ShapeFactory;

import java.util.List;
import java.util.Locale;

/** The request info that goes into each request's PageSettings. */
public final class RequestInfo {
    /**
     * The app's package and language, the extras as tags, and with full info also the install
     * stats of VectorFeedStore.
     */
    public PageSettings create(boolean full, List extras) {
        d.b.a0.s.a builder = PageSettings.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        PageSettings info = (PageSettings) builder.instance;
        PageSettings.setName(info, ShapeFactory.getAppContext().getPackageName());
        PageSettings.setLanguage(info, Locale.getDefault().getLanguage());
        if (extras != null && !extras.isEmpty()) {
            info.tags_ = d.b.a0.s.l(info.tags_);
            for (Object extra : extras) {
                info.tags_.add(String.valueOf(extra));
            }
        }
        if (full) {
            VectorFeedStore.VectorFeedData stats = VectorFeedStore.INSTANCE.get();
            VectorFeedStore.INSTANCE.refresh();
            info.createdAt_ = stats.installTime;
            info.count_ = stats.activeCount;
            info.limit_ = stats.activeCount7;
            info.offset_ = stats.activeCount30;
            info.bitField0 |= 0x80000000;
            info.bitField1 |= 0x100000 | 0x2000 | 0x4000;
        }
        return (PageSettings) builder.build();
    }
}
