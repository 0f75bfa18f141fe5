/*
 * Checks whether a server certificate covers the host a connection was made to. verify passes the
 * first peer certificate to verifyHost. verifyHost compares an IP literal with the certificate's
 * IP alternative names, and compares any other host with its DNS names through matchHostname,
 * which allows one leading single-label wildcard. A certificate that cannot be parsed yields no
 * names and so matches nothing; DEFAULT is one shared stateless instance.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class HostnameChecker implements HostnameVerifier {

    public static final HostnameChecker DEFAULT = new HostnameChecker();

    private HostnameChecker() {
    }

    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            return verifyHost(host, (X509Certificate) peerCertificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHost(String host, X509Certificate certificate) {
        return Util.verifyAsIpAddress(host) ? verifyIpAddress(host, certificate) : verifyDnsName(host, certificate);
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        // Type 7 is the iPAddress entry of an X.509 GeneralName; the host must equal one entry as
        // text.
        List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        int size = ipAddresses.size();
        for (int i = 0; i < size; i++) {
            if (ipAddress.equalsIgnoreCase((String) ipAddresses.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsName(String hostname, X509Certificate certificate) {
        // matchHostname lowercases only the pattern, so the host is lowercased here; type 2 is the
        // dNSName entry.
        String lowerCase = hostname.toLowerCase(Locale.US);
        Iterator it = getSubjectAltNamesOfType(certificate, 2).iterator();
        while (it.hasNext()) {
            if (matchHostname(lowerCase, (String) it.next())) {
                return true;
            }
        }
        return false;
    }

    public boolean matchHostname(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..") ||
                pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Appending a final dot makes absolute and relative forms compare alike, so host
        // example.com matches pattern example.com.
        if (!hostname.endsWith(".")) hostname += '.';
        if (!pattern.endsWith(".")) pattern += '.';
        String pattern2 = pattern.toLowerCase(Locale.US);
        if (pattern2.indexOf('*') == -1) return hostname.equals(pattern2);
        // Only a single leading "*." wildcard matching one label is accepted.
        if (pattern2.startsWith("*.") && pattern2.indexOf('*', 1) == -1) {
            // A host shorter than the pattern, such as example.com. for *.example.com., leaves the
            // wildcard nothing to match.
            if (hostname.length() < pattern2.length() || "*.".equals(pattern2)) return false;
            String patternTail = pattern2.substring(1);
            if (!hostname.endsWith(patternTail)) return false;
            // Worked case: pattern *.example.com. has tail .example.com., and host a.example.com.
            // gives tailOffset 1 with no dot before it, so it matches. Host b.a.example.com. has a
            // dot at index 1 and fails.
            int tailOffset = hostname.length() - patternTail.length();
            return tailOffset <= 0 || hostname.lastIndexOf('.', tailOffset - 1) == -1;
        }
        return false;
    }

    public static List getSubjectAltNames(X509Certificate certificate) {
        List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList altNames = new ArrayList(ipAddresses.size() + dnsNames.size());
        altNames.addAll(ipAddresses);
        altNames.addAll(dnsNames);
        return altNames;
    }

    private static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList altNames = new ArrayList();
        try {
            Collection<List<?>> collection = certificate.getSubjectAlternativeNames();
            if (collection == null) return Collections.emptyList();
            for (List<?> list : collection) {
                // Each entry is a list of the Integer type followed by the value; for types 2 and
                // 7 the value is a String.
                if (list != null && list.size() >= 2) {
                    Integer entryType = (Integer) list.get(0);
                    if (entryType != null && entryType.intValue() == type) {
                        String altName = (String) list.get(1);
                        if (altName != null) altNames.add(altName);
                    }
                }
            }
            return altNames;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
