/*
 * Models a message holding a single optional PageSettings in field 1, with bit 1 of bitField0
 * recording whether it is present. setValue and the tag 10 parse branch both store the value and
 * set that bit. a() writes the field and d() counts it only when the bit is set, substituting
 * PageSettings.DEFAULT_INSTANCE for a null field. parser() supplies the object Container passes to
 * input.c when reading its own field 1.
 */
package app.ads.mediation;

import ad.tracking.PageSettings;
import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.p;
import d.b.a0.s;
import d.b.a0.v;

import java.io.IOException;

public final class Wrapper extends s
    implements a0 {
  public static final Wrapper DEFAULT_INSTANCE = new Wrapper();
  // Presence bit: 1 = value_
  public int bitField0;
  public PageSettings value_;

  @Override
  public final void a(n output) throws IOException {
    // Nothing is written for an absent field, so an unset Wrapper serializes to whatever c_4.b
    // adds alone.
    if ((bitField0 & 1) == 1) {
      PageSettings value = this.value_;
      output.j(1, value == null ? PageSettings.DEFAULT_INSTANCE : value);
    }
    c_4.b(output);
  }

  @Override
  public final int d() {
    // Same convention as Container: -1 means not computed, otherwise the stored size is returned
    // unchanged.
    int size = this.d_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0 & 1) == 1) {
      PageSettings value = this.value_;
      size += n.q(1, value == null ? PageSettings.DEFAULT_INSTANCE : value);
    }
    return this.d_4 = c_4.d() + size;
  }

  /**
   * A null value throws a NullPointerException through throw null, so after a normal return value_
   * is non-null and bit 1 is set.
   */
  public static void setValue(Wrapper message, PageSettings value) {
    if (value == null) {
      throw null;
    }
    message.value_ = value;
    message.bitField0 |= 1;
  }

  public static b0 parser() {
    return DEFAULT_INSTANCE.v();
  }

  public static final class Builder extends s.a
      implements a0 {
    public Builder() {
      super(Wrapper.DEFAULT_INSTANCE);
    }

    public Builder(byte ignored) {
      super(Wrapper.DEFAULT_INSTANCE);
    }

  }

  @Override
  public final Object n(s.h_2 method, Object arg0, Object arg1) {
    switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
      case 1: {
        return new Wrapper();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      // With no list field to lock, this case does nothing but return null.
      case 3: {
        return null;
      }
      case 4: {
        return new Builder((byte) 0);
      }
      case 5: {
        s.i_2 visitor = (s.i_2) arg0;
        Wrapper other = (Wrapper) arg1;
        value_ = (PageSettings) visitor.f(value_, other.value_);
        // Only the s.g_2.a visitor ORs in the other message's presence bit.
        if (visitor == s.g_2.a) {
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case 6: {
        m input = (m) arg0;
        p extensionRegistry = (p) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            // Tag 0 ends input; tag 10 is field 1 as length-delimited (1 << 3 | 2).
            if (tag == 0) {
              done = true;
            } else {
              switch (tag) {
                case 10: {
                  // Merge into an already present value
                  s.a subBuilder = null;
                  // When a value was already read, its builder is captured before parsing replaces
                  // value_, so a second field 1 is passed to k on that builder and the field then
                  // holds m()'s result.
                  if (((bitField0 & 1) == 1)) {
                    subBuilder = (PageSettings.Builder) value_.x();
                  }
                  value_ = (PageSettings) input.c(
                      PageSettings.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.k(value_);
                    value_ = (PageSettings) subBuilder.m();
                  }
                  bitField0 |= 1;
                  break;
                }
                default: {
                  // Unrecognized tags go to r; a false result stops parsing early.
                  if (!r(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (v e) {
            // Both failure kinds leave the loop as a RuntimeException, with an IOException
            // converted to a v first.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new v(e.getMessage()));
          }
        }
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        // Lazily creates one shared s.b_2 under the class lock; the volatile field makes the
        // finished object visible to other threads.
        if (PARSER == null) {
          synchronized (Wrapper.class) {
            if (PARSER == null) {
              PARSER = new s.b_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  public static volatile b0 PARSER;

  static {
    // Runs once at class load, after DEFAULT_INSTANCE exists.
    DEFAULT_INSTANCE.w();
  }
}
