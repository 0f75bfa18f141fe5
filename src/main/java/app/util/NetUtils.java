/*
 * Static helpers that read the device's Wi-Fi and connectivity state and convert IPv4 addresses
 * between ints, longs, bytes and dotted strings. The address getters turn WifiManager ints into
 * byte arrays. They then look up the netmask or broadcast either through the link properties of a
 * connected Wi-Fi network or through java.net.NetworkInterface, and getBroadcastAddresses merges
 * all these sources. Dotted strings pass through ipToLong, prefixToMask, computeBroadcast and
 * longToIp, where a long holds an address in its low 32 bits with the first octet most
 * significant. Many getters catch lookup failures and return null, an empty string, -1 or 0
 * instead of throwing.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Collection of utility functions to perform network related tasks.
 */
public abstract class NetUtils {

    /**
     * Returns the Wi-Fi IPv4 address, or null when context, the manager or the connection info is
     * null, or when the bytes are rejected. For example, an unconnected ip of 0 becomes a one-byte
     * array, which getByAddress refuses with UnknownHostException.
     */
    public static InetAddress getWifiIpAddress(Context context) {
        if (context == null) {
            return null;
        }

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiInfo.getIpAddress();

            byte[] ipByteArray;

            // Reversing on little-endian hosts puts the int in big-endian order, so the first
            // octet leads in the bytes toByteArray writes.
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipByteArray = BigInteger.valueOf(Integer.reverseBytes(ipAddress)).toByteArray();
            } else {
                ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();
            }

