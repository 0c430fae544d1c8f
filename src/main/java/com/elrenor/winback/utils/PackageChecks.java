package com.elrenor.winback.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.elrenor.winback.utils.lang.CharSequenceUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PackageChecks {

    private static final String TAG = PackageChecks.class.getSimpleName();

    public static boolean isInstalledFromStore(final Context context) {
        try {
            final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return CharSequenceUtils.isNotEmpty(installerPackageName);
        } catch (final Throwable tr) {
            Logger.debug(TAG, "Can't find app package name", tr);
            return false;
        }
    }

    public static boolean isDebugSigned(final Context context) {
        final PackageManager pm = context.getPackageManager();
        final String packageName = context.getPackageName();
        final int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            final Signature[] signatures = packageInfo.signatures;
            for (final Signature signature : signatures) {
                try {
                    final byte[] rawCert = signature.toByteArray();
                    final InputStream certStream = new ByteArrayInputStream(rawCert);

                    final CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                    final X509Certificate x509Cert = (X509Certificate) certFactory
                            .generateCertificate(certStream);

                    final String certSubject = x509Cert.getSubjectDN().getName();
                    Logger.info(TAG, "Certificate subject: %s", certSubject
                            .contains("Android Debug"));
                    if (certSubject.contains("Android Debug")) {
                        return true;
                    }

                } catch (final CertificateException e) {
                    Logger.info("Certificate Exception checking for debug keystore: %s", e.getLocalizedMessage());

                }
            }
        } catch (final Exception e) {
            Logger.info("General Exception checking for debug keystore: %s", e.getLocalizedMessage());

        }
        return false;
    }
}
