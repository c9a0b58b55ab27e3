/*
 * Holds a record with a title, a timestamp and an ordered list of tag strings, parsed from an
 * input stream and written back to an output. Title and timestamp use presence bits in bitField0.
 * The tag list has no bit and is written one entry at a time, in list order. The list carries a
 * flag b that MAKE_IMMUTABLE clears, and the parser checks that flag before adding.
 */
package ad.tracking;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.s;
import d.b.a0.v;

import java.io.IOException;

public final class TextRecord extends s implements a0 {
  public static final TextRecord DEFAULT_INSTANCE;
  public static volatile b0 PARSER;
  /**
   * Presence bits: 1 is title_ and 2 is timestamp_.
   */
  public int bitField0;
  public long timestamp_;
  public d.b.a0.u.d_2 tags_ = c0.d;
  public String title_ = "";

  /**
   * Builder that starts from DEFAULT_INSTANCE; the byte argument is ignored.
   */
  public static final class TextRecordBuilder extends s.a implements a0 {
    public TextRecordBuilder(byte b) {
      super(TextRecord.DEFAULT_INSTANCE);
    }
  }

  static {
    DEFAULT_INSTANCE = new TextRecord();
    DEFAULT_INSTANCE.w();
  }

  @Override
  public final Object n(h_2 method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new TextRecord();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      // Clearing b makes the next parsed tag swap the list for the result of s.l before adding.
      case MAKE_IMMUTABLE:
        ((d.b.a0.i_2) this.tags_).b = false;
        return null;
      case NEW_BUILDER:
        return new TextRecordBuilder((byte) 0);
      case VISIT:
        i_2 visitor = (i_2) arg1;
        TextRecord other = (TextRecord) arg2;
        // The visitor gets both records' presence flags for title and timestamp, while the tag
        // lists are passed to i without flags.
        this.title_ = visitor.n((this.bitField0 & 1) == 1, this.title_, (other.bitField0 & 1) == 1, other.title_);
        this.timestamp_ = visitor.k((this.bitField0 & 2) == 2, this.timestamp_, (other.bitField0 & 2) == 2, other.timestamp_);
        this.tags_ = visitor.i(this.tags_, other.tags_);
        // Only for the visitor g_2.a are the other record's presence bits added to this one.
        if (visitor == g_2.a) {
          this.bitField0 |= other.bitField0;
        }
        return this;
      case MERGE_FROM_STREAM:
        m input = (m) arg1;
        boolean done = false;
        // Reads fields until the end of input or a tag that cannot be skipped.
        while (!done) {
          try {
            // A tag of 0 ends the loop. Tags 10, 16 and 26 divided by eight give fields 1, 2 and
            // 3, matching a().
            int tag = input.a();
            if (tag != 0) {
              if (tag == 10) {
                String value = input.p();
                this.bitField0 |= 1;
                this.title_ = value;
              } else if (tag == 16) {
                this.bitField0 |= 2;
                this.timestamp_ = input.t();
              } else if (tag == 26) {
                String tagValue = input.p();
                // When b is clear, tags_ is first replaced by s.l(tags_), and add goes to that
                // result.
                if (!((d.b.a0.i_2) this.tags_).b) {
                  this.tags_ = s.l(this.tags_);
                }
                this.tags_.add(tagValue);
              } else if (!r(tag, input)) {
                done = true;
              }
            } else {
              done = true;
            }
          } catch (v e) {
            // Errors of type v are wrapped in RuntimeException, and an IOException is turned into
            // a v carrying its message.
            throw new RuntimeException(e);
          } catch (IOException ioException) {
            throw new RuntimeException(new v(ioException.getMessage()));
          } catch (Throwable t) {
            throw t;
          }
        }
        return DEFAULT_INSTANCE;
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking on the volatile PARSER builds one b_2 even under concurrent first
        // calls.
        if (PARSER == null) {
          synchronized (TextRecord.class) {
            if (PARSER == null) {
              PARSER = new b_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void a(n output) throws IOException {
    if ((this.bitField0 & 1) == 1) {
      output.k(1, this.title_);
    }
    if ((this.bitField0 & 2) == 2) {
      output.h(2, this.timestamp_);
    }
    // Each tag is written as its own field-3 entry, so an empty list writes nothing.
    for (int i = 0; i < this.tags_.size(); i++) {
      output.k(3, (String) this.tags_.get(i));
    }
    this.c_4.b(output);
  }

  @Override
  public final int d() {
    // A cached size other than -1 is returned unchanged.
    int i = this.d_4;
    if (i != -1) {
      return i;
    }
    int fieldsSize = (this.bitField0 & 1) == 1 ? n.r(1, this.title_) : 0;
    if ((this.bitField0 & 2) == 2) {
      fieldsSize += n.x(2, this.timestamp_);
    }
    int tagsSize = 0;
    for (int index = 0; index < this.tags_.size(); index++) {
      tagsSize += n.t((String) this.tags_.get(index));
    }
    // Besides n.t for each entry, the tags_.size()*1 term adds one more per entry; for example,
    // two tags add 2 on top of their string sizes.
    int size = fieldsSize + tagsSize + (this.tags_.size() * 1) + this.c_4.d();
    this.d_4 = size;
    return size;
  }
}
