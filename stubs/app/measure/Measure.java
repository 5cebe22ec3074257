// Stand-in for an unidentified library value type held by an unreached ActionHandler kind.
package app.measure;

public class Measure {
}
