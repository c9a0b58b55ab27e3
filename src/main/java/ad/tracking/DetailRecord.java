/*
 * Holds one record with an int size, a long offset and two strings, and can fill itself from an
 * input stream or write itself to an output. Bits in bitField0 mark which fields are present.
 * Parsing, merging, writing and size counting all read and set those bits, so a field whose bit is
 * clear is skipped when written. One shared DEFAULT_INSTANCE and one lazily built PARSER are kept
 * per class.
 */
package ad.tracking;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.s;
import d.b.a0.v;

import java.io.IOException;

public final class DetailRecord extends s implements a0 {
  public static final DetailRecord DEFAULT_INSTANCE;
  public static volatile b0 PARSER;
  /**
   * Presence bits: 1 is size_, 2 is offset_, 4 is label_ and 8 is description_.
   */
  public int bitField0;
  public int size_;
  public long offset_;
  public String label_ = "";
  public String description_ = "";

  /**
   * Builder that starts from DEFAULT_INSTANCE, so the static block below must have run first,
   * which class loading ensures.
   */
  public static final class DetailRecordBuilder extends s.a implements a0 {
    public DetailRecordBuilder() {
      super(DetailRecord.DEFAULT_INSTANCE);
    }

    public DetailRecordBuilder(byte b) {
      this();
    }

    /**
     * Calls l() first, then sets bit 1 on the record held in c and stores the value, returning
     * this so calls can be chained.
     */
    public final DetailRecordBuilder setSize(int value) {
      l();
      DetailRecord record = (DetailRecord) this.c;
      record.bitField0 = 1 | record.bitField0;
      record.size_ = value;
      return this;
    }
  }

  static {
    // The default instance is built once at class load and has w() run on it before any builder or
    // parser uses it.
    DEFAULT_INSTANCE = new DetailRecord();
    DEFAULT_INSTANCE.w();
  }

  /**
   * A null label throws a NullPointerException through throw null; otherwise bit 4 is set so the
   * label gets written.
   */
  public static void setLabel(DetailRecord record, String label) {
    if (label == null) {
      throw null;
    }
    record.bitField0 |= 4;
    record.label_ = label;
  }

  public static void setDescription(DetailRecord record, String description) {
    if (description == null) {
      throw null;
    }
    record.bitField0 |= 8;
    record.description_ = description;
  }

  /**
   * Dispatches each record operation by the enum value in method; arg1 and arg2 mean different
   * things per case, and any unlisted value throws.
   */
  @Override
  public final Object n(h_2 method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DetailRecord();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new DetailRecordBuilder((byte) 0);
      case VISIT:
        i_2 visitor = (i_2) arg1;
        DetailRecord other = (DetailRecord) arg2;
        // Each field is passed with the presence flag of both records, and the visitor decides
        // which value to keep.
        this.size_ = visitor.c((this.bitField0 & 1) == 1, this.size_, (other.bitField0 & 1) == 1, other.size_);
        this.offset_ = visitor.k((this.bitField0 & 2) == 2, this.offset_, (other.bitField0 & 2) == 2, other.offset_);
        this.label_ = visitor.n((this.bitField0 & 4) == 4, this.label_, (other.bitField0 & 4) == 4, other.label_);
        this.description_ = visitor.n((this.bitField0 & 8) == 8, this.description_, (other.bitField0 & 8) == 8, other.description_);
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
            // A tag of 0 ends the loop. The tags pair with the field numbers written by a(): 24,
            // 32, 42 and 50 divided by eight give 3, 4, 5 and 6.
            int tag = input.a();
            if (tag != 0) {
              if (tag == 24) {
                this.bitField0 |= 1;
                this.size_ = input.r();
              } else if (tag == 32) {
                this.bitField0 |= 2;
                this.offset_ = input.t();
              } else if (tag == 42) {
                String value = input.p();
                this.bitField0 |= 4;
                this.label_ = value;
              } else if (tag == 50) {
                String descriptionValue = input.p();
                this.bitField0 |= 8;
                this.description_ = descriptionValue;
              } else if (!r(tag, input)) {
                done = true;
              }
            } else {
              done = true;
            }
          } catch (v e) {
            // Parse errors of type v reach the caller wrapped in RuntimeException; an IOException
            // keeps only its message, inside a new v.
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
        // Double-checked locking on the volatile field means concurrent first calls create only
        // one b_2.
        if (PARSER == null) {
          synchronized (DetailRecord.class) {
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
    // Writes only fields whose bit is set, in field order 3 to 6.
    if ((this.bitField0 & 1) == 1) {
      output.v(3, this.size_);
    }
    if ((this.bitField0 & 2) == 2) {
      output.h(4, this.offset_);
    }
    if ((this.bitField0 & 4) == 4) {
      output.k(5, this.label_);
    }
    if ((this.bitField0 & 8) == 8) {
      output.k(6, this.description_);
    }
    // Whatever c_4 holds is written after the known fields.
    this.c_4.b(output);
  }

  @Override
  public final int d() {
    // A cached size other than -1 is returned without recounting.
    int i = this.d_4;
    if (i != -1) {
      return i;
    }
    int size = (this.bitField0 & 1) == 1 ? n.A(3, this.size_) : 0;
    if ((this.bitField0 & 2) == 2) {
      size += n.x(4, this.offset_);
    }
    if ((this.bitField0 & 4) == 4) {
      size += n.r(5, this.label_);
    }
    if ((this.bitField0 & 8) == 8) {
      size += n.r(6, this.description_);
    }
    // The total adds the size of c_4 to the known fields and is cached for later calls.
    this.d_4 = this.c_4.d() + size;
    return this.d_4;
  }
}
