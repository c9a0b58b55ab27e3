/*
 * Models a message with one optional Wrapper in field 1 and a repeated list of MediationEvent
 * entries in field 2, built on the s base class. The static helpers and the tag 10 and 18 branches
 * of n fill these fields, and they set bit 1 of bitField0 whenever the wrapper is stored. a()
 * writes the fields and d() sizes them using the same presence test. Before any add, the list is
 * replaced through s.l if its b flag is false, which case 3 of n sets, so the list cleared there
 * is never appended to.
 */
package app.ads.mediation;

import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.p;
import d.b.a0.s;
import d.b.a0.u;
import d.b.a0.v;
import d.b.a0.z;

import java.io.IOException;

public final class Container extends s
    implements a0 {
  /**
   * Built during class initialization, returned by case 2 of n, and passed as the prototype to
   * both Builder constructors and to the parser.
   */
  public static final Container DEFAULT_INSTANCE = new Container();
  // Presence bit: 1 = wrapper
  public int bitField0;
  public Wrapper wrapper;
  public u.d_2 items_ = c0.d;

  /**
   * Appends value to the message's list; a null value throws a NullPointerException, because throw
   * null does, before the list is touched.
   */
  public static void addItems(Container message, MediationEvent value) {
    if (value == null) {
      throw null;
    }
    u.d_2 items = message.items_;
    // When b is false, items_ is first replaced with s.l(items), so the append goes to the
    // returned list rather than to the one case 3 cleared.
    if (!((d.b.a0.i_2) items).b) {
      message.items_ = s.l(items);
    }
    message.items_.add(value);
  }

  /**
   * Stores whatever builderForValue.n() returns and marks field 1 present; there is no null check,
   * and for a null field a() and d() fall back to Wrapper.DEFAULT_INSTANCE.
   */
  public static void setWrapper(Container message, Wrapper.Builder builderForValue) {
    message.wrapper = (Wrapper) builderForValue.n();
    message.bitField0 |= 1;
  }

  public static final class Builder extends s.a
      implements a0 {
    public Builder() {
      super(Container.DEFAULT_INSTANCE);
    }

    public Builder(byte ignored) {
      super(Container.DEFAULT_INSTANCE);
    }

  }

  @Override
  public final void a(n output) throws IOException {
    // Field 1 is written only when bit 1 is set, then each list entry as field 2 in list order;
    // d() must test and count exactly the same fields, or the reported size and the written bytes
    // disagree.
    if ((bitField0 & 1) == 1) {
      Wrapper value = this.wrapper;
      output.j(1, value == null ? Wrapper.DEFAULT_INSTANCE : value);
    }
    for (int index = 0; index < items_.size(); index++) {
      output.j(2, (z) items_.get(index));
    }
    c_4.b(output);
  }

  @Override
  public final int d() {
    // A d_4 of -1 means the size is not yet computed; any other value is returned as is, without
    // looking at the fields again.
    int size = this.d_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0 & 1) == 1) {
      Wrapper value = this.wrapper;
      size += n.q(1, value == null ? Wrapper.DEFAULT_INSTANCE : value);
    }
    for (int index = 0; index < items_.size(); index++) {
      size += n.q(2, (z) items_.get(index));
    }
    return this.d_4 = c_4.d() + size;
  }

  @Override
  public final Object n(s.h_2 method, Object arg0, Object arg1) {
    // The case numbers come from MethodSwitchMap indexed by method's ordinal, so they are not the
    // ordinals themselves.
    switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
      case 1: {
        return new Container();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        // The list is no longer mutable after this
        ((d.b.a0.i_2) items_).b = false;
        return null;
      }
      case 4: {
        return new Builder((byte) 0);
      }
      case 5: {
        s.i_2 visitor = (s.i_2) arg0;
        Container other = (Container) arg1;
        wrapper = (Wrapper) visitor.f(wrapper, other.wrapper);
        items_ = visitor.i(items_, other.items_);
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
            // A tag of 0 ends the loop; a tag is the field number shifted left three bits plus the
            // wire type, so 10 is field 1 (1 << 3 | 2) and 18 is field 2 (2 << 3 | 2), both
            // length-delimited.
            int tag = input.a();
            if (tag == 0) {
              done = true;
            } else {
              switch (tag) {
                case 10: {
                  // Merge into an already present wrapper
                  s.a subBuilder = null;
                  if (((bitField0 & 1) == 1)) {
                    // The builder must be taken from the old wrapper before the field is
                    // overwritten, since the earlier value is unreachable afterwards.
                    subBuilder = (Wrapper.Builder) wrapper.x();
                  }
                  wrapper = (Wrapper) input.c(
                      Wrapper.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.k(wrapper);
                    wrapper = (Wrapper) subBuilder.m();
                  }
                  bitField0 |= 1;
                  break;
                }
                case 18: {
                  if (!((d.b.a0.i_2) items_).b) {
                    items_ = s.l(items_);
                  }
                  items_.add(
                      input.c(MediationEvent.DEFAULT_INSTANCE.v(), extensionRegistry));
                  break;
                }
                default: {
                  // Any other tag goes to r, and when r returns false the loop stops as if the
                  // input had ended.
                  if (!r(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (v e) {
            // A v is passed on wrapped in a RuntimeException; an IOException is first turned into
            // a v carrying its message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new v(e.getMessage()));
          }
        }
        // Parsing, like case 7, falls through to return DEFAULT_INSTANCE rather than this.
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // the finished s.b_2, and only one is created under the class lock.
        if (PARSER == null) {
          synchronized (Container.class) {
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
    // Runs once when the class loads, after DEFAULT_INSTANCE is assigned, because static
    // initializers run in source order.
    DEFAULT_INSTANCE.w();
  }
}
