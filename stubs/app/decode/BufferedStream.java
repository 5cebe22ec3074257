// Stand-in for Glide's RecyclableBufferedInputStream, whose mark limit and buffer are private.
package app.decode;

public class BufferedStream {
    public int markLimit;
    public byte[] buffer = new byte[0];
}
