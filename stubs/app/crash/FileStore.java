// Stand-in for Crashlytics' file store (not served): the directory of its marker files.
package app.crash;

public class FileStore {
    public Object directory;
}
