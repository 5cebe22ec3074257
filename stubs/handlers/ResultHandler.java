// Stand-in for an unidentified library callback of the unused TaskDispatcher copy.
package handlers;

public interface ResultHandler {
    void handle(int value);
}
