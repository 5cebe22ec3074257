// Stand-in for AndroidAsync's request body (not served).
package n8;

public interface a_2 {
    String getContentType();

    int length();

    void h(m8.k_2 request, j8.r_2 output, n3.a_2 callback);
}
