/*
 * Unpacks one ad from a RecordMessage whose fields are parallel lists, each read at the same
 * index.
 */
package ads.layout;

import ad.tracking.RecordMessage;
import ad.tracking.TextRecord;

public final class AdItem {
    public final String brandName;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String ctaText;
    public final String subtitle;
    public final String clickUrl;

    public final int rating;
    public final String category;
    public final String badge;
    public final boolean hasVideo;

    /**
     * The title, description, image, CTA, subtitle and click URL lists are read without checks, so
     * index must be valid in every one of them; the later fields are checked by size.
     */
    public AdItem(RecordMessage recordMessage, int index) {
        title = (String) recordMessage.labels.get(index);
        description = (String) recordMessage.aliases.get(index);
        imageUrl = (String) recordMessage.tags.get(index);
        ctaText = (String) recordMessage.categories.get(index);
        subtitle = (String) recordMessage.keywords.get(index);
        clickUrl = (String) recordMessage.values.get(index);
        // A rating missing at index becomes 0; otherwise p(index) is called before the backing
        // array c is read at that index.
        if (recordMessage.counts.size() > index) {
            d.b.a0.t counts = (d.b.a0.t) recordMessage.counts;
            counts.p(index);
            rating = counts.c[index];
        } else {
            rating = 0;
        }
        hasVideo = recordMessage.flag;
        category = recordMessage.title;
        // An empty items list gives the default TextRecord's title; a non-empty list must reach
        // index.
        brandName = (recordMessage.items.size() == 0 ? TextRecord.DEFAULT_INSTANCE : (TextRecord) recordMessage.items.get(index)).title_;
        // badge is null when notes has no entry at index.
        badge = recordMessage.notes.size() > index ? (String) recordMessage.notes.get(index) : null;
        if (recordMessage.scores.size() > index) {
            d.b.a0.r scores = (d.b.a0.r) recordMessage.scores;
            scores.p(index);
            float score = scores.c[index];
        }
        if (recordMessage.links.size() > index) {
            String str = (String) recordMessage.links.get(index);
        }
        if (recordMessage.extras.size() > index) {
            String str2 = (String) recordMessage.extras.get(index);
        }
    }
}
