/*
 * Defines a message that holds a repeated list of SessionEvent items under field 1. Parsing
 * appends each event it reads, first replacing the list with a copy when the list's flag b is
 * false, while request 3 clears that flag on the current list. d sums each item's size and caches
 * the total in d_4, and a writes the items in list order followed by c_4.
 */
package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.a0;
import d.b.a0.b0;
import d.b.a0.c0;
import d.b.a0.z;

import java.io.IOException;

public final class SessionEventBatch extends d.b.a0.s implements a0 {
    public static final SessionEventBatch DEFAULT_INSTANCE = new SessionEventBatch();
    public static volatile b0 PARSER;
    /**
     * Starts as the static c0.d list, which every new batch shares until it is replaced.
     */
    public d.b.a0.u.d_2 items = c0.d;

    static {
        DEFAULT_INSTANCE.w();
    }

    @Override
    public final Object n(d.b.a0.s.h_2 methodToInvoke, Object firstArg, Object secondArg) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[methodToInvoke.ordinal()]) {
            case 1:
                return new SessionEventBatch();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // freeze the list
                ((d.b.a0.i_2) this.items).b = false;
                return null;
            case 4:
                return new SessionEventBatchBuilder((byte) 0);
            case 5:
                // Merging hands both lists to the visitor's i and keeps whatever list it returns.
                this.items = ((d.b.a0.s.i_2) firstArg).i(this.items, ((SessionEventBatch) secondArg).items);
                return this;
            case 6: {
                d.b.a0.m input = (d.b.a0.m) firstArg;
                d.b.a0.p registry = (d.b.a0.p) secondArg;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // copy the list before adding when it is frozen
                            if (!((d.b.a0.i_2) this.items).b) {
                                // The replacement happens only on a false flag, so events are
                                // added to the list the check produced.
                                this.items = d.b.a0.s.l(this.items);
                            }
                            // Each event is parsed through SessionEvent's default instance with
                            // the same registry, so nested params and timing messages are read
                            // too.
                            this.items.add((SessionEvent) input.c(SessionEvent.DEFAULT_INSTANCE.v(), registry));
                        } else if (!r(tag, input)) {
                            done = true;
                        }
                    } catch (d.b.a0.v ex) {
                        throw new RuntimeException(ex);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new d.b.a0.v(ioException.getMessage()));
                    } catch (Throwable t) {
                        // Any other throwable passes through unchanged, unlike v and IOException,
                        // which are wrapped.
                        throw t;
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (SessionEventBatch.class) {
                        if (PARSER == null) {
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int d() {
        int i = this.d_4;
        if (i != -1) {
            return i;
        }
        int itemsSize = 0;
        // Every item is sized on the first call; an empty list gives 0 plus c_4's size.
        for (int index = 0; index < this.items.size(); index++) {
            itemsSize += d.b.a0.n.q(1, (z) this.items.get(index));
        }
        int total = itemsSize + this.c_4.d();
        this.d_4 = total;
        return total;
    }

    @Override
    public final void a(d.b.a0.n output) throws IOException {
        // Items are written in list order, each as field 1, matching the per-item sizes summed in
        // d.
        for (int i = 0; i < this.items.size(); i++) {
            output.j(1, (z) this.items.get(i));
        }
        this.c_4.b(output);
    }

    public static final class SessionEventBatchBuilder extends d.b.a0.s.a implements a0 {
        public SessionEventBatchBuilder(byte b) {
            super(SessionEventBatch.DEFAULT_INSTANCE);
        }
    }
}
