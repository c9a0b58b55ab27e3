package ad.tracking;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** The report of an ad click: the request info, and the package of the app whose ad was clicked. */
public final class ClickEvent extends d.b.a0.s implements d.b.a0.a0 {
    public static final ClickEvent DEFAULT_INSTANCE = new ClickEvent();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public PageSettings pageSettings;
    public String packageName = "";

    public static void setPackageName(ClickEvent message, String value) {
        message.packageName = value;
        message.bitField0 |= 2;
    }

    public static void apply(ClickEvent message, PageSettings value) {
        if (value == null) {
            throw null;
        }
        message.pageSettings = value;
        message.bitField0 |= 1;
    }


    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new ClickEvent();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                ClickEvent other = (ClickEvent) arg1;
                pageSettings = visitor.f(pageSettings, other.pageSettings);
                packageName = visitor.n((bitField0 & 2) != 0, packageName, (other.bitField0 & 2) != 0, other.packageName);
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
                            PageSettings value = (PageSettings) input.c(PageSettings.DEFAULT_INSTANCE.v(), registry);
                            pageSettings = pageSettings == null ? value : (PageSettings) pageSettings.x().k(value).m();
                            bitField0 |= 1;
                        } else if (tag == 18) {
                            packageName = input.p();
                            bitField0 |= 2;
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
                    synchronized (ClickEvent.class) {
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
        if ((bitField0 & 1) != 0) {
            output.j(1, pageSettings);
        }
        if ((bitField0 & 2) != 0) {
            output.k(2, packageName);
        }
        c_4.b(output);
    }

    @Override
    public final int d() {
        if (d_4 != -1) {
            return d_4;
        }
        int size = c_4.d();
        if ((bitField0 & 1) != 0) {
            size += n.q(1, pageSettings);
        }
        if ((bitField0 & 2) != 0) {
            size += n.r(2, packageName);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(ClickEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
