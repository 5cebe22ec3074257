// Stand-in for an unidentified library key type (see ResultDispatcher).
package dispatch;

public class ResultKey {
}
