/*
 * Holds one record made of a header message, repeated string tags, a label, a timestamp, a
 * sequence number, an enabled flag and a priority, and converts it to and from a tagged binary
 * form. Presence of every field except the tag list is tracked in bits. The static setters and the
 * parse loop in n() set those bits, and a() and d() read them, so a field is written only after
 * its bit is on. The static helpers change a given instance directly. n() dispatches on the
 * ordinal of the requested operation to create, merge and parse records and to hand out the shared
 * default and parser.
 */
package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;

import java.io.IOException;

public final class Record extends d.b.a0.s implements a0
{
    public static final Record DEFAULT_INSTANCE;
    public static volatile b0 PARSER;
    /**
     * Presence bitmask: 0x1 header, 0x2 label, 0x4 timestamp, 0x8 sequence, 0x10 enabled, 0x20
     * priority. The tags list has no bit and counts as present whenever it is non-empty.
     */
    public int bits;
    public PageSettings header_;
    public d.b.a0.u.d_2 tags_;
    public String label_;
    public long timestamp_;
    public int sequence_;
    public boolean enabled_;
    public int priority_;
    
    /**
     * Starts with the shared list c0.d and an empty label, with no bits set, so a fresh record
     * writes none of its own fields in a().
     */
    public Record() {
        this.tags_ = c0.d;
        this.label_ = "";
    }
    
    /**
     * Null is rejected before any change. A duplicate tag is appended again, since the list keeps
     * order and repeats.
     */
    public static void addTag(final Record record, final String tag) {
        if (tag == null) {
            throw new NullPointerException();
        }
        final d.b.a0.u.d_2 tags = record.tags_;
        // copy the list before the first write if it is still the shared immutable one
        if (!((d.b.a0.i_2)tags).b) {
            record.tags_ = d.b.a0.s.l(tags);
        }
        record.tags_.add(tag);
    }
    
    // serializes the set fields in field-number order
    @Override
    public final void a(final d.b.a0.n output) throws IOException {
        // Field numbers 1, 2, 4, 5, 6, 7 and 8 here match the keys the parse loop in case 6 reads.
        if ((this.bits & 0x1) == 0x1) {
            final PageSettings header = this.header_;
            // If the bit is set but header_ is null, the default instance is written in its place,
            // so the field still appears.
            output.j(1, header == null ? PageSettings.DEFAULT_INSTANCE : header);
        }
        // One entry is written per string, in list order, with no presence check.
        for (int i = 0; i < this.tags_.size(); ++i) {
            output.k(2, (String)this.tags_.get(i));
        }
        if ((this.bits & 0x2) == 0x2) {
            output.k(4, this.label_);
        }
        if ((this.bits & 0x4) == 0x4) {
            output.h(5, this.timestamp_);
        }
        if ((this.bits & 0x8) == 0x8) {
            output.v(6, this.sequence_);
        }
        if ((this.bits & 0x10) == 0x10) {
            output.l(7, this.enabled_);
        }
        if ((this.bits & 0x20) == 0x20) {
            output.v(8, this.priority_);
        }
        this.c_4.b(output);
    }
    
