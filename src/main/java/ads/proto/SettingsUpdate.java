package ads.proto;

import app.ads.mediation.MethodSwitchMap;
import d.b.a0.m;
import d.b.a0.n;
import d.b.a0.v;

import java.io.IOException;

/** The settings that the SDK's server sends with an answer, applied by SyncState.applyUpdate. */
public final class SettingsUpdate extends d.b.a0.s implements d.b.a0.a0 {
    public static final SettingsUpdate DEFAULT_INSTANCE = new SettingsUpdate();
    public static volatile d.b.a0.b0 PARSER;
    public int bitField0;
    public boolean clearServerSettings = false;
    public d.b.a0.u.d_2 serverSettings = d.b.a0.c0.d;
    public boolean clearRemoteSettings = false;
    public d.b.a0.u.d_2 remoteSettings = d.b.a0.c0.d;
    public boolean updateTimestamp = false;

    public final boolean hasClearServerSettings() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasClearRemoteSettings() {
        return (bitField0 & 2) != 0;
    }


    @Override
    public final Object n(d.b.a0.s.h_2 method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$d$b$a0$s$h_2[method.ordinal()]) {
            case 1:
                return new SettingsUpdate();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                ((d.b.a0.i_2) serverSettings).b = false;
                ((d.b.a0.i_2) remoteSettings).b = false;
                return null;
            case 4:
                return new Builder();
            case 5: {
                d.b.a0.s.i_2 visitor = (d.b.a0.s.i_2) arg0;
                SettingsUpdate other = (SettingsUpdate) arg1;
                clearServerSettings = visitor.e((bitField0 & 1) != 0, clearServerSettings, (other.bitField0 & 1) != 0, other.clearServerSettings);
                serverSettings = visitor.i(serverSettings, other.serverSettings);
                clearRemoteSettings = visitor.e((bitField0 & 2) != 0, clearRemoteSettings, (other.bitField0 & 2) != 0, other.clearRemoteSettings);
                remoteSettings = visitor.i(remoteSettings, other.remoteSettings);
                updateTimestamp = visitor.e((bitField0 & 4) != 0, updateTimestamp, (other.bitField0 & 4) != 0, other.updateTimestamp);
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
                        if (tag == 8) {
                            clearServerSettings = input.o();
                            bitField0 |= 1;
                        } else if (tag == 18) {
                            if (!((d.b.a0.i_2) serverSettings).b) {
                                serverSettings = d.b.a0.s.l(serverSettings);
                            }
                            serverSettings.add(input.c(SettingEntry.DEFAULT_INSTANCE.v(), registry));
                        } else if (tag == 24) {
                            clearRemoteSettings = input.o();
                            bitField0 |= 2;
                        } else if (tag == 34) {
                            if (!((d.b.a0.i_2) remoteSettings).b) {
                                remoteSettings = d.b.a0.s.l(remoteSettings);
                            }
                            remoteSettings.add(input.c(SettingEntry.DEFAULT_INSTANCE.v(), registry));
                        } else if (tag == 40) {
                            updateTimestamp = input.o();
                            bitField0 |= 4;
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
                    synchronized (SettingsUpdate.class) {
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
            output.l(1, clearServerSettings);
        }
        for (int i = 0; i < serverSettings.size(); i++) {
            output.j(2, (d.b.a0.z) serverSettings.get(i));
        }
        if ((bitField0 & 2) != 0) {
            output.l(3, clearRemoteSettings);
        }
        for (int i = 0; i < remoteSettings.size(); i++) {
            output.j(4, (d.b.a0.z) remoteSettings.get(i));
        }
        if ((bitField0 & 4) != 0) {
            output.l(5, updateTimestamp);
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
            size += n.C(1);
        }
        for (int i = 0; i < serverSettings.size(); i++) {
            size += n.q(2, (d.b.a0.z) serverSettings.get(i));
        }
        if ((bitField0 & 2) != 0) {
            size += n.C(3);
        }
        for (int i = 0; i < remoteSettings.size(); i++) {
            size += n.q(4, (d.b.a0.z) remoteSettings.get(i));
        }
        if ((bitField0 & 4) != 0) {
            size += n.C(5);
        }
        d_4 = size;
        return size;
    }

    public static final class Builder extends d.b.a0.s.a implements d.b.a0.a0 {
        public Builder() {
            super(SettingsUpdate.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.w();
    }
}
