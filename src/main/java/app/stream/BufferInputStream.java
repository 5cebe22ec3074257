/*
 * InputStream that reads from a ByteBufferList and consumes it. It reports end of stream as soon
 * as the list's remaining count is zero or below.
 */
package app.stream;

import async.ByteBufferList;

import java.io.InputStream;

public final class BufferInputStream extends InputStream {
   public final ByteBufferList bufferedSource;

   public BufferInputStream(ByteBufferList bufferedSource) {
      this.bufferedSource = bufferedSource;
   }

   @Override
   public int read() {
      ByteBufferList source = this.bufferedSource;
      // Zero or a negative count ends the stream with -1.
      if (source.remaining <= 0) {
         return -1;
      } else {
         // & 255 maps the signed byte to 0..255, for example byte -1 becomes 255, so a data byte
         // is never mistaken for the end-of-stream value -1.
         int value = source.getBuffer(1).get();
         // The single-byte path lowers the count itself after taking a byte.
         --source.remaining;
         return value & 255;
      }
   }

   @Override
   public int read(byte[] buffer) {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) {
      ByteBufferList source = this.bufferedSource;
      int remaining = source.remaining;
      if (remaining <= 0) {
         return -1;
      } else {
         // Caps the request at what is left: asking for 100 with 40 remaining copies and returns
         // 40. A request for 0 bytes while data remains returns 0.
         length = Math.min(length, remaining);
         source.get(buffer, offset, length);
         return length;
      }
   }
}
