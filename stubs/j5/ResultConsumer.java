// Stand-in for Play's task success listener (not served).
package j5;

public interface ResultConsumer {
    void accept(Object result);
}
