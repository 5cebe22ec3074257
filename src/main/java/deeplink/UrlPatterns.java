package deeplink;

import java.util.regex.Pattern;

/**
 * The app-link routes of the player screen; splitting a link on one leaves the route's argument
 * as the second part.
 */
public final class UrlPatterns {
    public static final Pattern deleteOffline = route("deleteoffline");
    public static final Pattern youtubePlayer = route("youtubeplayer");
    public static final Pattern share = route("share");
    public static final Pattern openUrl = route("openurl");
    public static final Pattern uploadRecipeImage = route("uploadrecipeimage");
    public static final Pattern openUrl2 = route("openurl2");
    public static final Pattern openUrlExternally = route("openurlexternally");
    public static final Pattern speak = route("speak");

    private static Pattern route(String name) {
        return Pattern.compile(Pattern.quote("recipehub.example/" + name + "/"));
    }
}
