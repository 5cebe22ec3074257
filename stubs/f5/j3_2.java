// Stand-in for Firebase measurement's upload callback (not served).
package f5;

public interface j3_2 {
    void i(String appId, int status, Throwable error, byte[] response, java.util.Map headers);
}
