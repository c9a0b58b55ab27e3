/*
 * Holds a record with sixteen numbered fields and converts it to and from protocol buffer wire
 * format. parseFrom and the MERGE_FROM_STREAM branch of n read tagged fields into the lists and
 * singular values, a writes them back in field-number order, and d computes and caches the encoded
 * byte count. The n method is a single dispatch point whose operation argument selects creation,
 * merging, freezing, parsing or parser lookup. bitField0 is shared state: bits 1, 2 and 4 record
 * whether title, flag and summary were set, and both a and d test it so unset singular fields are
 * left out. A static default instance, built once at class load, backs builders, the parser and
 * several n answers.
 */
package ad.tracking;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.z;

import java.io.IOException;
import java.io.InputStream;

public final class RecordMessage extends d.b.a0.s implements a0 {
    public static final RecordMessage defaultInstance;
    /**
     * Created lazily under GET_PARSER; volatile so a thread that sees it non-null outside the lock
     * also sees the finished object.
     */
    public static volatile b0 parser;
    /**
     * Presence bits for the singular fields: 1 for title (field 8), 2 for flag (field 9), 4 for
     * summary (field 12); set while parsing and ORed in by one VISIT case.
     */
    public int bitField0;
    /**
     * Wire field numbers: labels 1, aliases 2, tags 3, categories 4, keywords 5, values 6, notes
     * 10, items 11, links 14, extras 16; string elements are cast to String on read.
     */
    public d.b.a0.u.d_2 labels;
    public d.b.a0.u.d_2 aliases;
    public d.b.a0.u.d_2 tags;
    public d.b.a0.u.d_2 categories;
    public d.b.a0.u.d_2 keywords;
    public d.b.a0.u.d_2 values;
    /**
     * codes (field 7) and counts (field 13) hold ints and are cast to d.b.a0.t for element access
     * and appends.
     */
    public d.b.a0.u.c_2 codes;
    public boolean flag;
    public String title;
    public d.b.a0.u.d_2 items;
    public d.b.a0.u.d_2 notes;
    public String summary;
    public d.b.a0.u.c_2 counts;
    public d.b.a0.u.d_2 links;
    /**
     * scores (field 15) holds floats and is cast to d.b.a0.r for element access, appends and
     * resizing.
     */
    public d.b.a0.u.b_2 scores;
    public d.b.a0.u.d_2 extras;

    public static final class Builder extends d.b.a0.s.a implements a0 {
        /**
         * The byte argument is ignored; NEW_BUILDER passes 0.
         */
        public Builder(byte b) {
            super(RecordMessage.defaultInstance);
        }
    }

    public RecordMessage() {
        // Every new instance starts with references to the same static objects c0.d, t.e and r.e;
        // the parse cases only add to a list after checking its b flag and, when it is clear,
        // swapping in the result of s.l, s.k or s.j.
        this.labels = c0.d;
        this.aliases = c0.d;
        this.tags = c0.d;
        this.categories = c0.d;
        this.keywords = c0.d;
        this.values = c0.d;
        this.codes = d.b.a0.t.e;
        this.title = "";
        this.items = c0.d;
        this.notes = c0.d;
        this.summary = "";
        this.counts = d.b.a0.t.e;
        this.links = c0.d;
        this.scores = d.b.a0.r.e;
        this.extras = c0.d;
    }

    static {
        // Built once during class initialisation and passed through w() before parseFrom, builders
        // or the parser can use it.
        defaultInstance = new RecordMessage();
        defaultInstance.w();
    }

