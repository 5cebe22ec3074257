// Stand-in for an unidentified library loader type held by an unreached ActionHandler kind.
package app.loader;

public class DataLoader {
}
