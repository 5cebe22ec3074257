// Stand-in for Glide's decoder registry entry (private) in ActionHandler's unreached copy.
package app.registry;

public class RegistryEntry {
    public Class dataClass;
    public Class resourceClass;
}
