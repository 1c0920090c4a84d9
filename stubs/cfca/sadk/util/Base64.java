package cfca.sadk.util;

/**
 * Stand-in for the Base64 utility of the CFCA SADK toolkit, which no registry serves; it hands on
 * to the JDK's codec.
 */
public class Base64 {

    /**
     * Returns the Base64 text of data as ASCII bytes.
     */
    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
