package ads.proto;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** The offerwall page's request. Its page settings are the request info. */
public final class OfferwallRequest extends d.b.a0.s implements d.b.a0.a0 {
    public static final OfferwallRequest DEFAULT_INSTANCE = new OfferwallRequest();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0_;
    public ad.tracking.PageSettings pageSettings;
    public int source_;
    public int networkType_;
    public boolean orientationSent_;
    public String trackingInfo_ = "";
    public int orientation_;
    public int adId_;

    public static void setSource(OfferwallRequest message, AdSource value) {
        message.source_ = value.number;
        message.bitField0_ |= 2;
    }

    public static void setTrackingInfo(OfferwallRequest message, String value) {
        message.trackingInfo_ = value;
        message.bitField0_ |= 0x10;
    }

    public static void setPageSettings(OfferwallRequest message, ad.tracking.PageSettings value) {
        if (value == null) {
            throw null;
        }
        message.pageSettings = value;
        message.bitField0_ |= 1;
    }


    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new OfferwallRequest();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                OfferwallRequest other = (OfferwallRequest) arg1;
                pageSettings = visitor.f(pageSettings, other.pageSettings);
                source_ = visitor.c((bitField0_ & 2) != 0, source_, (other.bitField0_ & 2) != 0, other.source_);
                networkType_ = visitor.c((bitField0_ & 4) != 0, networkType_, (other.bitField0_ & 4) != 0, other.networkType_);
                orientationSent_ = visitor.e((bitField0_ & 8) != 0, orientationSent_, (other.bitField0_ & 8) != 0, other.orientationSent_);
                trackingInfo_ = (other.bitField0_ & 0x10) != 0 ? other.trackingInfo_ : trackingInfo_;
                orientation_ = visitor.c((bitField0_ & 0x20) != 0, orientation_, (other.bitField0_ & 0x20) != 0, other.orientation_);
                adId_ = visitor.c((bitField0_ & 0x40) != 0, adId_, (other.bitField0_ & 0x40) != 0, other.adId_);
                if (visitor == d.b.a0.s.g_2.a) {
                    bitField0_ |= other.bitField0_;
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
                            ad.tracking.PageSettings value = (ad.tracking.PageSettings) input.c(ad.tracking.PageSettings.DEFAULT_INSTANCE.v(), registry);
                            pageSettings = pageSettings == null ? value : (ad.tracking.PageSettings) pageSettings.x().k(value).m();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            source_ = input.r();
                            bitField0_ |= 2;
                        } else if (tag == 24) {
                            networkType_ = input.j();
                            bitField0_ |= 4;
                        } else if (tag == 32) {
                            orientationSent_ = input.o();
                            bitField0_ |= 8;
                        } else if (tag == 42) {
                            trackingInfo_ = input.p();
                            bitField0_ |= 0x10;
                        } else if (tag == 48) {
                            orientation_ = input.j();
                            bitField0_ |= 0x20;
                        } else if (tag == 56) {
                            adId_ = input.j();
                            bitField0_ |= 0x40;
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
                    synchronized (OfferwallRequest.class) {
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
        if ((bitField0_ & 1) != 0) {
            output.j(1, pageSettings);
        }
        if ((bitField0_ & 2) != 0) {
            output.v(2, source_);
        }
        if ((bitField0_ & 4) != 0) {
            output.v(3, networkType_);
        }
        if ((bitField0_ & 8) != 0) {
            output.l(4, orientationSent_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.k(5, trackingInfo_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.v(6, orientation_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.v(7, adId_);
        }
        c_4.b(output);
    }

    @Override
    public final int d() {
        if (d_4 != -1) {
            return d_4;
        }
        int size = c_4.d();
        if ((bitField0_ & 1) != 0) {
            size += n.q(1, pageSettings);
        }
        if ((bitField0_ & 2) != 0) {
            size += n.B(2, source_);
        }
        if ((bitField0_ & 4) != 0) {
            size += n.A(3, networkType_);
        }
        if ((bitField0_ & 8) != 0) {
            size += n.C(4);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += n.r(5, trackingInfo_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += n.A(6, orientation_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += n.A(7, adId_);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(OfferwallRequest.DEFAULT_INSTANCE);
        }

        public Builder setTrackingInfo(String value) {
            copyOnWrite();
            OfferwallRequest.setTrackingInfo((OfferwallRequest) instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
