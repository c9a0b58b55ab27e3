package ads.layout;

import java.util.HashSet;
import java.util.Set;

/** The hashes (ShapeFactory.hash) of the packages whose installs VectorFeedStore counts; none are known to this build. */
public final class KnownPackages {
    public static final Set<Integer> ids = new HashSet<>();
}
