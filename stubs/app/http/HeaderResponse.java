// Stand-in for AndroidAsync's response (not served) in ActionHandler's unreached header delivery:
// its request, logger, header listeners and headers.
package app.http;

import java.util.concurrent.CopyOnWriteArrayList;

public class HeaderResponse {
    public HttpRequest request;
    public Logger logger;
    public Hooks headerHooks = new Hooks();
    public Object headers;

    public interface Logger {
        void log(String message);
    }

    public static class Hooks {
        public Object listeners = new CopyOnWriteArrayList();
    }
}
