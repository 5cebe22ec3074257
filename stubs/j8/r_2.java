// Stand-in for AndroidAsync's DataSink (not served), the output of the unused form-body copy.
package j8;

public interface r_2 {
    void write(byte[] bytes);
}
