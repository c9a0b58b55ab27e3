/*
 * Holds fixed server URL settings, made through the nested builder, and works out the URL list
 * each time it is asked. It first checks the override key, which the provider answers when one is
 * set and SDK prefs answer otherwise. If that gives nothing, it uses the primary pref or the base
 * URL, with a suffix from the fallback pref or the fallback URL. The result is split on commas,
 * and each part must start with "https" when HTTPS is required.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ServerConfig {
  public final String baseUrl;
  public final String fallbackUrl;
  public final int port;
  public final boolean enabled;
  public final String primaryKey;
  public final String fallbackKey;
  public final String overrideKey;
  public final OverrideProvider overrideProvider;
  public final boolean requireHttps;

  private ServerConfig(Builder b) {
    baseUrl = b.baseUrl;
    fallbackUrl = b.path;
    port = b.port;
    enabled = b.enabled;
    primaryKey = b.serverPrefKey;
    fallbackKey = b.pathPrefKey;
    overrideKey = b.overrideKey;
    overrideProvider = b.overrideProvider;
    requireHttps = b.secure;
  }

  public interface OverrideProvider {
    String get2();
  }

  /**
   * Copies every field, so toBuilder().build() gives an equal config; only the base URL cannot be
   * changed on the returned builder.
   */
  public final Builder toBuilder() {
    Builder b = newBuilder(baseUrl);
    b.path = fallbackUrl;
    b.port = port;
    b.enabled = enabled;
    b.serverPrefKey = primaryKey;
    b.pathPrefKey = fallbackKey;
    b.overrideKey = overrideKey;
    b.overrideProvider = overrideProvider;
    b.secure = requireHttps;
    return b;
  }

  public final String resolve(String key, String defaultValue) {
    if (key == null) return defaultValue;
    OverrideProvider provider = overrideProvider;
    // The provider stands in only for the override key; the primary and fallback keys are always
    // read from SDK prefs.
    if (provider != null && key.equals(overrideKey)) return provider.get2();
    return App.INSTANCE.getSdkPrefs().getString(key, defaultValue);
  }
  
  public static Builder newBuilder(String baseUrl) {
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

    // An override value keeps a null suffix, so its URLs are used unchanged.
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
    // Splitting a non-null string yields at least one element, so index 0 exists.
    return resolveUrls().get(0);
  }

  public static final class Builder {
    public final String baseUrl;
    public String path;
    public int port;
    public boolean enabled;
    public String serverPrefKey;
    public String pathPrefKey;
    public String overrideKey;
    public OverrideProvider overrideProvider;
    public boolean secure;

    /**
     * Fields other than baseUrl start as null, 0 or false until assigned.
     */
    private Builder(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    public final ServerConfig build() {
      return new ServerConfig(this);
    }
  }
}