    // serialized size, cached after the first computation
    @Override
    public final int d() {
        final int memoizedSize = this.d_4;
        // -1 means the size has not been computed yet; any other value is returned without walking
        // the fields.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bits & 0x1) == 0x1) {
            final PageSettings header = this.header_;
            size = d.b.a0.n.q(1, header == null ? PageSettings.DEFAULT_INSTANCE : header);
        }
        int tagsSize = 0;
        for (int i = 0; i < this.tags_.size(); ++i) {
            tagsSize += d.b.a0.n.t((String)this.tags_.get(i));
        }
        // Each tag costs one byte of key, since key 18 fits in one byte, plus its string's own
        // size. For example, three tags add 3 plus the three string sizes.
        size = this.tags_.size() * 1 + (size + tagsSize);
        if ((this.bits & 0x2) == 0x2) {
            size += d.b.a0.n.r(4, this.label_);
        }
        if ((this.bits & 0x4) == 0x4) {
            size += d.b.a0.n.x(5, this.timestamp_);
        }
        if ((this.bits & 0x8) == 0x8) {
            size += d.b.a0.n.A(6, this.sequence_);
        }
        if ((this.bits & 0x10) == 0x10) {
            // The boolean's size depends only on the field number, not on enabled_.
            size += d.b.a0.n.C(7);
        }
        if ((this.bits & 0x20) == 0x20) {
            size += d.b.a0.n.A(8, this.priority_);
        }
        // The stored total lets later calls return early at the -1 check.
        return this.d_4 = this.c_4.d() + size;
    }
    
    @Override
    public final Object n(final d.b.a0.s.h_2 methodToInvoke, final Object o, final Object o2) {
        // Cases 1 to 8 follow the ordinal mapping in MethodSwitchMap, and any other ordinal throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
            case 1: {
                return new Record();
            }
            case 2: {
                return Record.DEFAULT_INSTANCE;
            }
            case 3: {
                ((d.b.a0.i_2)this.tags_).b = false;
                return null;
            }
            case 4: {
                return new Builder((byte)0);
            }
            case 5: {
                final d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2)o;
                final Record record = (Record)o2;
                // Each field is passed to the visitor along with both records' presence flags, and
                // the visitor's return value replaces this record's field.
                this.header_ = (PageSettings)visitor.f(this.header_, record.header_);
                this.tags_ = visitor.i(this.tags_, record.tags_);
                this.label_ = visitor.n(this.hasLabel(), this.label_, record.hasLabel(), record.label_);
                this.timestamp_ = visitor.k((this.bits & 0x4) == 0x4, this.timestamp_, (record.bits & 0x4) == 0x4, record.timestamp_);
                this.sequence_ = visitor.c(this.hasSequence(), this.sequence_, record.hasSequence(), record.sequence_);
                this.enabled_ = visitor.e((this.bits & 0x10) == 0x10, this.enabled_, (record.bits & 0x10) == 0x10, record.enabled_);
                this.priority_ = visitor.c((this.bits & 0x20) == 0x20, this.priority_, (record.bits & 0x20) == 0x20, record.priority_);
                // Presence bits are OR-ed in only for the visitor g_2.a; any other visitor leaves
                // this record's bits unchanged.
                if (visitor == d.b.a0.s.g_2.a) {
                    this.bits |= record.bits;
                }
                return this;
            }
            case 6: {
                final d.b.a0.m inputReader = (d.b.a0.m)o;
                final d.b.a0.p extensionRegistry = (d.b.a0.p)o2;
                boolean b = false;
                while (!b) {
                    try {
                        // A key is the field number times 8 plus the wire type. For example, 10 is
                        // field 1 with type 2, 40 is field 5 with type 0 and 64 is field 8 with
                        // type 0, matching a(). A key of 0 ends the loop.
                        final int tag = inputReader.a();
                        if (tag == 0) {
                            b = true;
                            continue;
                        }
                        if (tag == 10) {
                            PageSettings.Builder builder = null;
                            // When a header is already present, the new one is merged into a
                            // builder made from the old one. A repeated field 1 therefore combines
                            // both values rather than keeping only the last.
                            if ((this.bits & 0x1) == 0x1) {
                                builder = (PageSettings.Builder)this.header_.x();
                            }
                            this.header_ = (PageSettings)inputReader.c(PageSettings.DEFAULT_INSTANCE.v(), extensionRegistry);
                            if (builder != null) {
                                builder.k(this.header_);
                                this.header_ = (PageSettings)builder.m();
                            }
                            this.bits |= 0x1;
                        }
                        else if (tag == 18) {
                            final String tagName = inputReader.p();
                            // Same copy-before-first-write rule as addTag.
                            if (!((d.b.a0.i_2)this.tags_).b) {
                                this.tags_ = d.b.a0.s.l(this.tags_);
                            }
                            this.tags_.add(tagName);
                        }
                        else if (tag == 34) {
                            final String label = inputReader.p();
                            this.bits |= 0x2;
                            this.label_ = label;
                        }
                        else if (tag == 40) {
                            this.bits |= 0x4;
                            this.timestamp_ = inputReader.t();
                        }
                        else if (tag == 48) {
                            this.bits |= 0x8;
                            this.sequence_ = inputReader.r();
                        }
                        else if (tag == 56) {
                            this.bits |= 0x10;
                            this.enabled_ = inputReader.o();
                        }
                        else if (tag == 64) {
                            this.bits |= 0x20;
                            this.priority_ = inputReader.r();
                        }
                        else {
                            // Unrecognized keys go to r(). The loop continues when r() returns
                            // true and stops when it returns false.
                            if (this.r(tag, inputReader)) {
                                continue;
                            }
                            b = true;
                        }
                    }
                    catch (d.b.a0.v ex) {
                        // Both kinds of exception leave as RuntimeException; an IOException is
                        // first wrapped in d.b.a0.v with its message.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex2) {
                        throw new RuntimeException(new d.b.a0.v(ex2.getMessage()));
                    }
                }
            }
            // Case 6 falls through to here after its loop ends, so it also returns
            // DEFAULT_INSTANCE.
            case 7: {
                return Record.DEFAULT_INSTANCE;
            }
            case 8: {
                // Double-checked locking on the class with the volatile PARSER means at most one
                // parser is built and later calls skip the lock.
                if (Record.PARSER == null) {
                    synchronized (Record.class) {
                        if (Record.PARSER == null) {
                            Record.PARSER = new d.b.a0.s.b_2(Record.DEFAULT_INSTANCE);
                        }
                    }
                }
                return Record.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * A null label throws NullPointerException before the bit or the field changes.
     */
    public static void setLabel(final Record record, final String label) {
        if (label == null) {
            throw new NullPointerException();
        }
        record.bits |= 0x2;
        record.label_ = label;
    }
    
    /**
     * A null header is rejected before anything changes, and the bit is set only after header_ is
     * assigned.
     */
    public static void setHeader(final Record record, final PageSettings header) {
        if (header == null) {
            throw new NullPointerException();
        }
        record.header_ = header;
        record.bits |= 0x1;
    }
    
    public final boolean hasLabel() {
        return (this.bits & 0x2) == 0x2;
    }
    
    public final boolean hasSequence() {
        return (this.bits & 0x8) == 0x8;
    }
    
    static {
        // Built once at class load. It is the header fallback in a() and d(), the base of every
        // Builder, and the value returned by cases 2 and 7.
        DEFAULT_INSTANCE = new Record();
        Record.DEFAULT_INSTANCE.w();
    }
    
    public static final class Builder extends d.b.a0.s.a implements a0
    {
        /**
         * The byte argument is ignored; case 4 of n() uses this form.
         */
        public Builder(final byte b) {
            this();
        }
        
        public Builder() {
            super(Record.DEFAULT_INSTANCE);
        }
    }
}
