/*
 * Returns a package's versionCode, or -1 when the lookup fails. For "com.android.vending" only, it
 * also fetches signing data, hashes each certificate with ShapeFactory.digest, Base64-encodes the
 * hash and compares it with a fixed key. A match returns the positive versionCode and no match the
 * negated one, so callers can tell the cases apart by sign. AppProperties uses knownPrefixes to
 * strip a prefix from its package name.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import common.util.ShapeFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Looks up the version code of a package. For the Play Store, the version code is negated
 * unless one of its signing certificates matches the expected digest.
 */
public final class PackageVersion {

  public static final List knownPrefixes = Collections.unmodifiableList(Arrays.asList(new String[] {
    "com.example.studio.",
    "com.example.games.",
    "com.example.sdk.",
    "com.example.apps."
  }));

  public static int getVersionCode(String packageName) {
    PackageInfo version = null;
    try {
      boolean tempCheckUsingSignature = packageName.equals("com.android.vending");
      int getSignaturesFlags = 0;
      if (tempCheckUsingSignature) {
        // The flag chosen here must match the branch below that reads either signingInfo or the
        // older signatures field.
        if (Build.VERSION.SDK_INT >= 28) {
          getSignaturesFlags = PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
          getSignaturesFlags = PackageManager.GET_SIGNATURES;
        }
      }
      version = PackageUtil.getPackageManager2().getPackageInfo(packageName, getSignaturesFlags);
      if (tempCheckUsingSignature) {
        Signature[] signatures;

        if (Build.VERSION.SDK_INT >= 28) {
          // With several signers the current set is checked; otherwise the rotation history, so a
          // past certificate can also match.
          if (version.signingInfo.hasMultipleSigners()) {
            signatures = version.signingInfo.getApkContentsSigners();
          } else {
            signatures = version.signingInfo.getSigningCertificateHistory();
          }
        } else {
          signatures = version.signatures;
        }

        int n = signatures.length;
        boolean containsProdSignature = false;
        for (int i = 0; i < n; i++) {
          byte[] data = ShapeFactory.digest(signatures[i].toByteArray());

          String key = Base64.encodeToString(data, 11);
          if ("zen2II1nK1Sx2swLcCn16w".equals(key)) {
            containsProdSignature = true;
            break;
          }
        }

        int versionCode = version.versionCode;
        // Example: versionCode 8000 gives 8000 on a match and -8000 otherwise.
        return containsProdSignature ? versionCode : -versionCode;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      version = null;
    }
    // Packages other than com.android.vending get their plain versionCode with no signature check.
    return version == null ? -1 : version.versionCode;

  }
}
