/*
 * Static helpers that reset a Calendar's time of day, read the local host's hardware address,
 * format it as hyphen-separated hex pairs, and derive a character string from it. When no address
 * can be found, that string is derived from the user name instead. main prints the derived
 * identifier.
 */
package util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;

public class NorrorenUtilities {

    /**
     * Only the time fields are cleared. The date fields keep whatever value c already held.
     */
    public static void setCalendarToMidnight(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns a list that contains this class.
     */
    public static List<Class<?>> loadClass() {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        classes.add(NorrorenUtilities.class);
        return classes;
    }

    public static byte[] getMACAdress() {
        try {
            InetAddress address = InetAddress.getLocalHost();
            NetworkInterface ni = NetworkInterface.getByInetAddress(address);
            // null is returned when no interface holds the local host address, when the interface
            // reports no hardware address, or when the lookup throws.
            return ni == null ? null : ni.getHardwareAddress();
        } catch (UnknownHostException | SocketException e) {
            return null;
        }
    }

    public static String getFormattedMACAddress() {
        byte[] mac = getMACAdress();
        if (mac != null) {
            String addressString = "";
            for (int i = 0; i < mac.length; i++) {
                // %02X prints a negative byte as its unsigned value, so the bytes {0x0A, -1} give
                // "0A-FF". The hyphen is left out after the last byte.
                addressString+=new Formatter().format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : "");
            }
            return addressString;
        } else {
            return "";
        }
    }

    public static String getComputerIdentifierFromMACAddress() {
        byte[] mac = getMACAdress();
        if (mac == null) {
            // With no hardware address, the user name's bytes are halved and raised by 50. For
            // example, 'a' (97) becomes 48 + 50 = 98. Compound assignment narrows each result back
            // to a byte.
            mac = System.getProperty("user.name").getBytes();
            for (int i = 0; i < mac.length; i++) {
                mac[i]/=2;
                mac[i]+=50;
            }
        }
        String identifier = "";
        for (byte b : mac) {
            // Each byte is pushed into a printable range, and b is a loop copy, so mac is left
            // unchanged. For example, 10 becomes 40, which is '(', and -100 becomes 100, which is
            // 'd'.
            if (b < 0) {
                b*=-1;
            }
            if (b < 30) {
                b+=30;
            }
            // Values from 123 to 127 are halved. For example, 124 becomes 62, which is '>'.
            if (b > 122) {
                b/=2;
            }
            identifier+=new Character((char) b);
        }
        return identifier;
    }


    public static void main(String[] agrs) {
        System.out.println(getComputerIdentifierFromMACAddress());
    }
}
