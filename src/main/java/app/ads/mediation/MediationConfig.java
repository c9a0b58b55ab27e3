/*
 * Holds an ad mediation configuration of a flag, a list of provider messages, a float list, a
 * count and a label, and converts it to and from a tagged binary form. The method n dispatches
 * each operation (new instance, default, freeze, builder, merge, parse, parser) by the ordinal of
 * its first argument. Parsing sets presence bits in bitField0 that a() and d() later test, so a
 * scalar field is written only if it was set.
 */
package app.ads.mediation;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.p;
import d.b.a0.r;
import d.b.a0.s;
import d.b.a0.u;
import d.b.a0.v;
import d.b.a0.z;

import java.io.IOException;

public final class MediationConfig extends s
    implements a0 {
  /**
   * Shared default instance: case 2 returns it, Builder and PARSER start from it, and the static
   * block runs w() on it once.
   */
  public static final MediationConfig DEFAULT_INSTANCE = new MediationConfig();
  // Presence bits: 1 = enabled, 2 = count, 4 = label_
  public int bitField0;
  public boolean enabled;
  /**
   * Starts as the shared c0.d list, so it is replaced before its first add in case 18.
   */
  public u.d_2 items_ = c0.d;
  public u.b_2 values_ = r.e;
  public int count;
  public String label_ = "";

  public static final class Builder extends s.a
      implements a0 {
    /**
     * The byte argument is ignored; every builder starts from DEFAULT_INSTANCE.
     */
    public Builder(byte ignored) {
      super(MediationConfig.DEFAULT_INSTANCE);
    }

  }

  @Override
  public final Object n(s.h_2 method, Object arg0, Object arg1) {
    switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
      case 1: {
        return new MediationConfig();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        // Lists are no longer mutable after this
        ((d.b.a0.i_2) items_).b = false;
        ((d.b.a0.i_2) values_).b = false;
        return null;
      }
      case 4: {
        return new Builder((byte) 0);
      }
      case 5: {
        s.i_2 visitor = (s.i_2) arg0;
        MediationConfig other = (MediationConfig) arg1;
        // Each visitor call gets both presence flags as well as both values, so the visitor can
        // tell an unset field from one set to its zero value.
        enabled = visitor.e(
            ((bitField0 & 1) == 1), enabled,
            ((other.bitField0 & 1) == 1), other.enabled);
        items_ = visitor.i(items_, other.items_);
        values_ = visitor.h(values_, other.values_);
        count = visitor.c(
            ((bitField0 & 2) == 2), count,
            ((other.bitField0 & 2) == 2), other.count);
        label_ = visitor.n(
            ((bitField0 & 4) == 4), label_,
            ((other.bitField0 & 4) == 4), other.label_);
        // Presence bits are combined only for the visitor s.g_2.a; any other visitor leaves
        // bitField0 unchanged.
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
            // Each tag is field*8 + wire type, so 8 is field 1, 18 is field 2, 29 and 26 are field
            // 3, 32 is field 4 and 42 is field 5; tag 0 ends the input.
            int tag = input.a();
            if (tag == 0) {
              done = true;
            } else {
              switch (tag) {
                case 8: {
                  bitField0 |= 1;
                  enabled = input.o();
                  break;
                }
                case 18: {
                  // Flag b false marks a list frozen by case 3, so it is replaced before adding.
                  if (!((d.b.a0.i_2) items_).b) {
                    items_ = s.l(items_);
                  }
                  items_.add(
                      input.c(AdProvider.DEFAULT_INSTANCE.v(), extensionRegistry));
                  break;
                }
                case 29: {
                  if (!((d.b.a0.i_2) values_).b) {
                    int size = values_.size();
                    // Grows capacity by doubling, or to 10 when empty; a 4-entry list becomes 8.
                    values_ = ((r) values_).f(size == 0 ? 10 : size * 2);
                  }
                  float value = input.f();
                  r floats = (r) values_;
                  floats.j(floats.d, value);
                  break;
                }
                case 26: {
                  // Packed floats: read until the length-delimited limit is reached
                  int length = input.r();
                  final int oldLimit = input.e(length);
                  if (!((d.b.a0.i_2) values_).b && input.s() > 0) {
                    // Reserves one slot per 4 bytes, so a 12-byte run adds room for 3 floats.
                    values_ = ((r) values_).f(values_.size() + length / 4);
                  }
                  while (input.s() > 0) {
                    float value = input.f();
                    r floats = (r) values_;
                    floats.j(floats.d, value);
                  }
                  // Restore the previous limit
                  input.j = oldLimit;
                  input.x();
                  break;
                }
                case 32: {
                  bitField0 |= 2;
                  count = input.r();
                  break;
                }
                case 42: {
                  String s = input.p();
                  bitField0 |= 4;
                  label_ = s;
                  break;
                }
                default: {
                  // Unknown tags go to r(); when it returns false the loop ends.
                  if (!r(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (v e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            // Both exception paths surface as RuntimeException, with IOException first wrapped in
            // v.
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
        // Double-checked locking on the volatile PARSER makes concurrent callers share one parser.
        if (PARSER == null) {
          synchronized (MediationConfig.class) {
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

  public static MediationConfig parseFrom(byte[] data) {
    return (MediationConfig) s.i(DEFAULT_INSTANCE, data);
  }

  @Override
  public final void a(n output) throws IOException {
    if ((bitField0 & 1) == 1) {
      output.l(1, enabled);
    }
    for (int index = 0; index < items_.size(); index++) {
      output.j(2, (z) items_.get(index));
    }
    // Each value is written with its own field 3 tag, matching the 5 bytes per value counted in
    // d().
    for (int index = 0; index < values_.size(); index++) {
      output.f(3, ((r) values_).k(index));
    }
    if ((bitField0 & 2) == 2) {
      output.v(4, count);
    }
    if ((bitField0 & 4) == 4) {
      output.k(5, label_);
    }
    c_4.b(output);
  }

  @Override
  public final int d() {
    // A cached size of -1 means it has not been computed yet; the result is stored back in d_4.
    int size = this.d_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0 & 1) == 1) {
      size += n.C(1);
    }
    for (int index = 0; index < items_.size(); index++) {
      size += n.q(2, (z) items_.get(index));
    }
    // Each float takes 4 bytes plus a 1-byte tag
    size += values_.size() * 4;
    // Three values add 3*4 + 3*1 = 15 bytes.
    size += values_.size() * 1;
    if ((bitField0 & 2) == 2) {
      size += n.A(4, count);
    }
    if ((bitField0 & 4) == 4) {
      size += n.r(5, label_);
    }
    return this.d_4 = c_4.d() + size;
  }

  public final int getItemsCount() {
    return items_.size();
  }

  static {
    DEFAULT_INSTANCE.w();
  }
}
