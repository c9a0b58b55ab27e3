package app.util;

import common.util.ShapeFactory;

/** The device's user agent, looked up once and sent with every HTTP request. */
public final class UserAgentHolder {
    public static final LazyValue userAgent = new LazyValue(new Supplier() {
        @Override
        public Object get() {
            return BackgroundHelper.getInstance().getUserAgent(ShapeFactory.getAppContext());
        }
    });
}
