package ads.sdk.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** The events and counters that EventTracker sends in one request. */
public final class Batch extends d.b.a0.s implements d.b.a0.a0 {
    public static final Batch DEFAULT_INSTANCE = new Batch();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public d.b.a0.u.d_2 entries = d.b.a0.c0.d;
    public Event event;

    public static void setEvent(Batch message, Event value) {
        if (value == null) {
            throw null;
        }
        message.event = value;
        message.bitField0 |= 1;
    }


    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new Batch();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                ((d.b.a0.i_2) entries).b = false;
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                Batch other = (Batch) arg1;
                entries = visitor.i(entries, other.entries);
                event = visitor.f(event, other.event);
                if (visitor == d.b.a0.s.g_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                m input = (m) arg0;
                d.b.a0.p registry = (d.b.a0.p) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 10) {
                            if (!((d.b.a0.i_2) entries).b) {
                                entries = d.b.a0.s.l(entries);
                            }
                            entries.add(input.c(Entry.DEFAULT_INSTANCE.v(), registry));
                        } else if (tag == 18) {
                            Event value = (Event) input.c(Event.DEFAULT_INSTANCE.v(), registry);
                            event = event == null ? value : (Event) event.x().k(value).m();
                            bitField0 |= 1;
                        } else if (tag == 0 || !r(tag, input)) {
                            done = true;
                        }
                    } catch (v e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new v(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                if (PARSER == null) {
                    synchronized (Batch.class) {
                        if (PARSER == null) {
                            PARSER = new d.b.a0.s.b_2(DEFAULT_INSTANCE);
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
        for (int i = 0; i < entries.size(); i++) {
            output.j(1, (d.b.a0.z) entries.get(i));
        }
        if ((bitField0 & 1) != 0) {
            output.j(2, event);
        }
        c_4.b(output);
    }

    @Override
    public final int d() {
        if (d_4 != -1) {
            return d_4;
        }
        int size = c_4.d();
        for (int i = 0; i < entries.size(); i++) {
            size += n.q(1, (d.b.a0.z) entries.get(i));
        }
        if ((bitField0 & 1) != 0) {
            size += n.q(2, event);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(Batch.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
