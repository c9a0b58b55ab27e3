package app.config;

import d.a.c.q;
import d.a.c.u;

public class ApiErrorListener implements q.a {
    public ApiErrorListener(AdSettings adSettings) {
    }

    @Override
    public void a(u error) {
    }
}
