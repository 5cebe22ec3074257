// Stand-in for Glide's ExceptionPassthroughInputStream in the shape of ActionHandler's unreached copy.
package app.stream;

import java.io.IOException;

public class ExceptionCapturingStream {
    public IOException exception;
}
