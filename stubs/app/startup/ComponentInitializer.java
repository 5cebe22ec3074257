// Alias of androidx.startup.Initializer for the unused AppInitializer copy.
package app.startup;

import androidx.startup.Initializer;

public interface ComponentInitializer<T> extends Initializer<T> {
}
