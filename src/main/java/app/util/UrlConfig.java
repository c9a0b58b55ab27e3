package app.util;

import java.util.ArrayList;
import java.util.List;

public final class UrlConfig {
  public final String baseUrl;
  public final String fallbackUrl;
  public final int port;
  public final boolean enabled;
  public final String primaryKey;
  public final String fallbackKey;
  public final String overrideKey;
  public final OverrideProvider overrideProvider;
  public final boolean requireHttps;

  private UrlConfig(Builder b) {
    baseUrl = b.baseUrl;
    fallbackUrl = b.fallbackUrl;
    port = b.port;
    enabled = b.enabled;
    primaryKey = b.primaryKey;
    fallbackKey = b.fallbackKey;
    overrideKey = b.overrideKey;
    overrideProvider = b.overrideProvider;
    requireHttps = b.requireHttps;
  }

  public interface OverrideProvider {
    String get2();
  }

  public final Builder toBuilder() {
    Builder b = builder(baseUrl);
    b.fallbackUrl = fallbackUrl;
    b.port = port;
    b.enabled = enabled;
    b.primaryKey = primaryKey;
    b.fallbackKey = fallbackKey;
    b.overrideKey = overrideKey;
    b.overrideProvider = overrideProvider;
    b.requireHttps = requireHttps;
    return b;
  }

  public final String resolve(String key, String defaultValue) {
    if (key == null) return defaultValue;
    OverrideProvider provider = overrideProvider;
    if (provider != null) return provider.get2();
    return App.app.defaultPrefs().getString(key, defaultValue);
  }
  
  public static Builder builder(String baseUrl) {
    return new Builder(baseUrl);
  }

  public final List<String> splitUrls(String urlsPerhaps, String suffix) {
    String[] urlsSpl = urlsPerhaps.split(",");
    List<String> urls = new ArrayList<>(urlsSpl.length);

    for (String url : urlsSpl) {
      if (requireHttps && !url.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: " + url);
      }
      if (suffix != null) url += suffix;
      urls.add(url);
    }
    return urls;
  }
  
  /**
   * Returns the configured URLs. A value under the override key wins; otherwise the primary key's
   * value (or the base URL) is used, with the fallback key's value (or the fallback URL) appended.
   */
  public final List<String> resolveUrls() {
    String urlsPerhaps = resolve(overrideKey, null);
    String suffix = null;

    if (urlsPerhaps == null) {
      urlsPerhaps = resolve(primaryKey, baseUrl);
      suffix = resolve(fallbackKey, fallbackUrl);
    }
    return splitUrls(urlsPerhaps, suffix);
  }
  
  /**
   * Returns the first resolved URL.
   */
  @Override
  public final String toString() {
    return resolveUrls().get(0);
  }

  public static final class Builder {
    public final String baseUrl;
    public String fallbackUrl;
    public int port;
    public boolean enabled;
    public String primaryKey;
    public String fallbackKey;
    public String overrideKey;
    public OverrideProvider overrideProvider;
    public boolean requireHttps;

    private Builder(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    public final UrlConfig build() {
      return new UrlConfig(this);
    }
  }
}
