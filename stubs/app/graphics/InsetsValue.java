// Stand-in for androidx.core's Insets (final) in ActionHandler's unreached BoundsCompat copy.
package app.graphics;

public class InsetsValue {
}