    /**
     * Wraps the stream in a d.b.a0.m reader and passes it, with the default instance and p.a(), to
     * s.h; the result goes through s.t before the cast, so a failure there ends the call instead
     * of returning a message.
     */
    public static RecordMessage parseFrom(InputStream stream) {
        d.b.a0.s message = d.b.a0.s.h(defaultInstance, new d.b.a0.m(stream), d.b.a0.p.a());
        d.b.a0.s.t(message);
        return (RecordMessage) message;
    }

    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case VISIT:
                // Repeated fields are combined with visitor.i, d or h, one call per list; singular
                // fields go through n or e with each side's presence bit, so the visitor can tell
                // an unset title from one set to the initial value.
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                RecordMessage other = (RecordMessage) arg1;
                this.labels = visitor.i(this.labels, other.labels);
                this.aliases = visitor.i(this.aliases, other.aliases);
                this.tags = visitor.i(this.tags, other.tags);
                this.categories = visitor.i(this.categories, other.categories);
                this.keywords = visitor.i(this.keywords, other.keywords);
                this.values = visitor.i(this.values, other.values);
                this.codes = visitor.d(this.codes, other.codes);
                this.title = visitor.n((this.bitField0 & 1) == 1, this.title, (other.bitField0 & 1) == 1, other.title);
                this.flag = visitor.e((this.bitField0 & 2) == 2, this.flag, (other.bitField0 & 2) == 2, other.flag);
                this.items = visitor.i(this.items, other.items);
                this.notes = visitor.i(this.notes, other.notes);
                this.summary = visitor.n(hasSummary(), this.summary, other.hasSummary(), other.summary);
                this.counts = visitor.d(this.counts, other.counts);
                this.links = visitor.i(this.links, other.links);
                this.scores = visitor.h(this.scores, other.scores);
                this.extras = visitor.i(this.extras, other.extras);
                // Only for the visitor instance s.g_2.a are the other message's presence bits ORed
                // in, so a field other had set stays marked as set here afterwards.
                if (visitor == d.b.a0.s.g_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            // Clears the b flag on all thirteen lists; after this every parse case takes the copy
            // branch before adding to a list.
            case MAKE_IMMUTABLE:
                ((d.b.a0.i_2) this.labels).b = false;
                ((d.b.a0.i_2) this.aliases).b = false;
                ((d.b.a0.i_2) this.tags).b = false;
                ((d.b.a0.i_2) this.categories).b = false;
                ((d.b.a0.i_2) this.keywords).b = false;
                ((d.b.a0.i_2) this.values).b = false;
                ((d.b.a0.i_2) this.codes).b = false;
                ((d.b.a0.i_2) this.items).b = false;
                ((d.b.a0.i_2) this.notes).b = false;
                ((d.b.a0.i_2) this.counts).b = false;
                ((d.b.a0.i_2) this.links).b = false;
                ((d.b.a0.i_2) this.scores).b = false;
                ((d.b.a0.i_2) this.extras).b = false;
                return null;
            // Reads tags until tag 0 or until r rejects one; each tag is field number times 8 plus
            // wire type, so the case labels map directly to the field numbers listed above.
            case MERGE_FROM_STREAM:
                d.b.a0.m input = (d.b.a0.m) arg0;
                d.b.a0.p extensionRegistry = (d.b.a0.p) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1*8 + 2: field 1, length-delimited string.
                            case 10:
                                String s = input.p();
                                if (!((d.b.a0.i_2) this.labels).b) {
                                    this.labels = d.b.a0.s.l(this.labels);
                                }
                                this.labels.add(s);
                                break;
                            case 18:
                                String s2 = input.p();
                                if (!((d.b.a0.i_2) this.aliases).b) {
                                    this.aliases = d.b.a0.s.l(this.aliases);
                                }
                                this.aliases.add(s2);
                                break;
                            case 26:
                                String s3 = input.p();
                                if (!((d.b.a0.i_2) this.tags).b) {
                                    this.tags = d.b.a0.s.l(this.tags);
                                }
                                this.tags.add(s3);
                                break;
                            case 34:
                                String s4 = input.p();
                                if (!((d.b.a0.i_2) this.categories).b) {
                                    this.categories = d.b.a0.s.l(this.categories);
                                }
                                this.categories.add(s4);
                                break;
                            case 42:
                                String s5 = input.p();
                                if (!((d.b.a0.i_2) this.keywords).b) {
                                    this.keywords = d.b.a0.s.l(this.keywords);
                                }
                                this.keywords.add(s5);
                                break;
                            case 50:
                                String s6 = input.p();
                                if (!((d.b.a0.i_2) this.values).b) {
                                    this.values = d.b.a0.s.l(this.values);
                                }
                                this.values.add(s6);
                                break;
                            // 56 = 7*8 + 0 is a single varint for codes; 58 = 7*8 + 2 is the same
                            // field as a packed run, and both must be accepted.
                            case 56:
                                if (!((d.b.a0.i_2) this.codes).b) {
                                    this.codes = d.b.a0.s.k(this.codes);
                                }
                                int code = input.r();
                                d.b.a0.t codeList = (d.b.a0.t) this.codes;
                                codeList.g(codeList.d, code);
                                break;
                            case 58:
                                // The packed run is read inside a byte limit set from its length
                                // prefix; the value e returns is kept so the outer limit can be
                                // put back once s() reaches 0.
                                int limit = input.e(input.r());
                                if (!((d.b.a0.i_2) this.codes).b && input.s() > 0) {
                                    this.codes = d.b.a0.s.k(this.codes);
                                }
                                while (input.s() > 0) {
                                    ((d.b.a0.t) this.codes).k(input.j());
                                }
                                // restore the enclosing limit
                                input.j = limit;
                                input.x();
                                break;
                            case 66:
                                String s7 = input.p();
                                this.bitField0 |= 1;
                                this.title = s7;
                                break;
                            // 72 = 9*8 + 0: a varint-encoded boolean, marked present with bit 2.
                            case 72:
                                this.bitField0 |= 2;
                                this.flag = input.o();
                                break;
                            case 82:
                                String s8 = input.p();
                                if (!((d.b.a0.i_2) this.notes).b) {
                                    this.notes = d.b.a0.s.l(this.notes);
                                }
                                this.notes.add(s8);
                                break;
                            case 90:
                                // 90 = 11*8 + 2: a nested TextRecord, read through the parser of
                                // TextRecord's default instance with the same extension registry.
                                if (!((d.b.a0.i_2) this.items).b) {
                                    this.items = d.b.a0.s.l(this.items);
                                }
                                this.items.add((TextRecord) input.c(TextRecord.DEFAULT_INSTANCE.v(), extensionRegistry));
                                break;
                            // 98 = 12*8 + 2; setting bit 4 here is what makes hasSummary return
                            // true.
                            case 98:
                                String s9 = input.p();
                                this.bitField0 |= 4;
                                this.summary = s9;
                                break;
                            // 104 = 13*8 + 0 and 106 = 13*8 + 2 are the unpacked and packed forms
                            // of counts, handled like codes.
                            case 104:
                                if (!((d.b.a0.i_2) this.counts).b) {
                                    this.counts = d.b.a0.s.k(this.counts);
                                }
                                int count = input.r();
                                d.b.a0.t countList = (d.b.a0.t) this.counts;
                                countList.g(countList.d, count);
                                break;
                            case 106:
                                int limit2 = input.e(input.r());
                                if (!((d.b.a0.i_2) this.counts).b && input.s() > 0) {
                                    this.counts = d.b.a0.s.k(this.counts);
                                }
                                while (input.s() > 0) {
                                    ((d.b.a0.t) this.counts).k(input.j());
                                }
                                input.g(limit2);
                                break;
                            case 114:
                                String s10 = input.p();
                                if (!((d.b.a0.i_2) this.links).b) {
                                    this.links = d.b.a0.s.l(this.links);
                                }
                                this.links.add(s10);
                                break;
                            case 122:
                                // 122 = 15*8 + 2 is a packed float run; a length of 12 bytes grows
                                // scores by room for 3 more floats before the loop appends them.
                                int length = input.r();
                                int limit3 = input.e(length);
                                if (!((d.b.a0.i_2) this.scores).b && input.s() > 0) {
                                    // each packed float takes four bytes
                                    this.scores = ((d.b.a0.r) this.scores).f(this.scores.size() + (length / 4));
                                }
                                while (input.s() > 0) {
                                    ((d.b.a0.r) this.scores).g(input.f());
                                }
                                input.g(limit3);
                                break;
                            // 125 = 15*8 + 5: one float in its four-byte form, the same field as
                            // 122.
                            case 125:
                                if (!((d.b.a0.i_2) this.scores).b) {
                                    this.scores = d.b.a0.s.j(this.scores);
                                }
                                float score = input.f();
                                d.b.a0.r scoreList = (d.b.a0.r) this.scores;
                                scoreList.j(scoreList.d, score);
                                break;
                            // 130 = 16*8 + 2; field 16 is the only one whose tag needs two varint
                            // bytes.
                            case 130:
                                String s11 = input.p();
                                if (!((d.b.a0.i_2) this.extras).b) {
                                    this.extras = d.b.a0.s.l(this.extras);
                                }
                                this.extras.add(s11);
                                break;
                            // Tags not listed go to r; a false result stops the loop just as tag 0
                            // does.
                            default:
                                if (!r(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (d.b.a0.v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new d.b.a0.v(e2.getMessage()));
                    }
                }
                break;
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing the parser the first thread created.
            case GET_PARSER:
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        if (parser == null) {
                            parser = new d.b.a0.s.b_2(defaultInstance);
                        }
                    }
                }
                return parser;
            case IS_INITIALIZED:
                return defaultInstance;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from MERGE_FROM_STREAM, whose break falls out of the switch.
        return defaultInstance;
    }

    /**
     * Index must lie between 0 and getLabelCount() - 1.
     */
    public final String getLabel(int index) {
        d.b.a0.u.d_2 objectList = this.labels;
        return (String) objectList.get(index);
    }

    /**
     * Bit 4 is set only by parsing tag 98 or by the VISIT merge.
     */
    public final boolean hasSummary() {
        return (this.bitField0 & 4) == 4;
    }

    @Override
    public final void a(d.b.a0.n output) throws IOException {
        int i;
        for (i = 0; i < this.labels.size(); i++) {
            d.b.a0.u.d_2 objectList = this.labels;
            output.k(1, (String) objectList.get(i));
        }
        for (i = 0; i < this.aliases.size(); i++) {
            d.b.a0.u.d_2 objectList = this.aliases;
            output.k(2, (String) objectList.get(i));
        }
        for (i = 0; i < this.tags.size(); i++) {
            d.b.a0.u.d_2 objectList = this.tags;
            output.k(3, (String) objectList.get(i));
        }
        for (i = 0; i < this.categories.size(); i++) {
            d.b.a0.u.d_2 objectList = this.categories;
            output.k(4, (String) objectList.get(i));
        }
        for (i = 0; i < this.keywords.size(); i++) {
            d.b.a0.u.d_2 objectList = this.keywords;
            output.k(5, (String) objectList.get(i));
        }
        for (i = 0; i < this.values.size(); i++) {
            d.b.a0.u.d_2 objectList = this.values;
            output.k(6, (String) objectList.get(i));
        }
        for (i = 0; i < this.codes.size(); i++) {
            output.v(7, ((d.b.a0.t) this.codes).j(i));
        }
        // Singular fields are written only when their presence bit is set, so an unset title or
        // summary adds nothing.
        if ((this.bitField0 & 1) == 1) {
            output.k(8, this.title);
        }
        if ((this.bitField0 & 2) == 2) {
            output.l(9, this.flag);
        }
        for (i = 0; i < this.notes.size(); i++) {
            d.b.a0.u.d_2 objectList = this.notes;
            output.k(10, (String) objectList.get(i));
        }
        for (i = 0; i < this.items.size(); i++) {
            output.j(11, (z) this.items.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            output.k(12, this.summary);
        }
        for (i = 0; i < this.counts.size(); i++) {
            output.v(13, ((d.b.a0.t) this.counts).j(i));
        }
        for (i = 0; i < this.links.size(); i++) {
            d.b.a0.u.d_2 objectList = this.links;
            output.k(14, (String) objectList.get(i));
        }
        for (i = 0; i < this.scores.size(); i++) {
            output.f(15, ((d.b.a0.r) this.scores).k(i));
        }
        for (i = 0; i < this.extras.size(); i++) {
            d.b.a0.u.d_2 objectList = this.extras;
            output.k(16, (String) objectList.get(i));
        }
        this.c_4.b(output);
    }

    @Override
    public final int d() {
        int dataSize = 0;
        // d_4 of -1 means not yet computed; any other value is returned at once without walking
        // the fields.
        int i = this.d_4;
        if (i != -1) {
            return i;
        }
        // dataSize first sums label bodies, then i becomes the running total and dataSize is
        // reused as the loop index for every later list.
        for (i = 0; i < this.labels.size(); i++) {
            d.b.a0.u.d_2 objectList = this.labels;
            dataSize += d.b.a0.n.t((String) objectList.get(i));
        }
        // Each label adds one tag byte because tag 10 fits in a single byte; two labels add 2
        // bytes plus what t gives for each string.
        i = (this.labels.size() * 1) + dataSize;
        for (dataSize = 0; dataSize < this.aliases.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.aliases;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.aliases.size() * 1;
        for (dataSize = 0; dataSize < this.tags.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.tags;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.tags.size() * 1;
        for (dataSize = 0; dataSize < this.categories.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.categories;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.categories.size() * 1;
        for (dataSize = 0; dataSize < this.keywords.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.keywords;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.keywords.size() * 1;
        for (dataSize = 0; dataSize < this.values.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.values;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.values.size() * 1;
        // E covers each int's body and the next line adds one tag byte per element, matching the
        // unpacked v writes in a; three codes add 3 tag bytes.
        for (dataSize = 0; dataSize < this.codes.size(); dataSize++) {
            i += d.b.a0.n.E(((d.b.a0.t) this.codes).j(dataSize));
        }
        i += this.codes.size() * 1;
        if ((this.bitField0 & 1) == 1) {
            i += d.b.a0.n.r(8, this.title);
        }
        if ((this.bitField0 & 2) == 2) {
            // The flag's size comes from C with field 9 alone, since its value does not change its
            // encoded length.
            i += d.b.a0.n.C(9);
        }
        for (dataSize = 0; dataSize < this.notes.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.notes;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.notes.size() * 1;
        for (dataSize = 0; dataSize < this.items.size(); dataSize++) {
            // q is given the field number 11, so its result covers the tag as well and no separate
            // tag bytes are added for items.
            i += d.b.a0.n.q(11, (z) this.items.get(dataSize));
        }
        if ((this.bitField0 & 4) == 4) {
            i += d.b.a0.n.r(12, this.summary);
        }
        for (dataSize = 0; dataSize < this.counts.size(); dataSize++) {
            i += d.b.a0.n.E(((d.b.a0.t) this.counts).j(dataSize));
        }
        i += this.counts.size() * 1;
        for (dataSize = 0; dataSize < this.links.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.links;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        i += this.links.size() * 1;
        // Each score costs 4 value bytes plus 1 tag byte for 125, so two scores add 10 bytes.
        i += this.scores.size() * 4;
        i += this.scores.size() * 1;
        for (dataSize = 0; dataSize < this.extras.size(); dataSize++) {
            d.b.a0.u.d_2 objectList2 = this.extras;
            i += d.b.a0.n.t((String) objectList2.get(dataSize));
        }
        // Two tag bytes per extra, since tag 130 encodes as the varint bytes 0x82 0x01.
        i += this.extras.size() * 2;
        // Adds c_4's own size, matching the c_4.b write at the end of a.
        i += this.c_4.d();
        this.d_4 = i;
        return i;
    }

    /**
     * Upper bound, exclusive, for the index passed to getLabel.
     */
    public final int getLabelCount() {
        return this.labels.size();
    }
}