            return InetAddress.getByAddress(ipByteArray);
        } catch (UnknownHostException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Does the same conversion as getWifiIpAddress but returns a dotted string, with two different
     * fallbacks: null when the bytes don't form an address, and an empty string when a lookup hits
     * null.
     */
    public static String getWifiIpString(Context context) {
        if (context == null) {
            return "";
        }

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiInfo.getIpAddress();

            byte[] ipByteArray;

            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipByteArray = BigInteger.valueOf(Integer.reverseBytes(ipAddress)).toByteArray();
            } else {
                ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();
            }

            try {
                return InetAddress.getByAddress(ipByteArray).getHostAddress();
            } catch (UnknownHostException e) {
                return null;
            }
        } catch (NullPointerException e) {
            return "";
        }
    }

    public static String getNetmask(Context context) {
        if (context == null) {
            return "";
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network targetNetwork = null;

            if (cm != null) {
                final Network[] all = cm.getAllNetworks();
                if (all != null) {
                    // The labeled block lets a match inside the nested try/catch end the whole
                    // scan at once.
                    outer:
                    {
                        for (Network candidate : all) {

                            try {
                                NetworkInfo ni = cm.getNetworkInfo(candidate);
                                if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected()) {
                                    targetNetwork = candidate;
                                    break outer;
                                }
                            } catch (NullPointerException ignored) {
                                // Fall back to the legacy Wi-Fi lookup.
                                try {
                                    // When the per-network lookup throws, the legacy type-based
                                    // query decides instead. If Wi-Fi is connected, the current
                                    // candidate is taken even though its own type was never read;
                                    // otherwise the scan continues.
                                    final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                                    if (ni != null && ni.isConnected()) {
                                        targetNetwork = candidate;
                                        break outer;
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                }
            }

            if (targetNetwork != null) {
                LinkProperties lp = cm.getLinkProperties(targetNetwork);

                if (lp != null) {
                    List<LinkAddress> linkAddresses = lp.getLinkAddresses();

                    if (linkAddresses != null) {
                        for (LinkAddress linkAddress : linkAddresses) {

                           // IPv6 link addresses are skipped because the mask is built only for
                           // 32-bit addresses.
                           if (linkAddress.getAddress() instanceof Inet6Address) {
                               continue;
                           }

                           int prefixLength = linkAddress.getPrefixLength();

                           if (prefixLength < 32 && prefixLength > 0) {
                               long mask = prefixToMask(prefixLength);
                               return longToIp(mask);
                           }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Any failure or miss in the first strategy falls through to this point instead of
        // returning.
        byte[] ipByteArray;

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wifiManager.getDhcpInfo();

            if (info == null) {
                return "";
            }

            int ipAddress = info.ipAddress;

            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipByteArray = BigInteger.valueOf(Integer.reverseBytes(ipAddress)).toByteArray();
            } else {
                ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();
            }
        } catch (NullPointerException e) {
            return "";
        }

        try {
            // getByInetAddress returns null when no interface holds the address. The resulting
            // NullPointerException lands in the catch, and the method returns an empty string.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByAddress(ipByteArray));
            List<InterfaceAddress> addressList = networkInterface.getInterfaceAddresses();

            for (InterfaceAddress address : addressList) {
                if (address == null || address.getAddress() instanceof Inet6Address) {
                    continue;
                }

                short prefixLength = address.getNetworkPrefixLength();

                if (prefixLength < 32 && prefixLength > 0) {
                    final long mask = prefixToMask(prefixLength);
                    return longToIp(mask);
                }
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Reads four bytes starting at index, with bytes[index] least significant, so
     * {0x78,0x56,0x34,0x12} gives 0x12345678. index+3 must lie within the array, and each & 0xff
     * stops sign extension of bytes above 0x7f.
     */
    public static int readIntLittleEndian(byte[] bytes, int index) {
        return ((bytes[index + 3] & 0xff) << 24) | ((bytes[index + 2] &  0xff) << 16) | ((bytes[index + 1] & 0xff) << 8) | (bytes[index] & 0xff);
    }

    /**
     * Writes the four IEEE-754 bytes of value into output[offset..offset+3], lowest byte first.
     * ByteBuffer.wrap throws IndexOutOfBoundsException when fewer than four bytes remain after
     * offset.
     */
    public static void writeFloatLittleEndian(float value, byte[] output, int offset) {
        ByteBuffer.wrap(output, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value);
    }

    public static String getBroadcastAddress(Context context) {
        if (context == null) {
            return null;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network targetNetwork = null;

            if (cm == null) {
                return null;
            }

            final Network[] all = cm.getAllNetworks();
            if (all == null) {
                return null;
            }

            outer:
            {
                // Prefer active Wi-Fi network that is connected.
                for (Network candidate : all) {
                    try {
                        NetworkInfo ni = cm.getNetworkInfo(candidate);
                        if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnected()) {
                            targetNetwork = candidate;
                            break outer;
                        }
                    } catch (NullPointerException ignored) {
                        // Fall back to the legacy Wi-Fi lookup.
                        try {
                            // As in getNetmask, a connected answer from the legacy Wi-Fi lookup
                            // adopts the current candidate.
                            final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            if (ni != null && ni.isConnected()) {
                                targetNetwork = candidate;
                                break outer;
                            }

                        } catch (Exception ex) {
                        }
                    }
                }
            }

            // Unlike getNetmask, there is no fallback through DhcpInfo, so a missing network means
            // null.
            if (targetNetwork == null) {
                return null;
            }

            LinkProperties lp = cm.getLinkProperties(targetNetwork);

            if (lp == null) {
                return null;
            }

            List<LinkAddress> linkAddresses = lp.getLinkAddresses();

            if (linkAddresses == null) {
                return null;
            }

            for (LinkAddress linkAddress : linkAddresses) {
                InetAddress address = linkAddress.getAddress();

                if (address instanceof Inet6Address) {
                    continue;
                }

                int prefixLength = linkAddress.getPrefixLength();

                if (prefixLength < 32 && prefixLength > 0) {
                    long mask = prefixToMask(prefixLength);
                    return longToIp(computeBroadcast(ipToLong(address.getHostAddress()), mask));
                }
            }
        }
        catch (Exception ignored) {
        }

        return null;
    }

    private static long computeBroadcast(long ip, long mask) {
        return ip | (~mask);
    }

    public static String formatIpAddress(String ipAddress) {
        if (TextUtils.isEmpty(ipAddress)) {
            return "";
        }

        // Counts the dots as the number of characters lost by removing them.
        int dotCount = ipAddress.length() - ipAddress.replace(".", "").length();

        // Ipv6 format will not be supported.
        if (dotCount != 3) {
            return "";
        }

        final Long ip = NetUtils.ipToLong(ipAddress);
        return String.format("%d.%d.%d.%d", ip >> 24, (ip >> 16) & 0xff,(ip >> 8) & 0xff, 0xff);
    }

    public static LinkedHashSet<String> getBroadcastAddresses(Context context) {
        LinkedHashSet<String> broadcastAddressess = new LinkedHashSet<>();
        broadcastAddressess.add("255.255.255.255");

        if (context == null) {
            return broadcastAddressess;
        }

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();

            long ipLong;
            byte[] ipByteArray;

            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipLong = Integer.reverseBytes(ipAddress);
            } else {
                ipLong = ipAddress;
            }

            ipByteArray = BigInteger.valueOf(ipLong).toByteArray();

            // Broadcast address from the DHCP netmask.
            try {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                // The raw netmask int is tested before the byte reversal, so a zero or negative
                // raw value skips this source.
                if (dhcpInfo != null && dhcpInfo.netmask > 0) {
                    // Widening the reversed int keeps its sign: a /24 mask becomes 0xFFFFFF00 with
                    // all ones above it, so ~netmask is exactly 0xFF.
                    int netmask = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ? Integer.reverseBytes(dhcpInfo.netmask) : dhcpInfo.netmask;
                    broadcastAddressess.add(longToIp(computeBroadcast(ipLong, netmask)));
                }
            } catch (Exception ex) {
                // Ignored.
            }

            // Compute the derived broadcast address.
            final String broadcastString = getBroadcastAddress(context);
            if (broadcastString != null) {
                broadcastAddressess.add(broadcastString);
            }

            // Uses the same address bytes as getWifiIpAddress; a null interface throws inside the
            // try and stops collection here.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByAddress(ipByteArray));
            List<InterfaceAddress> addressList = networkInterface.getInterfaceAddresses();

            for (InterfaceAddress interfaceAddress : addressList) {
                if (interfaceAddress == null || interfaceAddress.getAddress() instanceof Inet6Address) {
                    continue;
                }

                // Both the interface-reported broadcast and the one computed from the prefix are
                // added, and the set keeps only one when they match.
                InetAddress broadcast = interfaceAddress.getBroadcast();
                if (broadcast != null) {
                    broadcastAddressess.add(broadcast.getHostAddress());
                }

                short prefixLength = interfaceAddress.getNetworkPrefixLength();
                if (prefixLength < 32 && prefixLength > 0) {
                    broadcastAddressess.add(longToIp(computeBroadcast(ipLong, prefixToMask(prefixLength))));
                }
            }
        } catch (UnknownHostException | SocketException ignored) {
        } catch (Exception ignored) {
        }

        return broadcastAddressess;
    }

    /**
     * Scans interfaces named rndis0 or usb0 in enumeration order and returns the first
     * non-loopback IPv4 address. Returns an empty string when none exists or when enumeration
     * fails.
     */
    public static String getTetherAddress() {
        Enumeration<NetworkInterface> networkInterfaces = null;

        // java.net.NetworkInterface::getNetworkInterfaces
        // may throw a NullPointerException.
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException | NullPointerException ignored) {
        }

        if (networkInterfaces != null) {
            while (networkInterfaces.hasMoreElements()) {
                final NetworkInterface networkInterface = networkInterfaces.nextElement();

                if (networkInterface == null) {
                    continue;
                }

                if (!TextUtils.equals("rndis0", networkInterface.getName()) &&
                    !TextUtils.equals("usb0", networkInterface.getName())) {
                    continue;
                }

                final Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                if (addresses == null) {
                    continue;
                }

                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();

                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns the connected network's frequency, or -1 when context, the manager or the connection
     * info is null.
     */
    public static int getWifiFrequency(Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getFrequency();
        } catch (NullPointerException e) {
           return -1;
        }
    }

    /**
     * Returns 0 when the same lookups hit a null.
     */
    public static int getWifiLinkSpeed(Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getLinkSpeed();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Returns a raw Pair of (level, rssi), where WifiManager.calculateSignalLevel scales the level
     * to numberOfLevels buckets. On a null lookup it returns (0, 0), so a level of 0 alone cannot
     * tell a weak signal from a failure.
     */
    public static Pair getWifiSignalStrength(Context context, int numberOfLevels) {
        try
        {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            final int rssi = wifiInfo.getRssi();
            final int level = WifiManager.calculateSignalLevel(rssi, numberOfLevels);

            return new Pair(level, rssi);
        }
        catch (NullPointerException npe) {
            return new Pair(0, 0);
        }
    }

    public static Long ipToLong(String ipAddress) {
        if (ipAddress == null) {
            return 0L;
        }

        final String[] components = ipAddress.split("\\.");
        long result = 0;

        for (int i = 0; i < components.length; i++) {

            int power = 3 - i;

            if (TextUtils.isEmpty(components[i])) {

                // Empty fields count as 255.
                result += (Math.pow(256, power) * 255);
            }
            else {
                int number = Integer.parseInt(components[i]) % 256;
                // Math.pow returns a double; the compound += casts the sum back to a long.
                result += number * Math.pow(256, power);
            }
        }

        return result;
    }

    /**
     * Calls WifiManager.isDualBandSupported by reflection and returns 1 or 0, or -1 when the
     * method cannot be found or invoked. A null context is outside the caught exceptions, so it
     * throws NullPointerException.
     */
    public static int isDualBandSupported(Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            Class<?> wifiManagerClass = Class.forName("android.net.wifi.WifiManager");
            Method method = wifiManagerClass.getMethod("isDualBandSupported");
            return ((boolean) method.invoke(wifiManager)) ? 1 : 0;
        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
           return -1;
        }
    }

    /**
     * Tests a port by binding a ServerSocket to it and closing it right away, so another process
     * can take the port just after this returns. Port 0 asks for any free port and so yields true.
     * A port outside 0 to 65535 makes ServerSocket throw IllegalArgumentException, which is not
     * caught.
     */
    public static boolean isPortAvailable(int port) {
        ServerSocket ss = null;

        try {
            ss = new ServerSocket(port);
        }
        catch (IOException e) {
            return false;
        }
        finally {
            if (ss != null) {
                try {
                    ss.close();
                } catch (IOException ignored) {
                }
            }
        }

        return true;
    }

    /**
     * Checks only the active default network, unlike isWifiConnected, which scans every network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private static boolean isNetworkTypeConnected(Context context, int networkType) {
        if (context == null) {
            return false;
        }

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        return isTypeConnected(cm, networkType);
    }

    /**
     * Returns true for the first connected network of the given type. When reading one network's
     * info throws NullPointerException, a legacy lookup by type that succeeds gives the final
     * answer at once instead of continuing the scan.
     */
    private static boolean isTypeConnected(ConnectivityManager cm, int networkType) {
        if (cm == null) {
            return false;
        }

        final Network[] networkArray = cm.getAllNetworks();

        if (networkArray == null) {
            return false;
        }

        for (Network network : networkArray) {
            try {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == networkType && networkInfo.isConnected()) {
                    return true;
                }
            } catch (NullPointerException ignored) {
                // Fall back to the legacy lookup by network type.
                try {
                    final NetworkInfo networkInfo = cm.getNetworkInfo(networkType);
                    return networkInfo != null && networkInfo.isConnected();
                }
                catch (Exception ex) {
                }
            }
        }

        return false;
    }

    /**
     * Tethering counts as active when rndis0 or usb0 holds a non-loopback IPv4 address.
     */
    public static boolean isTetherActive() {
        return !TextUtils.isEmpty(getTetherAddress());
    }

    public static boolean isWifiConnected(Context context) {
        return isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Splits value into four bytes, least significant first, so 0x0A000005 gives {5, 0, 0, 10}.
     */
    public static byte[] intToBytes(int value) {
        final byte[] bytes = new byte[4];

        bytes[3] = (byte) (value >>> 24); // Most significant byte.
        bytes[2] = (byte) (value >>> 16);
        bytes[1] = (byte) (value >>> 8);
        bytes[0] = (byte) (value);

        return bytes;
    }

    public static String longToIp(long longIp) {
        final StringBuilder ip = new StringBuilder(15);

        // Extract each part of long ip.
        ip.append((longIp >> 24) & 0xffL);
        ip.append(".");
        ip.append((longIp >> 16) & 0xffL);
        ip.append(".");
        ip.append((longIp >> 8) & 0xffL);
        ip.append(".");
        ip.append(longIp & 0xffL);

        return ip.toString();
    }

    /**
     * Writes big-endian, with bytes[0] holding the most significant byte, so 1L gives seven zeros
     * followed by 1.
     */
    public static byte[] longToBytes8(long value) {
        final byte[] bytes = new byte[8];

        for (int i = 7; i >= 0; --i) {
            bytes[i] = (byte) (value & 0xffL);
            value >>= 8;
        }

        return bytes;
    }

    /**
     * Because -1L >> shiftBy stays -1, the result is -1L << (32 - prefixLength): 24 gives
     * ...FFFFFF00, which longToIp prints as 255.255.255.0. Bits above 32 are also set, and
     * longToIp and computeBroadcast tolerate them. Every call in this class passes a value from 1
     * to 31.
     */
    static long prefixToMask(long prefixLength) {
        final int shiftBy = (int) (32 - prefixLength);
        return (-1L >> shiftBy) << shiftBy;
    }

    /**
     * Check if a given IPv4 address ipToCheck is within a subnet defined by subnetAddress and mask.
     *
     * @param ipToCheck     string IP address to check against the subnet and mask.
     * @param subnetAddress string subnet address.
     * @param mask          string network mask.
     *
     * @return true if the IP belongs to the subnet, false if not.
     *
     * @throws UnknownHostException if ipToCheck is an invalid IP address or formatted mask an invalid address.
     */
    public static boolean isInSubnet(String ipToCheck, String subnetAddress, String mask) throws UnknownHostException {
        final byte[] ipbytes      = InetAddress.getByName(ipToCheck).getAddress();
        final byte[] subnetbytes  = InetAddress.getByName(subnetAddress).getAddress();
        final byte[] maskbytes    = InetAddress.getByName(mask).getAddress();

        for (int i = 0; i < ipbytes.length; i++) {
            if ((subnetbytes[i] & maskbytes[i]) != (maskbytes[i] & ipbytes[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * From API 22 upward it returns at once. Below that it installs, as the default
     * HttpsURLConnection socket factory, a TLSv1.2 context whose null arguments select the default
     * key and trust managers. On failure it prints the stack trace and leaves the previous factory
     * in place.
     */
    public static void trustAllCertificates() {
        if (Build.VERSION.SDK_INT >= 22) {
            return;
        }

        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, new SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the low 16 bits, lowest byte first, so 0x1234 gives {0x34, 0x12}; higher bits are
     * dropped.
     */
    public static byte[] shortToBytesLE(int value) {
        final byte[] bytes = new byte[2];

        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value >>> 8) & 0xFF);

        return bytes;
    }

    public static boolean isValidIpv4(String ip) {
        try {
            if (ip == null || ip.isEmpty()) return false;

            String[] parts = ip.split("\\.");
            if (parts.length != 4) return false;

            for (String part : parts) {
                int i = Integer.parseInt(part);
                if ((i < 0) || (i > 255)) return false;
            }

            // split drops trailing empty strings, so "1.2.3.4." still yields four parts; this
            // check rejects it.
            return !ip.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
}
