/*
 * Stores 61 singular values, each with one presence bit, plus two repeated lists, and converts
 * them to and from the protocol buffer wire format. The setters, the stream parser and the VISIT
 * merge set bits in bitField0 and bitField1. The has-methods read those bits, and d() and a() use
 * them to decide which fields to size and write. d() and a() walk the same fields in the same
 * order under the same conditions, so the size computed first matches the bytes written later. n()
 * dispatches on a d.b.a0.s.h_2 constant to create, merge, parse, freeze or look up the parser.
 */
package ad.tracking;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;

import java.io.IOException;

/**
 * Extends d.b.a0.s and implements a0. The overrides d(), a() and n() carry all the encoding and
 * decoding logic. Every field is public, so the static setters and the merge code can assign them
 * directly.
 */
public final class PageSettings extends d.b.a0.s
    implements a0 {
    /**
     * Presence bits for the first 32 singular fields, assigned in declaration order: 0x1 marks id_
     * (field 1) and the sign bit 0x80000000 marks createdAt_ (field 43). A set bit, not a
     * non-default value, decides whether a field is sized, written and reported by its has-method.
     */
    public int bitField0;
    /**
     * Presence bits for the other 29 singular fields, from 0x1 for visible_ (field 44) to
     * 0x10000000 for height_ (field 73); the top three bits are never set. tags_ and codes_ have
     * no bit, so their length alone decides what is written.
     */
    public int bitField1;
    public long id_;
    public long timestamp_;
    public String name_;
    public String title_;
    public String description_;
    public String author_;
    public String url_;
    public int pageCount_;
    public int pageIndex_;
    public String summary_;
    public String notes_;
    public String footer_;
    public String header_;
    public String subtitle_;
    public String layout_;
    public int index_;
    public String language_;
    public int version_;
    public int revision_;
    public long size_;
    public int rank_;
    public int weight_;
    public int depth_;
    public int margin_;
    public int padding_;
    public int opacity_;
    public int zOrder_;
    public String theme_;
    public String color_;
    public int quality_;
    public int ratio_;
    public long createdAt_;
    public boolean visible_;
    public String path_;
    public boolean enabled_;
    public String location_;
    /**
     * Repeated string field 48. Starts as c0.d. During parsing, b() is checked on it before each
     * add, and it is replaced by the result of d.b.a0.s.l when b() returns false.
     */
    public d.b.a0.u.d_2 tags_;
    public long duration_;
    public boolean locked_;
    /**
     * Fields 51 and 52 are sized as their tag plus four bytes. They are read from tags 413 and
     * 421, which both carry wire type 5.
     */
    public float value_;
    public float readTime_;
    public boolean hidden_;
    public String mimeType_;
    public long modifiedAt_;
    public long accessedAt_;
    public long expiresAt_;
    public int limit_;
    public int offset_;
    public int batchSize_;
    public int maxItems_;
    public int minItems_;
    public int priority_;
    public int level_;
    public int count_;
    public int total_;
    public int errorCount_;
    public String reason_;
    public int attempts_;
    public int retries_;
    /**
     * Field 71 is the only field written with output.w() and read with input.l(). Its tag, 569,
     * carries wire type 1, so d() sizes it from the field number alone.
     */
    public long seed_;
    public int width_;
    public int height_;
    /**
     * Repeated int field 74, handled as a d.b.a0.t. Parsing accepts single entries under tag 592
     * and packed runs under tag 594, while a() writes each entry under its own tag.
     */
    public d.b.a0.u.c_2 codes_;
    /**
     * Built once in the static block. Both Builder constructors, the parser built in GET_PARSER
     * and parser() all use this one instance.
     */
    public static final PageSettings DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case of n(). It is volatile so that threads skipping the
     * lock in the double-checked test see the fully constructed reference.
     */
    public static volatile b0 PARSER;
    
    /**
     * Every string starts as "" rather than null, so d() and a() can handle any string field whose
     * bit is set without a null check. Numeric and boolean fields keep Java's defaults of zero and
     * false, and both bitmasks start at 0, so nothing is reported present.
     */
    public PageSettings() {
        super();
        this.name_ = "";
        this.title_ = "";
        this.description_ = "";
        this.author_ = "";
        this.url_ = "";
        this.summary_ = "";
        this.notes_ = "";
        this.footer_ = "";
        this.header_ = "";
        this.subtitle_ = "";
        this.layout_ = "";
        this.language_ = "";
        this.theme_ = "";
        this.color_ = "";
        this.path_ = "";
        this.location_ = "";
        // Both lists start from the static values c0.d and d.b.a0.t.e. The parse cases check b()
        // on a list before adding and swap in the result of d.b.a0.s.l or d.b.a0.s.k when it is
        // false.
        this.tags_ = c0.d;
        this.mimeType_ = "";
        this.reason_ = "";
        this.codes_ = d.b.a0.t.e;
    }

    @Override
    public final int d() {
        // d_4 holds the last computed total, or -1 when none is stored. Any other value is
        // returned at once, so nothing below runs on a repeat call.
        int size = this.d_4;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Tags are field number × 8 + wire type. Fields 1 to 15 give tags below 128 (field 1 gives
        // 8) and take one tag byte. From field 16 on, starting with tag 130, the tag takes two
        // bytes.
        if ((this.bitField0 & 0x1) == 0x1) {
            size += d.b.a0.n.x(1, this.id_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += d.b.a0.n.x(2, this.timestamp_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += d.b.a0.n.r(3, this.name_);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += d.b.a0.n.r(4, this.title_);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += d.b.a0.n.r(5, this.description_);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += d.b.a0.n.r(6, this.author_);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += d.b.a0.n.r(7, this.url_);
        }
        // pageCount_ is field 10. Field numbers 8 and 9 have no member, so its bit 0x80 follows
        // url_'s 0x40 with no gap: bits follow declaration order, not field numbers.
        if ((this.bitField0 & 0x80) == 0x80) {
            size += d.b.a0.n.A(10, this.pageCount_);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += d.b.a0.n.A(11, this.pageIndex_);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            size += d.b.a0.n.r(14, this.summary_);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            size += d.b.a0.n.r(15, this.notes_);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            // footer_ is field 16, the first field whose tag needs two bytes. Every later field in
            // this method pays that cost too.
            size += d.b.a0.n.r(16, this.footer_);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            size += d.b.a0.n.r(20, this.header_);
        }
        if ((this.bitField0 & 0x2000) == 0x2000) {
            size += d.b.a0.n.r(21, this.subtitle_);
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            size += d.b.a0.n.r(22, this.layout_);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            size += d.b.a0.n.A(23, this.index_);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            size += d.b.a0.n.r(25, this.language_);
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            size += d.b.a0.n.A(26, this.version_);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            size += d.b.a0.n.A(27, this.revision_);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            size += d.b.a0.n.x(28, this.size_);
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            size += d.b.a0.n.A(29, this.rank_);
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            size += d.b.a0.n.A(30, this.weight_);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            size += d.b.a0.n.A(31, this.depth_);
        }
        if ((this.bitField0 & 0x800000) == 0x800000) {
            size += d.b.a0.n.A(32, this.margin_);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            size += d.b.a0.n.A(33, this.padding_);
        }
        if ((this.bitField0 & 0x2000000) == 0x2000000) {
            size += d.b.a0.n.A(34, this.opacity_);
        }
        if ((this.bitField0 & 0x4000000) == 0x4000000) {
            size += d.b.a0.n.A(35, this.zOrder_);
        }
        if ((this.bitField0 & 0x8000000) == 0x8000000) {
            size += d.b.a0.n.r(36, this.theme_);
        }
        if ((this.bitField0 & 0x10000000) == 0x10000000) {
            size += d.b.a0.n.r(38, this.color_);
        }
        if ((this.bitField0 & 0x20000000) == 0x20000000) {
            size += d.b.a0.n.A(41, this.quality_);
        }
        if ((this.bitField0 & 0x40000000) == 0x40000000) {
            size += d.b.a0.n.A(42, this.ratio_);
        }
        // 0x80000000 is the int value Integer.MIN_VALUE, so this compares against the sign bit,
        // which holds createdAt_'s presence.
        if ((this.bitField0 & 0x80000000) == Integer.MIN_VALUE) {
            size += d.b.a0.n.x(43, this.createdAt_);
        }
        // Bool and float sizes do not depend on the value, only on the tag.
        if ((this.bitField1 & 0x1) == 0x1) {
            size += d.b.a0.n.C(44);
        }
        if ((this.bitField1 & 0x2) == 0x2) {
            size += d.b.a0.n.r(45, this.path_);
        }
        if ((this.bitField1 & 0x4) == 0x4) {
            size += d.b.a0.n.C(46);
        }
        if ((this.bitField1 & 0x8) == 0x8) {
            size += d.b.a0.n.r(47, this.location_);
        }
        // Field 48 has no presence bit, so every entry counts and an empty list adds nothing. The
        // tag cost is added after the loop as two bytes per entry, since tag 386 exceeds 127. For
        // example, three strings add 6 tag bytes plus the t() result of each string.
        int tagsSize = 0;
        for (int i = 0; i < this.tags_.size(); i++) {
            tagsSize += d.b.a0.n.t((String) this.tags_.get(i));
        }
        // Each repeated entry adds a two-byte tag.
        size = this.tags_.size() * 2 + (size + tagsSize);
        if ((this.bitField1 & 0x10) == 0x10) {
            size += d.b.a0.n.x(49, this.duration_);
        }
        if ((this.bitField1 & 0x20) == 0x20) {
            size += d.b.a0.n.C(50);
        }
        if ((this.bitField1 & 0x40) == 0x40) {
            // Tag 413 = 51 × 8 + 5 is wire type 5, so the value part is a fixed four bytes
            // whatever the float holds. Field 52 below follows the same rule.
            size += d.b.a0.n.D(51) + 4;
        }
        if ((this.bitField1 & 0x80) == 0x80) {
            size += d.b.a0.n.D(52) + 4;
        }
        if ((this.bitField1 & 0x100) == 0x100) {
            size += d.b.a0.n.C(53);
        }
        if ((this.bitField1 & 0x200) == 0x200) {
            size += d.b.a0.n.r(54, this.mimeType_);
        }
        if ((this.bitField1 & 0x400) == 0x400) {
            size += d.b.a0.n.x(55, this.modifiedAt_);
        }
        if ((this.bitField1 & 0x800) == 0x800) {
            size += d.b.a0.n.x(56, this.accessedAt_);
        }
        if ((this.bitField1 & 0x1000) == 0x1000) {
            size += d.b.a0.n.x(57, this.expiresAt_);
        }
        if ((this.bitField1 & 0x2000) == 0x2000) {
            size += d.b.a0.n.A(58, this.limit_);
        }
        if ((this.bitField1 & 0x4000) == 0x4000) {
            size += d.b.a0.n.A(59, this.offset_);
        }
        if ((this.bitField1 & 0x8000) == 0x8000) {
            size += d.b.a0.n.A(60, this.batchSize_);
        }
        if ((this.bitField1 & 0x10000) == 0x10000) {
            size += d.b.a0.n.A(61, this.maxItems_);
        }
        if ((this.bitField1 & 0x20000) == 0x20000) {
            size += d.b.a0.n.A(62, this.minItems_);
        }
        if ((this.bitField1 & 0x40000) == 0x40000) {
            size += d.b.a0.n.A(63, this.priority_);
        }
        if ((this.bitField1 & 0x80000) == 0x80000) {
            size += d.b.a0.n.A(64, this.level_);
        }
        if ((this.bitField1 & 0x100000) == 0x100000) {
            size += d.b.a0.n.A(65, this.count_);
        }
        if ((this.bitField1 & 0x200000) == 0x200000) {
            size += d.b.a0.n.A(66, this.total_);
        }
        if ((this.bitField1 & 0x400000) == 0x400000) {
            size += d.b.a0.n.A(67, this.errorCount_);
        }
        if ((this.bitField1 & 0x800000) == 0x800000) {
            size += d.b.a0.n.r(68, this.reason_);
        }
        if ((this.bitField1 & 0x1000000) == 0x1000000) {
            size += d.b.a0.n.A(69, this.attempts_);
        }
        if ((this.bitField1 & 0x2000000) == 0x2000000) {
            size += d.b.a0.n.A(70, this.retries_);
        }
        if ((this.bitField1 & 0x4000000) == 0x4000000) {
            // seed_ itself is not passed here. Its tag, 569 = 71 × 8 + 1, is wire type 1, whose
            // value width does not depend on the number stored.
            size += d.b.a0.n.z(71);
        }
        if ((this.bitField1 & 0x8000000) == 0x8000000) {
            size += d.b.a0.n.A(72, this.width_);
        }
        if ((this.bitField1 & 0x10000000) == 0x10000000) {
            size += d.b.a0.n.A(73, this.height_);
        }
        // Each code is sized one by one with E(), and the results accumulate in codesSize. An
        // empty codes_ adds zero here and zero tag bytes on the next line.
        int codesSize = 0;
        for (int i = 0; i < this.codes_.size(); i++) {
            codesSize = d.b.a0.n.E(((d.b.a0.t) this.codes_).j(i)) + codesSize;
        }
        // Adds two tag bytes per code, because a() writes every entry under its own tag, 592 = 74
        // × 8, which exceeds 127. For example, four codes add 8 tag bytes.
        size = this.codes_.size() * 2 + (size + codesSize);
        // c_4.d() is added last. The total is stored in d_4 in the same expression, so the next
        // call returns it at the check above.
        return this.d_4 = this.c_4.d() + size;
    }

    @Override
    public final void a(d.b.a0.n output) throws IOException {
        if ((this.bitField0 & 0x1) == 0x1) {
            output.h(1, this.id_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.h(2, this.timestamp_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.k(3, this.name_);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.k(4, this.title_);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.k(5, this.description_);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.k(6, this.author_);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.k(7, this.url_);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.v(10, this.pageCount_);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.v(11, this.pageIndex_);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            output.k(14, this.summary_);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            output.k(15, this.notes_);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            output.k(16, this.footer_);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            output.k(20, this.header_);
        }
        if ((this.bitField0 & 0x2000) == 0x2000) {
            output.k(21, this.subtitle_);
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            output.k(22, this.layout_);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            output.v(23, this.index_);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            output.k(25, this.language_);
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            output.v(26, this.version_);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            output.v(27, this.revision_);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            output.h(28, this.size_);
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            output.v(29, this.rank_);
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            output.v(30, this.weight_);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            output.v(31, this.depth_);
        }
        if ((this.bitField0 & 0x800000) == 0x800000) {
            output.v(32, this.margin_);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            output.v(33, this.padding_);
        }
        if ((this.bitField0 & 0x2000000) == 0x2000000) {
            output.v(34, this.opacity_);
        }
        if ((this.bitField0 & 0x4000000) == 0x4000000) {
            output.v(35, this.zOrder_);
        }
        if ((this.bitField0 & 0x8000000) == 0x8000000) {
            output.k(36, this.theme_);
        }
        if ((this.bitField0 & 0x10000000) == 0x10000000) {
            output.k(38, this.color_);
        }
        if ((this.bitField0 & 0x20000000) == 0x20000000) {
            output.v(41, this.quality_);
        }
        if ((this.bitField0 & 0x40000000) == 0x40000000) {
            output.v(42, this.ratio_);
        }
        // Same sign-bit test as in d(). createdAt_ (field 43) is the last field governed by
        // bitField0.
        if ((this.bitField0 & 0x80000000) == Integer.MIN_VALUE) {
            output.h(43, this.createdAt_);
        }
        if ((this.bitField1 & 0x1) == 0x1) {
            output.l(44, this.visible_);
        }
        if ((this.bitField1 & 0x2) == 0x2) {
            output.k(45, this.path_);
        }
        if ((this.bitField1 & 0x4) == 0x4) {
            output.l(46, this.enabled_);
        }
        if ((this.bitField1 & 0x8) == 0x8) {
            output.k(47, this.location_);
        }
        // Written between fields 47 and 49, so the field numbers in the output keep ascending.
        // Each entry gets its own field-48 tag, and an empty list writes nothing.
        for (int i = 0; i < this.tags_.size(); i++) {
            output.k(48, (String) this.tags_.get(i));
        }
        if ((this.bitField1 & 0x10) == 0x10) {
            output.h(49, this.duration_);
        }
        if ((this.bitField1 & 0x20) == 0x20) {
            output.l(50, this.locked_);
        }
        if ((this.bitField1 & 0x40) == 0x40) {
            output.f(51, this.value_);
        }
        if ((this.bitField1 & 0x80) == 0x80) {
            output.f(52, this.readTime_);
        }
        if ((this.bitField1 & 0x100) == 0x100) {
            output.l(53, this.hidden_);
        }
        if ((this.bitField1 & 0x200) == 0x200) {
            output.k(54, this.mimeType_);
        }
        if ((this.bitField1 & 0x400) == 0x400) {
            output.h(55, this.modifiedAt_);
        }
        if ((this.bitField1 & 0x800) == 0x800) {
            output.h(56, this.accessedAt_);
        }
        if ((this.bitField1 & 0x1000) == 0x1000) {
            output.h(57, this.expiresAt_);
        }
        if ((this.bitField1 & 0x2000) == 0x2000) {
            output.v(58, this.limit_);
        }
        if ((this.bitField1 & 0x4000) == 0x4000) {
            output.v(59, this.offset_);
        }
        if ((this.bitField1 & 0x8000) == 0x8000) {
            output.v(60, this.batchSize_);
        }
        if ((this.bitField1 & 0x10000) == 0x10000) {
            output.v(61, this.maxItems_);
        }
        if ((this.bitField1 & 0x20000) == 0x20000) {
            output.v(62, this.minItems_);
        }
        if ((this.bitField1 & 0x40000) == 0x40000) {
            output.v(63, this.priority_);
        }
        if ((this.bitField1 & 0x80000) == 0x80000) {
            output.v(64, this.level_);
        }
        if ((this.bitField1 & 0x100000) == 0x100000) {
            output.v(65, this.count_);
        }
        if ((this.bitField1 & 0x200000) == 0x200000) {
            output.v(66, this.total_);
        }
        if ((this.bitField1 & 0x400000) == 0x400000) {
            output.v(67, this.errorCount_);
        }
        if ((this.bitField1 & 0x800000) == 0x800000) {
            output.k(68, this.reason_);
        }
        if ((this.bitField1 & 0x1000000) == 0x1000000) {
            output.v(69, this.attempts_);
        }
        if ((this.bitField1 & 0x2000000) == 0x2000000) {
            output.v(70, this.retries_);
        }
        // output.w() appears only here, for field 71. It pairs with tag 569, which the parser
        // reads with input.l().
        if ((this.bitField1 & 0x4000000) == 0x4000000) {
            output.w(71, this.seed_);
        }
        if ((this.bitField1 & 0x8000000) == 0x8000000) {
            output.v(72, this.width_);
        }
        if ((this.bitField1 & 0x10000000) == 0x10000000) {
            output.v(73, this.height_);
        }
        // Entries are written one by one under field 74 with no packing, which is why d() counts
        // two tag bytes per entry. The parser accepts this form and the packed tag 594.
        for (int i = 0; i < this.codes_.size(); i++) {
            output.v(74, ((d.b.a0.t) this.codes_).j(i));
        }
        // Written after every declared field, matching the c_4.d() term that d() adds last.
        this.c_4.b(output);
    }

    /**
     * Only the 18 singular string fields have setters. Each is static, takes the message to
     * change, rejects null, and sets the presence bit before storing the value. Here bit 0x4 marks
     * name_, field 3.
     */
    public static void setName(PageSettings message, String value) {
        // throw null raises a NullPointerException before anything is assigned, so a null argument
        // leaves both the field and its bit unchanged.
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x4;
        message.name_ = value;
    }

    /**
     * Bit 0x8 marks title_, field 4. Its tag, 34, fits in one byte.
     */
    public static void setTitle(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x8;
        message.title_ = value;
    }

    /**
     * Bit 0x10 marks description_, field 5. Setting it again with a new string overwrites the
     * value, and the bit stays set.
     */
    public static void setDescription(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x10;
        message.description_ = value;
    }

    /**
     * Bit 0x20 marks author_, field 6. No method in this class clears a presence bit once a setter
     * has set it.
     */
    public static void setAuthor(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x20;
        message.author_ = value;
    }

    /**
     * Bit 0x40 marks url_, field 7, the last string field before the numeric fields 10 and 11.
     */
    public static void setUrl(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x40;
        message.url_ = value;
    }

    /**
     * Bit 0x200 is the tenth bitField0 bit. Bits follow declaration order, so the unused field
     * numbers 8, 9, 12 and 13 leave no gaps; summary_ is field 14.
     */
    public static void setSummary(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x200;
        message.summary_ = value;
    }

    /**
     * Bit 0x400 marks notes_, field 15, the highest field number whose tag, 122, fits in one byte.
     */
    public static void setNotes(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x400;
        message.notes_ = value;
    }

    /**
     * footer_ is field 16, so its tag, 130, takes the two bytes that d() counts.
     */
    public static void setFooter(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x800;
        message.footer_ = value;
    }

    /**
     * header_ is field 20. Field numbers 17 to 19 have no member, and bit 0x1000 follows footer_'s
     * 0x800 directly.
     */
    public static void setHeader(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x1000;
        message.header_ = value;
    }

    /**
     * Bit 0x2000 marks subtitle_, field 21, whose tag, 170, is matched by its case in
     * MERGE_FROM_STREAM.
     */
    public static void setSubtitle(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x2000;
        message.subtitle_ = value;
    }

    /**
     * Bit 0x4000 marks layout_, field 22. The next bit, 0x8000, belongs to index_, an int with no
     * setter.
     */
    public static void setLayout(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x4000;
        message.layout_ = value;
    }

    /**
     * Bit 0x10000 marks language_, field 25. Field 24 has no member.
     */
    public static void setLanguage(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x10000;
        message.language_ = value;
    }

    /**
     * Bit 0x8000000 marks theme_, field 36, which comes after the int fields 26 to 35.
     */
    public static void setTheme(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x8000000;
        message.theme_ = value;
    }

    /**
     * Bit 0x10000000 marks color_, field 38. Field 37 has no member, and fields 39 and 40 are also
     * absent after it.
     */
    public static void setColor(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField0 |= 0x10000000;
        message.color_ = value;
    }

    /**
     * First setter on bitField1: path_ is field 45 under bit 0x2, next to visible_ at 0x1.
     */
    public static void setPath(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField1 |= 0x2;
        message.path_ = value;
    }

    /**
     * Bit 0x8 marks location_, field 47. The repeated field 48 comes next and takes no bit.
     */
    public static void setLocation(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField1 |= 0x8;
        message.location_ = value;
    }

    /**
     * Bit 0x200 marks mimeType_, field 54, whose tag, 434 = 54 × 8 + 2, is read in
     * MERGE_FROM_STREAM.
     */
    public static void setMimeType(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField1 |= 0x200;
        message.mimeType_ = value;
    }

    /**
     * Bit 0x800000 marks reason_, field 68, the highest bit that any setter sets.
     */
    public static void setReason(PageSettings message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField1 |= 0x800000;
        message.reason_ = value;
    }
    
    /**
     * Each has-method tests one presence bit. It returns true once a setter, a parsed tag or a
     * VISIT merge with g_2.a has set that bit, even when the stored value equals the default. A
     * field never set reports false while still holding its default.
     */
    public final boolean hasId() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final boolean hasName() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public final boolean hasAuthor() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    public final boolean hasUrl() {
        return (this.bitField0 & 0x40) == 0x40;
    }

    public final boolean hasPageCount() {
        return (this.bitField0 & 0x80) == 0x80;
    }

    public final boolean hasPageIndex() {
        return (this.bitField0 & 0x100) == 0x100;
    }

    public final boolean hasSummary() {
        return (this.bitField0 & 0x200) == 0x200;
    }

    public final boolean hasNotes() {
        return (this.bitField0 & 0x400) == 0x400;
    }

    public final boolean hasFooter() {
        return (this.bitField0 & 0x800) == 0x800;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 0x1000) == 0x1000;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0 & 0x2000) == 0x2000;
    }

    public final boolean hasLayout() {
        return (this.bitField0 & 0x4000) == 0x4000;
    }

    public final boolean hasIndex() {
        return (this.bitField0 & 0x8000) == 0x8000;
    }

    public final boolean hasLanguage() {
        return (this.bitField0 & 0x10000) == 0x10000;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 0x20000) == 0x20000;
    }

    public final boolean hasRevision() {
        return (this.bitField0 & 0x40000) == 0x40000;
    }

    public final boolean hasSize() {
        return (this.bitField0 & 0x80000) == 0x80000;
    }

    public final boolean hasRank() {
        return (this.bitField0 & 0x100000) == 0x100000;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 0x200000) == 0x200000;
    }

    public final boolean hasDepth() {
        return (this.bitField0 & 0x400000) == 0x400000;
    }

    public final boolean hasMargin() {
        return (this.bitField0 & 0x800000) == 0x800000;
    }

    public final boolean hasPadding() {
        return (this.bitField0 & 0x1000000) == 0x1000000;
    }

    public final boolean hasOpacity() {
        return (this.bitField0 & 0x2000000) == 0x2000000;
    }

    public final boolean hasZOrder() {
        return (this.bitField0 & 0x4000000) == 0x4000000;
    }

    public final boolean hasTheme() {
        return (this.bitField0 & 0x8000000) == 0x8000000;
    }

    public final boolean hasColor() {
        return (this.bitField0 & 0x10000000) == 0x10000000;
    }

    public final boolean hasQuality() {
        return (this.bitField0 & 0x20000000) == 0x20000000;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 0x40000000) == 0x40000000;
    }

    /**
     * 0x80000000 is the int sign bit, so the masked value equals Integer.MIN_VALUE exactly when
     * createdAt_ is present.
     */
    public final boolean hasCreatedAt() {
        return (this.bitField0 & 0x80000000) == Integer.MIN_VALUE;
    }

    /**
     * First test on bitField1; bit positions restart at 0x1 for field 44.
     */
    public final boolean hasVisible() {
        return (this.bitField1 & 0x1) == 0x1;
    }

    public final boolean hasPath() {
        return (this.bitField1 & 0x2) == 0x2;
    }

    public final boolean hasEnabled() {
        return (this.bitField1 & 0x4) == 0x4;
    }

    public final boolean hasLocation() {
        return (this.bitField1 & 0x8) == 0x8;
    }

    /**
     * tags_ (field 48) has no bit, so duration_ (field 49) takes 0x10, the bit right after
     * location_'s 0x8.
     */
    public final boolean hasDuration() {
        return (this.bitField1 & 0x10) == 0x10;
    }

    public final boolean hasLocked() {
        return (this.bitField1 & 0x20) == 0x20;
    }

    public final boolean hasValue() {
        return (this.bitField1 & 0x40) == 0x40;
    }

    public final boolean hasReadTime() {
        return (this.bitField1 & 0x80) == 0x80;
    }

    public final boolean hasHidden() {
        return (this.bitField1 & 0x100) == 0x100;
    }

    public final boolean hasMimeType() {
        return (this.bitField1 & 0x200) == 0x200;
    }

    public final boolean hasModifiedAt() {
        return (this.bitField1 & 0x400) == 0x400;
    }

    public final boolean hasAccessedAt() {
        return (this.bitField1 & 0x800) == 0x800;
    }

    public final boolean hasExpiresAt() {
        return (this.bitField1 & 0x1000) == 0x1000;
    }

    public final boolean hasLimit() {
        return (this.bitField1 & 0x2000) == 0x2000;
    }

    public final boolean hasOffset() {
        return (this.bitField1 & 0x4000) == 0x4000;
    }

    public final boolean hasBatchSize() {
        return (this.bitField1 & 0x8000) == 0x8000;
    }

    public final boolean hasMaxItems() {
        return (this.bitField1 & 0x10000) == 0x10000;
    }

    public final boolean hasMinItems() {
        return (this.bitField1 & 0x20000) == 0x20000;
    }

    public final boolean hasPriority() {
        return (this.bitField1 & 0x40000) == 0x40000;
    }

    public final boolean hasLevel() {
        return (this.bitField1 & 0x80000) == 0x80000;
    }

    public final boolean hasCount() {
        return (this.bitField1 & 0x100000) == 0x100000;
    }

    public final boolean hasTotal() {
        return (this.bitField1 & 0x200000) == 0x200000;
    }

    public final boolean hasErrorCount() {
        return (this.bitField1 & 0x400000) == 0x400000;
    }

    public final boolean hasReason() {
        return (this.bitField1 & 0x800000) == 0x800000;
    }

    public final boolean hasAttempts() {
        return (this.bitField1 & 0x1000000) == 0x1000000;
    }

    public final boolean hasRetries() {
        return (this.bitField1 & 0x2000000) == 0x2000000;
    }

    /**
     * Bit 0x4000000 marks seed_, the only field read with input.l() and written with output.w().
     */
    public final boolean hasSeed() {
        return (this.bitField1 & 0x4000000) == 0x4000000;
    }

    public final boolean hasWidth() {
        return (this.bitField1 & 0x8000000) == 0x8000000;
    }

    /**
     * 0x10000000 is the highest bit used in bitField1.
     */
    public final boolean hasHeight() {
        return (this.bitField1 & 0x10000000) == 0x10000000;
    }
    
    /**
     * Goes through v() on the shared default instance, so the static block has already run before
     * anything is returned.
     */
    public static b0 parser() {
        return PageSettings.DEFAULT_INSTANCE.v();
    }
    
    @Override
    public final Object n(final d.b.a0.s.h_2 method, final Object arg0, final Object arg1) {
        switch (method) {
            // Returns a fresh object holding the constructor's empty strings and starting lists,
            // not a copy of this one.
            case NEW_MUTABLE_INSTANCE: {
                return new PageSettings();
            }
            case IS_INITIALIZED: {
                return PageSettings.DEFAULT_INSTANCE;
            }
            // Calls c() on both lists, cast to d.b.a0.i_2, and returns null. No singular field is
            // touched.
            case MAKE_IMMUTABLE: {
                ((d.b.a0.i_2) this.tags_).c();
                ((d.b.a0.i_2) this.codes_).c();
                return null;
            }
            // The byte argument only selects the second Builder constructor, which ignores it and
            // starts from DEFAULT_INSTANCE like the first.
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            // arg0 is the visitor and arg1 the other message. Each field becomes whatever the
            // visitor returns for both has-flags and both values. The visitor method depends on
            // the field's kind: k for long, n for String, c for int, e for boolean, m for float,
            // and i and d for the two lists.
            case VISIT: {
                final d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                final PageSettings pageSettings = (PageSettings) arg1;
                this.id_ = visitor.k(this.hasId(), this.id_, pageSettings.hasId(), pageSettings.id_);
                this.timestamp_ = visitor.k(this.hasTimestamp(), this.timestamp_, pageSettings.hasTimestamp(), pageSettings.timestamp_);
                this.name_ = visitor.n(this.hasName(), this.name_, pageSettings.hasName(), pageSettings.name_);
                this.title_ = visitor.n(this.hasTitle(), this.title_, pageSettings.hasTitle(), pageSettings.title_);
                this.description_ = visitor.n(this.hasDescription(), this.description_, pageSettings.hasDescription(), pageSettings.description_);
                this.author_ = visitor.n(this.hasAuthor(), this.author_, pageSettings.hasAuthor(), pageSettings.author_);
                this.url_ = visitor.n(this.hasUrl(), this.url_, pageSettings.hasUrl(), pageSettings.url_);
                this.pageCount_ = visitor.c(this.hasPageCount(), this.pageCount_, pageSettings.hasPageCount(), pageSettings.pageCount_);
                this.pageIndex_ = visitor.c(this.hasPageIndex(), this.pageIndex_, pageSettings.hasPageIndex(), pageSettings.pageIndex_);
                this.summary_ = visitor.n(this.hasSummary(), this.summary_, pageSettings.hasSummary(), pageSettings.summary_);
                this.notes_ = visitor.n(this.hasNotes(), this.notes_, pageSettings.hasNotes(), pageSettings.notes_);
                this.footer_ = visitor.n(this.hasFooter(), this.footer_, pageSettings.hasFooter(), pageSettings.footer_);
                this.header_ = visitor.n(this.hasHeader(), this.header_, pageSettings.hasHeader(), pageSettings.header_);
                this.subtitle_ = visitor.n(this.hasSubtitle(), this.subtitle_, pageSettings.hasSubtitle(), pageSettings.subtitle_);
                this.layout_ = visitor.n(this.hasLayout(), this.layout_, pageSettings.hasLayout(), pageSettings.layout_);
                this.index_ = visitor.c(this.hasIndex(), this.index_, pageSettings.hasIndex(), pageSettings.index_);
                this.language_ = visitor.n(this.hasLanguage(), this.language_, pageSettings.hasLanguage(), pageSettings.language_);
                this.version_ = visitor.c(this.hasVersion(), this.version_, pageSettings.hasVersion(), pageSettings.version_);
                this.revision_ = visitor.c(this.hasRevision(), this.revision_, pageSettings.hasRevision(), pageSettings.revision_);
                this.size_ = visitor.k(this.hasSize(), this.size_, pageSettings.hasSize(), pageSettings.size_);
                this.rank_ = visitor.c(this.hasRank(), this.rank_, pageSettings.hasRank(), pageSettings.rank_);
                this.weight_ = visitor.c(this.hasWeight(), this.weight_, pageSettings.hasWeight(), pageSettings.weight_);
                this.depth_ = visitor.c(this.hasDepth(), this.depth_, pageSettings.hasDepth(), pageSettings.depth_);
                this.margin_ = visitor.c(this.hasMargin(), this.margin_, pageSettings.hasMargin(), pageSettings.margin_);
                this.padding_ = visitor.c(this.hasPadding(), this.padding_, pageSettings.hasPadding(), pageSettings.padding_);
                this.opacity_ = visitor.c(this.hasOpacity(), this.opacity_, pageSettings.hasOpacity(), pageSettings.opacity_);
                this.zOrder_ = visitor.c(this.hasZOrder(), this.zOrder_, pageSettings.hasZOrder(), pageSettings.zOrder_);
                this.theme_ = visitor.n(this.hasTheme(), this.theme_, pageSettings.hasTheme(), pageSettings.theme_);
                this.color_ = visitor.n(this.hasColor(), this.color_, pageSettings.hasColor(), pageSettings.color_);
                this.quality_ = visitor.c(this.hasQuality(), this.quality_, pageSettings.hasQuality(), pageSettings.quality_);
                this.ratio_ = visitor.c(this.hasRatio(), this.ratio_, pageSettings.hasRatio(), pageSettings.ratio_);
                this.createdAt_ = visitor.k(this.hasCreatedAt(), this.createdAt_, pageSettings.hasCreatedAt(), pageSettings.createdAt_);
                this.visible_ = visitor.e(this.hasVisible(), this.visible_, pageSettings.hasVisible(), pageSettings.visible_);
                this.path_ = visitor.n(this.hasPath(), this.path_, pageSettings.hasPath(), pageSettings.path_);
                this.enabled_ = visitor.e(this.hasEnabled(), this.enabled_, pageSettings.hasEnabled(), pageSettings.enabled_);
                this.location_ = visitor.n(this.hasLocation(), this.location_, pageSettings.hasLocation(), pageSettings.location_);
                // The lists pass no presence flags; the visitor receives only the two lists, and
                // tags_ becomes whatever it returns.
                this.tags_ = visitor.i(this.tags_, pageSettings.tags_);
                this.duration_ = visitor.k(this.hasDuration(), this.duration_, pageSettings.hasDuration(), pageSettings.duration_);
                this.locked_ = visitor.e(this.hasLocked(), this.locked_, pageSettings.hasLocked(), pageSettings.locked_);
                this.value_ = visitor.m(this.hasValue(), this.value_, pageSettings.hasValue(), pageSettings.value_);
                this.readTime_ = visitor.m(this.hasReadTime(), this.readTime_, pageSettings.hasReadTime(), pageSettings.readTime_);
                this.hidden_ = visitor.e(this.hasHidden(), this.hidden_, pageSettings.hasHidden(), pageSettings.hidden_);
                this.mimeType_ = visitor.n(this.hasMimeType(), this.mimeType_, pageSettings.hasMimeType(), pageSettings.mimeType_);
                this.modifiedAt_ = visitor.k(this.hasModifiedAt(), this.modifiedAt_, pageSettings.hasModifiedAt(), pageSettings.modifiedAt_);
                this.accessedAt_ = visitor.k(this.hasAccessedAt(), this.accessedAt_, pageSettings.hasAccessedAt(), pageSettings.accessedAt_);
                this.expiresAt_ = visitor.k(this.hasExpiresAt(), this.expiresAt_, pageSettings.hasExpiresAt(), pageSettings.expiresAt_);
                this.limit_ = visitor.c(this.hasLimit(), this.limit_, pageSettings.hasLimit(), pageSettings.limit_);
                this.offset_ = visitor.c(this.hasOffset(), this.offset_, pageSettings.hasOffset(), pageSettings.offset_);
                this.batchSize_ = visitor.c(this.hasBatchSize(), this.batchSize_, pageSettings.hasBatchSize(), pageSettings.batchSize_);
                this.maxItems_ = visitor.c(this.hasMaxItems(), this.maxItems_, pageSettings.hasMaxItems(), pageSettings.maxItems_);
                this.minItems_ = visitor.c(this.hasMinItems(), this.minItems_, pageSettings.hasMinItems(), pageSettings.minItems_);
                this.priority_ = visitor.c(this.hasPriority(), this.priority_, pageSettings.hasPriority(), pageSettings.priority_);
                this.level_ = visitor.c(this.hasLevel(), this.level_, pageSettings.hasLevel(), pageSettings.level_);
                this.count_ = visitor.c(this.hasCount(), this.count_, pageSettings.hasCount(), pageSettings.count_);
                this.total_ = visitor.c(this.hasTotal(), this.total_, pageSettings.hasTotal(), pageSettings.total_);
                this.errorCount_ = visitor.c(this.hasErrorCount(), this.errorCount_, pageSettings.hasErrorCount(), pageSettings.errorCount_);
                this.reason_ = visitor.n(this.hasReason(), this.reason_, pageSettings.hasReason(), pageSettings.reason_);
                this.attempts_ = visitor.c(this.hasAttempts(), this.attempts_, pageSettings.hasAttempts(), pageSettings.attempts_);
                this.retries_ = visitor.c(this.hasRetries(), this.retries_, pageSettings.hasRetries(), pageSettings.retries_);
                this.seed_ = visitor.k(this.hasSeed(), this.seed_, pageSettings.hasSeed(), pageSettings.seed_);
                this.width_ = visitor.c(this.hasWidth(), this.width_, pageSettings.hasWidth(), pageSettings.width_);
                this.height_ = visitor.c(this.hasHeight(), this.height_, pageSettings.hasHeight(), pageSettings.height_);
                // codes_ is handed to the visitor's d() in the same way tags_ is handed to i(), as
                // a pair of lists.
                this.codes_ = visitor.d(this.codes_, pageSettings.codes_);
                // Presence bits are ORed in only when the visitor is the instance d.b.a0.s.g_2.a.
                // For example, this message's 0x4 in bitField0 and the other's 0x8 give 0xC. With
                // any other visitor, both bitmasks stay as they were.
                if (visitor == d.b.a0.s.g_2.a) {
                    this.bitField0 |= pageSettings.bitField0;
                    this.bitField1 |= pageSettings.bitField1;
                }
                return this;
            }
            // Reads tags until a tag of 0 appears or r() declines one, storing each value and
            // setting its presence bit. A later occurrence of a singular field overwrites the
            // earlier one, while repeated fields append.
            case MERGE_FROM_STREAM: {
                final d.b.a0.m input = (d.b.a0.m) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is field number × 8 + wire type. For example, 26 = 3 × 8 + 2 is
                        // field 3 with wire type 2, the field a() writes with output.k(3, name_).
                        final int tag = input.a();
                        switch (tag) {
                            // No field uses field number 0, so a zero tag ends the loop.
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 8 = 1 × 8 + 0. The same input.h() read serves every long field
                            // except seed_.
                            case 8: {
                                this.bitField0 |= 0x1;
                                this.id_ = input.h();
                                break;
                            }
                            case 16: {
                                this.bitField0 |= 0x2;
                                this.timestamp_ = input.h();
                                break;
                            }
                            // String cases read the value before setting the bit, so an exception
                            // from input.p() leaves both the bit and name_ as they were.
                            case 26: {
                                final String value = input.p();
                                this.bitField0 |= 0x4;
                                this.name_ = value;
                                break;
                            }
                            case 34: {
                                final String value = input.p();
                                this.bitField0 |= 0x8;
                                this.title_ = value;
                                break;
                            }
                            case 42: {
                                final String value = input.p();
                                this.bitField0 |= 0x10;
                                this.description_ = value;
                                break;
                            }
                            case 50: {
                                final String value = input.p();
                                this.bitField0 |= 0x20;
                                this.author_ = value;
                                break;
                            }
                            case 58: {
                                final String value = input.p();
                                this.bitField0 |= 0x40;
                                this.url_ = value;
                                break;
                            }
                            // Tag 80 = 10 × 8. Fields 8 and 9 have no case, so their tags fall to
                            // the default branch.
                            case 80: {
                                this.bitField0 |= 0x80;
                                this.pageCount_ = input.j();
                                break;
                            }
                            case 88: {
                                this.bitField0 |= 0x100;
                                this.pageIndex_ = input.j();
                                break;
                            }
                            case 114: {
                                final String value = input.p();
                                this.bitField0 |= 0x200;
                                this.summary_ = value;
                                break;
                            }
                            case 122: {
                                final String value = input.p();
                                this.bitField0 |= 0x400;
                                this.notes_ = value;
                                break;
                            }
                            // Tag 130 = 16 × 8 + 2 is the first case above 127, matching the
                            // two-byte tag that d() counts for field 16.
                            case 130: {
                                final String value = input.p();
                                this.bitField0 |= 0x800;
                                this.footer_ = value;
                                break;
                            }
                            case 162: {
                                final String value = input.p();
                                this.bitField0 |= 0x1000;
                                this.header_ = value;
                                break;
                            }
                            case 170: {
                                final String value = input.p();
                                this.bitField0 |= 0x2000;
                                this.subtitle_ = value;
                                break;
                            }
                            case 178: {
                                final String value = input.p();
                                this.bitField0 |= 0x4000;
                                this.layout_ = value;
                                break;
                            }
                            case 184: {
                                this.bitField0 |= 0x8000;
                                this.index_ = input.j();
                                break;
                            }
                            case 202: {
                                final String value = input.p();
                                this.bitField0 |= 0x10000;
                                this.language_ = value;
                                break;
                            }
                            case 208: {
                                this.bitField0 |= 0x20000;
                                this.version_ = input.j();
                                break;
                            }
                            case 216: {
                                this.bitField0 |= 0x40000;
                                this.revision_ = input.j();
                                break;
                            }
                            case 224: {
                                this.bitField0 |= 0x80000;
                                this.size_ = input.h();
                                break;
                            }
                            case 232: {
                                this.bitField0 |= 0x100000;
                                this.rank_ = input.j();
                                break;
                            }
                            case 240: {
                                this.bitField0 |= 0x200000;
                                this.weight_ = input.j();
                                break;
                            }
                            case 248: {
                                this.bitField0 |= 0x400000;
                                this.depth_ = input.j();
                                break;
                            }
                            case 256: {
                                this.bitField0 |= 0x800000;
                                this.margin_ = input.j();
                                break;
                            }
                            case 264: {
                                this.bitField0 |= 0x1000000;
                                this.padding_ = input.j();
                                break;
                            }
                            case 272: {
                                this.bitField0 |= 0x2000000;
                                this.opacity_ = input.j();
                                break;
                            }
                            case 280: {
                                this.bitField0 |= 0x4000000;
                                this.zOrder_ = input.j();
                                break;
                            }
                            case 290: {
                                final String value = input.p();
                                this.bitField0 |= 0x8000000;
                                this.theme_ = value;
                                break;
                            }
                            case 306: {
                                final String value = input.p();
                                this.bitField0 |= 0x10000000;
                                this.color_ = value;
                                break;
                            }
                            case 328: {
                                this.bitField0 |= 0x20000000;
                                this.quality_ = input.j();
                                break;
                            }
                            case 336: {
                                this.bitField0 |= 0x40000000;
                                this.ratio_ = input.j();
                                break;
                            }
                            // Integer.MIN_VALUE has the bit pattern 0x80000000, so this sets the
                            // sign bit that hasCreatedAt() tests.
                            case 344: {
                                this.bitField0 |= Integer.MIN_VALUE;
                                this.createdAt_ = input.h();
                                break;
                            }
                            // Tag 352 = 44 × 8 opens the bitField1 range, and visible_ takes bit
                            // 0x1.
                            case 352: {
                                this.bitField1 |= 0x1;
                                this.visible_ = input.o();
                                break;
                            }
                            case 362: {
                                final String value = input.p();
                                this.bitField1 |= 0x2;
                                this.path_ = value;
                                break;
                            }
                            case 368: {
                                this.bitField1 |= 0x4;
                                this.enabled_ = input.o();
                                break;
                            }
                            case 378: {
                                final String value = input.p();
                                this.bitField1 |= 0x8;
                                this.location_ = value;
                                break;
                            }
                            // Tag 386 = 48 × 8 + 2. No presence bit is set for field 48. The list
                            // grows by one string per occurrence, with b() checked before each
                            // add.
                            case 386: {
                                final String value = input.p();
                                if (!((d.b.a0.i_2) this.tags_).b()) {
                                    this.tags_ = d.b.a0.s.l(this.tags_);
                                }
                                this.tags_.add(value);
                                break;
                            }
                            case 392: {
                                this.bitField1 |= 0x10;
                                this.duration_ = input.h();
                                break;
                            }
                            case 400: {
                                this.bitField1 |= 0x20;
                                this.locked_ = input.o();
                                break;
                            }
                            // Tag 413 = 51 × 8 + 5 is wire type 5, read with input.f(). Tag 421
                            // below works the same way for field 52.
                            case 413: {
                                this.bitField1 |= 0x40;
                                this.value_ = input.f();
                                break;
                            }
                            case 421: {
                                this.bitField1 |= 0x80;
                                this.readTime_ = input.f();
                                break;
                            }
                            case 424: {
                                this.bitField1 |= 0x100;
                                this.hidden_ = input.o();
                                break;
                            }
                            case 434: {
                                final String value = input.p();
                                this.bitField1 |= 0x200;
                                this.mimeType_ = value;
                                break;
                            }
                            case 440: {
                                this.bitField1 |= 0x400;
                                this.modifiedAt_ = input.h();
                                break;
                            }
                            case 448: {
                                this.bitField1 |= 0x800;
                                this.accessedAt_ = input.h();
                                break;
                            }
                            case 456: {
                                this.bitField1 |= 0x1000;
                                this.expiresAt_ = input.h();
                                break;
                            }
                            case 464: {
                                this.bitField1 |= 0x2000;
                                this.limit_ = input.j();
                                break;
                            }
                            case 472: {
                                this.bitField1 |= 0x4000;
                                this.offset_ = input.j();
                                break;
                            }
                            case 480: {
                                this.bitField1 |= 0x8000;
                                this.batchSize_ = input.j();
                                break;
                            }
                            case 488: {
                                this.bitField1 |= 0x10000;
                                this.maxItems_ = input.j();
                                break;
                            }
                            case 496: {
                                this.bitField1 |= 0x20000;
                                this.minItems_ = input.j();
                                break;
                            }
                            case 504: {
                                this.bitField1 |= 0x40000;
                                this.priority_ = input.j();
                                break;
                            }
                            case 512: {
                                this.bitField1 |= 0x80000;
                                this.level_ = input.j();
                                break;
                            }
                            case 520: {
                                this.bitField1 |= 0x100000;
                                this.count_ = input.j();
                                break;
                            }
                            case 528: {
                                this.bitField1 |= 0x200000;
                                this.total_ = input.j();
                                break;
                            }
                            case 536: {
                                this.bitField1 |= 0x400000;
                                this.errorCount_ = input.j();
                                break;
                            }
                            case 546: {
                                final String value = input.p();
                                this.bitField1 |= 0x800000;
                                this.reason_ = value;
                                break;
                            }
                            case 552: {
                                this.bitField1 |= 0x1000000;
                                this.attempts_ = input.j();
                                break;
                            }
                            case 560: {
                                this.bitField1 |= 0x2000000;
                                this.retries_ = input.j();
                                break;
                            }
                            // Tag 569 = 71 × 8 + 1 is wire type 1, the only case read with
                            // input.l().
                            case 569: {
                                this.bitField1 |= 0x4000000;
                                this.seed_ = input.l();
                                break;
                            }
                            case 576: {
                                this.bitField1 |= 0x8000000;
                                this.width_ = input.j();
                                break;
                            }
                            case 584: {
                                this.bitField1 |= 0x10000000;
                                this.height_ = input.j();
                                break;
                            }
                            // Tag 592 = 74 × 8 + 0 carries one code per occurrence, the form that
                            // a() writes.
                            case 592: {
                                if (!((d.b.a0.i_2) this.codes_).b()) {
                                    this.codes_ = d.b.a0.s.k(this.codes_);
                                }
                                ((d.b.a0.t) this.codes_).k(input.j());
                                break;
                            }
                            case 594: {
                                // Packed encoding of the repeated int field.
                                final int oldLimit = input.e(input.r());
                                // The value returned by input.e(input.r()) is kept and passed to
                                // input.g() after the loop, so the two calls bracket it. The list
                                // is swapped only when b() is false and input.s() is above zero,
                                // so an empty packed run leaves codes_ untouched.
                                if (!((d.b.a0.i_2) this.codes_).b() && input.s() > 0) {
                                    this.codes_ = d.b.a0.s.k(this.codes_);
                                }
                                // Appends codes while input.s() stays above zero. For example, a
                                // run holding 3, 7 and 9 adds three entries in that order after
                                // any existing ones.
                                while (input.s() > 0) {
                                    ((d.b.a0.t) this.codes_).k(input.j());
                                }
                                input.g(oldLimit);
                                break;
                            }
                            // Tags with no case, including tags for field numbers this class does
                            // not declare, go to r(tag, input). A false result ends the loop, just
                            // as tag 0 does.
                            default: {
                                if (!this.r(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                }
                catch (d.b.a0.v ex) {
                    // A d.b.a0.v raised while reading is wrapped unchanged in an unchecked
                    // RuntimeException, since n() declares no checked exceptions.
                    throw new RuntimeException(ex);
                }
                catch (IOException e2) {
                    // Any other IOException first becomes a d.b.a0.v carrying only its message and
                    // is then wrapped the same way, so callers see a single form of failure.
                    throw new RuntimeException(new d.b.a0.v(e2.getMessage()));
                }
                // Leaves the switch, so a completed parse returns DEFAULT_INSTANCE from the final
                // line, not this.
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                // Also leaves the switch to reach the final return of DEFAULT_INSTANCE.
                break;
            }
            case GET_PARSER: {
                // Double-checked test: the first check skips the lock once the parser exists, and
                // the second, inside the lock, stops two threads that both saw null from each
                // building one.
                if (PageSettings.PARSER == null) {
                    synchronized (PageSettings.class) {
                        if (PageSettings.PARSER == null) {
                            // The parser is built around DEFAULT_INSTANCE, the same instance that
                            // parser() goes through.
                            PageSettings.PARSER = new d.b.a0.s.b_2(PageSettings.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PageSettings.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Reached only by the two cases that break out of the switch, MERGE_FROM_STREAM and
        // GET_DEFAULT_INSTANCE.
        return PageSettings.DEFAULT_INSTANCE;
    }
    
    static {
        // Runs once when the class initializes, before parser(), either Builder or GET_PARSER can
        // use DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new PageSettings();
        // w() is called on the default instance immediately after construction, before any other
        // code can reach it through the static field.
        PageSettings.DEFAULT_INSTANCE.w();
    }
    
    /**
     * Declares no fields or methods of its own. Both constructors pass DEFAULT_INSTANCE to
     * d.b.a0.s.a.
     */
    public static final class Builder extends d.b.a0.s.a implements a0
    {
        public Builder() {
            super(PageSettings.DEFAULT_INSTANCE);
        }

        /**
         * The byte parameter is unused; the NEW_BUILDER case in n() calls this form with 0.
         */
        public Builder(byte b) {
            super(PageSettings.DEFAULT_INSTANCE);
        }
    }
}
