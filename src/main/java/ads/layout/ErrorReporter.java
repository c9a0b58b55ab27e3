package ads.layout;

import app.util.PackageUtil;

/** Receives the package manager's failures that PackageUtil reports. */
public interface ErrorReporter extends PackageUtil.ErrorListener {
    void report(Throwable t);
}
